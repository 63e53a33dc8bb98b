/*
 * Sets the helper field of ChoiceCreditCardEctorActivity from a StripePaymentService provider
 * through Dagger's MembersInjector contract, with one get() call per injectMembers call.
 */
package com.quavinia.idpass.ui._4_reservation.driver.payment;

import com.quavinia.idpass.payment.StripePaymentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoiceCreditCardEctorActivity_MembersInjector implements MembersInjector<ChoiceCreditCardEctorActivity> {
  private final Provider<StripePaymentService> helperProvider;

  public ChoiceCreditCardEctorActivity_MembersInjector(
      Provider<StripePaymentService> helperProvider) {
    // This check runs only when Java assertions are enabled.
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<ChoiceCreditCardEctorActivity> create(
      Provider<StripePaymentService> helperProvider) {
    return new ChoiceCreditCardEctorActivity_MembersInjector(helperProvider);
  }

  @Override
  public void injectMembers(ChoiceCreditCardEctorActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.helper = helperProvider.get();
  }
}
