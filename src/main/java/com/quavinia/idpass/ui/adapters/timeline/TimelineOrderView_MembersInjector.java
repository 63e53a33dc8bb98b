/*
 * Fills the two public service fields of a TimelineOrderView from their providers, so the row's
 * click handlers have an order lookup for each order kind.
 */
package com.quavinia.idpass.ui.adapters.timeline;

import dagger.MembersInjector;

import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.payment.PaymentMethodService;

public final class TimelineOrderView_MembersInjector implements MembersInjector<TimelineOrderView> {
  private final javax.inject.Provider<PaymentMethodService> orderServiceProvider;

  private final javax.inject.Provider<EligibilityLookup> idpassOrderServiceProvider;

  public TimelineOrderView_MembersInjector(
      javax.inject.Provider<PaymentMethodService> orderServiceProvider,
      javax.inject.Provider<EligibilityLookup> idpassOrderServiceProvider) {
    // Checked only when JVM assertions are enabled.
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
    assert idpassOrderServiceProvider != null;
    this.idpassOrderServiceProvider = idpassOrderServiceProvider;
  }

  public static MembersInjector<TimelineOrderView> create(
      javax.inject.Provider<PaymentMethodService> orderServiceProvider,
      javax.inject.Provider<EligibilityLookup> idpassOrderServiceProvider) {
    return new TimelineOrderView_MembersInjector(orderServiceProvider, idpassOrderServiceProvider);
  }

  @Override
  public void injectMembers(TimelineOrderView instance) {
    // A null view is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
          // Both providers are asked again on every injection, once per view.
          instance.orderService = orderServiceProvider.get();
          instance.idpassOrderService = idpassOrderServiceProvider.get();
    }
  }
}
