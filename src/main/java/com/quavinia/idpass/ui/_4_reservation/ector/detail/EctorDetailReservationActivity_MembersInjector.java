/*
 * Supplies an EctorDetailReservationActivity with its two injected fields. It keeps one provider
 * per dependency from construction. Each injectMembers call asks both providers for a value and
 * assigns the PriceOptionsRepository to reservationPresenter and the StripePaymentService to
 * presenter.
 */
package com.quavinia.idpass.ui._4_reservation.ector.detail;

import com.quavinia.idpass.payment.StripePaymentService;
import com.quavinia.idpass.distance.PriceOptionsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EctorDetailReservationActivity_MembersInjector implements MembersInjector<EctorDetailReservationActivity> {
  private final Provider<PriceOptionsRepository> managerProvider;

  private final Provider<StripePaymentService> serviceProvider;

  public EctorDetailReservationActivity_MembersInjector(
      Provider<PriceOptionsRepository> managerProvider,
      Provider<StripePaymentService> serviceProvider) {
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<EctorDetailReservationActivity> create(
      Provider<PriceOptionsRepository> managerProvider,
      Provider<StripePaymentService> serviceProvider) {
    return new EctorDetailReservationActivity_MembersInjector(managerProvider, serviceProvider);
  }

  @Override
  public void injectMembers(EctorDetailReservationActivity instance) {
    // A null activity is rejected before either provider is asked for a value, so neither get()
    // call runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.reservationPresenter = managerProvider.get();
    instance.presenter = serviceProvider.get();
  }
}
