/*
 * Dagger MembersInjector that sets EctorRecapDialogAction's service field from a
 * PriceOptionsRepository provider; create only wraps the constructor.
 */
package com.quavinia.idpass.ui.components.dialog;

import com.quavinia.idpass.distance.PriceOptionsRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DialogMembersInjector implements MembersInjector<EctorRecapDialogAction> {
  private final Provider<PriceOptionsRepository> serviceProvider;

  public DialogMembersInjector(Provider<PriceOptionsRepository> serviceProvider) {  assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(EctorRecapDialogAction instance) {  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so its scoping decides whether instances are
    // shared.
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<EctorRecapDialogAction> create(Provider<PriceOptionsRepository> serviceProvider) {
      return new DialogMembersInjector(serviceProvider);
  }
}
