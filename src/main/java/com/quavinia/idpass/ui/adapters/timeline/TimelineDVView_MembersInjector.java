/*
 * Copies three service providers into a TimelineDVView's public fields so the view can call its
 * services after initView. The constructor and create both just store the providers. injectMembers
 * asks each provider for an instance on every call.
 */
package com.quavinia.idpass.ui.adapters.timeline;

import dagger.MembersInjector;

import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.payment.PaymentMethodService;
import com.quavinia.idpass.ws.api.EligibilityApi;

public final class TimelineDVView_MembersInjector implements MembersInjector<TimelineDVView> {
  private final javax.inject.Provider<EligibilityApi> eligibilityServiceProvider;

  private final javax.inject.Provider<PaymentMethodService> orderServiceProvider;

  private final javax.inject.Provider<EligibilityLookup> idpassOrderServiceProvider;

  public TimelineDVView_MembersInjector(
      javax.inject.Provider<EligibilityApi> eligibilityServiceProvider,
      javax.inject.Provider<PaymentMethodService> orderServiceProvider,
      javax.inject.Provider<EligibilityLookup> idpassOrderServiceProvider) {
    // These checks run only when JVM assertions are enabled. Without them, a null provider shows
    // up as a NullPointerException in injectMembers.
    assert eligibilityServiceProvider != null;
    this.eligibilityServiceProvider = eligibilityServiceProvider;
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
    assert idpassOrderServiceProvider != null;
    this.idpassOrderServiceProvider = idpassOrderServiceProvider;
  }

  public static MembersInjector<TimelineDVView> create(
      javax.inject.Provider<EligibilityApi> eligibilityServiceProvider,
      javax.inject.Provider<PaymentMethodService> orderServiceProvider,
      javax.inject.Provider<EligibilityLookup> idpassOrderServiceProvider) {
    return new TimelineDVView_MembersInjector(
        eligibilityServiceProvider, orderServiceProvider, idpassOrderServiceProvider);
  }

  @Override
  public void injectMembers(TimelineDVView instance) {
    // A null view is rejected before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
          // get() is called on each injection, so whether two views share one service depends on
          // how the provider is bound.
          instance.eligibilityService = eligibilityServiceProvider.get();
          instance.orderService = orderServiceProvider.get();
          instance.idpassOrderService = idpassOrderServiceProvider.get();
    }
  }
}
