/*
 * Sets ReservationActivity's codePromo field from a CodePromo provider. create builds the
 * injector, injectMembers delegates to injectCodePromo, and each call takes one value from the
 * provider.
 */
package com.quavinia.idpass.ui._4_reservation;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quavinia.idpass.model.deeplink.CodePromo;

public final class ReservationActivity_MembersInjector implements MembersInjector<ReservationActivity> {
  private final Provider<CodePromo> codePromoProvider;

  public ReservationActivity_MembersInjector(Provider<CodePromo> codePromoProvider) {  
    // This check only acts when JVM assertions are enabled.
    assert codePromoProvider != null;
    this.codePromoProvider = codePromoProvider;
  }

  @Override
  public void injectMembers(ReservationActivity instance) {  
    injectCodePromo(instance);
  }

  public static MembersInjector<ReservationActivity> create(
      Provider<CodePromo> codePromoProvider) {
    return new ReservationActivity_MembersInjector(codePromoProvider);
  }

  public void injectCodePromo(ReservationActivity instance) {  
    // A null activity is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.codePromo = codePromoProvider.get();
  }
}
