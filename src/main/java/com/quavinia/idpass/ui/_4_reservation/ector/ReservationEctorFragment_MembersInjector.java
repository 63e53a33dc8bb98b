/*
 * Sets ectorService and ectorRepository on a ReservationEctorFragment from two Dagger providers.
 * The fragment reaches it through the application component's inject call in onCreateView, and
 * each injection calls get on both providers.
 */
package com.quavinia.idpass.ui._4_reservation.ector;

import com.quavinia.idpass.distance.PriceOptionsRepository;
import com.quavinia.idpass.f.repository.TravelOfferService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationEctorFragment_MembersInjector implements MembersInjector {
  private final Provider<PriceOptionsRepository> reservationServiceProvider;

  private final Provider<TravelOfferService> ectorRepositoryProvider;

  public ReservationEctorFragment_MembersInjector(
      Provider<PriceOptionsRepository> reservationServiceProvider,
      Provider<TravelOfferService> ectorRepositoryProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider fails at its
    // get call.
    assert reservationServiceProvider != null;
    this.reservationServiceProvider = reservationServiceProvider;
    assert ectorRepositoryProvider != null;
    this.ectorRepositoryProvider = ectorRepositoryProvider;
  }

  public static MembersInjector<ReservationEctorFragment> create(
      Provider<PriceOptionsRepository> reservationServiceProvider,
      Provider<TravelOfferService> ectorRepositoryProvider) {
    return new ReservationEctorFragment_MembersInjector(
        reservationServiceProvider, ectorRepositoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any other type.
    injectFragment((ReservationEctorFragment) instance);
  }

  public void injectFragment(ReservationEctorFragment instance) {
    // A null instance is rejected with an explicit message before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ectorService = reservationServiceProvider.get();
    instance.ectorRepository = ectorRepositoryProvider.get();
  }
}
