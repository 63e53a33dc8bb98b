/*
 * Dagger members injector that fills RegistrationIntentService's registrationApi from a provider.
 * create wraps the provider, and injectMembers rejects a null instance before reading the provider
 * on each call.
 */
package com.quavinia.idpass.utils.gcm;

import com.quavinia.idpass.ws.api.ApplicationApi;

public final class RegistrationIntentService_MembersInjector implements dagger.MembersInjector<RegistrationIntentService> {
  private final javax.inject.Provider<ApplicationApi> registrationApiProvider;

  public RegistrationIntentService_MembersInjector(javax.inject.Provider<ApplicationApi> registrationApiProvider) {
    assert registrationApiProvider != null;
    this.registrationApiProvider = registrationApiProvider;
  }

  public static dagger.MembersInjector<RegistrationIntentService> create(
      javax.inject.Provider<ApplicationApi> registrationApiProvider) {
    return new RegistrationIntentService_MembersInjector(registrationApiProvider);
  }

  @Override
  public void injectMembers(RegistrationIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the package-private field directly; the service calls injection itself on every
    // handled intent, so this can run more than once per instance.
    instance.registrationApi = registrationApiProvider.get();
  }
}
