/*
 * Sets the paymentService field of CryptoPaymentActivity to a BookingRepository from the provider,
 * once per injectMembers call, following Dagger's MembersInjector contract.
 */
package com.quavinia.idpass.ui._4_reservation.driver.payment;

import com.quavinia.idpass.booking.BookingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CryptoPaymentActivity_MembersInjector implements MembersInjector<CryptoPaymentActivity> {
  private final Provider<BookingRepository> serviceProvider;

  public CryptoPaymentActivity_MembersInjector(
      Provider<BookingRepository> serviceProvider) {
    // This check runs only when Java assertions are enabled, so otherwise a null provider first
    // fails at injection time.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<CryptoPaymentActivity> create(
      Provider<BookingRepository> serviceProvider) {
    return new CryptoPaymentActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(CryptoPaymentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.paymentService = serviceProvider.get();
  }
}
