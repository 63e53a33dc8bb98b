package com.quavinia.idpass.utils.gcm;

import com.quavinia.idpass.account2.EligibilityLookup;

public final class MyGcmListenerService_MembersInjector implements a.a_2<MyGcmListenerService> {
  private final javax.a.a_2<EligibilityLookup> messageHandlerProvider;

  public MyGcmListenerService_MembersInjector(javax.a.a_2<EligibilityLookup> messageHandlerProvider) {
    assert messageHandlerProvider != null;
    this.messageHandlerProvider = messageHandlerProvider;
  }

  public static a.a_2<MyGcmListenerService> create(
      javax.a.a_2<EligibilityLookup> messageHandlerProvider) {
    return new MyGcmListenerService_MembersInjector(messageHandlerProvider);
  }

  @Override
  public void injectMembers(MyGcmListenerService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.messageHandler = messageHandlerProvider.b();
  }
}
