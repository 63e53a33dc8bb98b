/*
 * Injects the two dependencies of DetailPaymentActivity through Dagger's MembersInjector contract:
 * the ProfileModelHandler goes into profileModelHandler and the BookingRepository into
 * paymentService. The providers are kept from construction, and each injectMembers call takes one
 * value from each and writes it to the activity.
 */
package com.quavinia.idpass.ui._4_reservation.driver.payment;

import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.booking.BookingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailPaymentActivity_MembersInjector implements MembersInjector<DetailPaymentActivity> {
  private final Provider<ProfileModelHandler> profileModelHandlerProvider;

  private final Provider<BookingRepository> serviceProvider;

  /**
   * Argument order matters: the profile handler provider comes first, then the booking provider,
   * and create uses the same order.
   */
  public DetailPaymentActivity_MembersInjector(
      Provider<ProfileModelHandler> profileModelHandlerProvider,
      Provider<BookingRepository> serviceProvider) {
    assert profileModelHandlerProvider != null;
    this.profileModelHandlerProvider = profileModelHandlerProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<DetailPaymentActivity> create(
      Provider<ProfileModelHandler> profileModelHandlerProvider,
      Provider<BookingRepository> serviceProvider) {
    return new DetailPaymentActivity_MembersInjector(profileModelHandlerProvider, serviceProvider);
  }

  @Override
  public void injectMembers(DetailPaymentActivity instance) {
    // Fails fast on a null activity before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.profileModelHandler = profileModelHandlerProvider.get();
    instance.paymentService = serviceProvider.get();
  }
}
