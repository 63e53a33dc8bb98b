package com.quavinia.idpass.ui.adapters.timeline;

import a.a_2;

import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.payment.PaymentMethodService;
import com.quavinia.idpass.ws.api.EligibilityApi;

/**
 * Sets the three service fields of a TimelineDVView from the providers given at construction.
 */
public final class TimelineDVView_MembersInjector implements a_2<TimelineDVView> {
  private final javax.a.a_2<EligibilityApi> eligibilityServiceProvider;

  private final javax.a.a_2<PaymentMethodService> orderServiceProvider;

  private final javax.a.a_2<EligibilityLookup> idpassOrderServiceProvider;

  public TimelineDVView_MembersInjector(
      javax.a.a_2<EligibilityApi> eligibilityServiceProvider,
      javax.a.a_2<PaymentMethodService> orderServiceProvider,
      javax.a.a_2<EligibilityLookup> idpassOrderServiceProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // fails later, during injection.
    assert eligibilityServiceProvider != null;
    this.eligibilityServiceProvider = eligibilityServiceProvider;
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
    assert idpassOrderServiceProvider != null;
    this.idpassOrderServiceProvider = idpassOrderServiceProvider;
  }

  public static a_2<TimelineDVView> create(
      javax.a.a_2<EligibilityApi> eligibilityServiceProvider,
      javax.a.a_2<PaymentMethodService> orderServiceProvider,
      javax.a.a_2<EligibilityLookup> idpassOrderServiceProvider) {
    return new TimelineDVView_MembersInjector(
        eligibilityServiceProvider, orderServiceProvider, idpassOrderServiceProvider);
  }

  /**
   * A null instance throws at once. Each field takes a fresh value from its provider on every
   * call.
   */
  @Override
  public void injectMembers(TimelineDVView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
          instance.eligibilityService = eligibilityServiceProvider.b();
          instance.orderService = orderServiceProvider.b();
          instance.idpassOrderService = idpassOrderServiceProvider.b();
    }
  }
}
