/*
 * A Dagger members injector that sets the fragment's ordersService from a provider whenever the
 * application component injects a ModalListOrdersFragment.
 */
package com.quavinia.idpass.ui._3_home._3_orders;

import com.quavinia.idpass.orders.FinishedOrdersService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModalListOrdersFragmentMembersInjector implements MembersInjector<ModalListOrdersFragment> {
  private final Provider<FinishedOrdersService> ordersServiceProvider;

  public ModalListOrdersFragmentMembersInjector(Provider<FinishedOrdersService> ordersServiceProvider) {  
    // Java assertions only run when they are enabled, so a null provider may only surface later,
    // as an exception in injectFragment.
    assert ordersServiceProvider != null;
    this.ordersServiceProvider = ordersServiceProvider;
  }

  public static MembersInjector<ModalListOrdersFragment> create(Provider<FinishedOrdersService> ordersServiceProvider) {  
      return new ModalListOrdersFragmentMembersInjector(ordersServiceProvider);
  }

  @Override
  public void injectMembers(ModalListOrdersFragment instance) {  
    injectFragment(instance);
  }

  /**
   * Throws NullPointerException for a null fragment. It asks the provider again on each call, so
   * whether instances are shared depends on the provider's binding.
   */
  public void injectFragment(ModalListOrdersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ordersService = ordersServiceProvider.get();
  }

}
