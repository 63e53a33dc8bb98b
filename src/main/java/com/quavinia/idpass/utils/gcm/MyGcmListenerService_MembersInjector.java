/*
 * Dagger members injector that fills MyGcmListenerService's messageHandler from a provider. create
 * wraps the provider, and injectMembers rejects a null instance before reading the provider on
 * each call.
 */
package com.quavinia.idpass.utils.gcm;

import com.quavinia.idpass.account2.EligibilityLookup;

public final class MyGcmListenerService_MembersInjector implements dagger.MembersInjector<MyGcmListenerService> {
  private final javax.inject.Provider<EligibilityLookup> messageHandlerProvider;

  public MyGcmListenerService_MembersInjector(javax.inject.Provider<EligibilityLookup> messageHandlerProvider) {
    assert messageHandlerProvider != null;
    this.messageHandlerProvider = messageHandlerProvider;
  }

  public static dagger.MembersInjector<MyGcmListenerService> create(
      javax.inject.Provider<EligibilityLookup> messageHandlerProvider) {
    return new MyGcmListenerService_MembersInjector(messageHandlerProvider);
  }

  @Override
  public void injectMembers(MyGcmListenerService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the protected field directly, which works because this class shares the service's
    // package.
    instance.messageHandler = messageHandlerProvider.get();
  }
}
