/*
 * Fills ReservationPaymentActivity's paymentService, helper and contentModelHandler fields from
 * Dagger providers, with the same three bindings and order as the abstract parent's injector. The
 * providers are stored once, and each injectMembers call takes one value from each and assigns it.
 * The activity must therefore be injected before these fields are used.
 */
package com.quavinia.idpass.ui._4_reservation.driver.payment;

import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.booking.BookingRepository;
import com.quavinia.idpass.payment.StripePaymentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationPaymentActivity_MembersInjector implements MembersInjector<ReservationPaymentActivity> {
  private final Provider<BookingRepository> serviceProvider;

  private final Provider<StripePaymentService> helperProvider;

  private final Provider<GetContentModelHandler> contentModelHandlerProvider;

  public ReservationPaymentActivity_MembersInjector(
      Provider<BookingRepository> serviceProvider,
      Provider<StripePaymentService> helperProvider,
      Provider<GetContentModelHandler> contentModelHandlerProvider) {
    // These checks apply only when Java assertions are enabled.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert contentModelHandlerProvider != null;
    this.contentModelHandlerProvider = contentModelHandlerProvider;
  }

  public static MembersInjector<ReservationPaymentActivity> create(
      Provider<BookingRepository> serviceProvider,
      Provider<StripePaymentService> helperProvider,
      Provider<GetContentModelHandler> contentModelHandlerProvider) {
    return new ReservationPaymentActivity_MembersInjector(serviceProvider, helperProvider, contentModelHandlerProvider);
  }

  @Override
  public void injectMembers(ReservationPaymentActivity instance) {
    // A null activity is rejected before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // serviceProvider supplies a BookingRepository to paymentService, and helperProvider supplies
    // a StripePaymentService to helper.
    instance.paymentService = serviceProvider.get();
    instance.helper = helperProvider.get();
    instance.contentModelHandler = contentModelHandlerProvider.get();
  }
}
