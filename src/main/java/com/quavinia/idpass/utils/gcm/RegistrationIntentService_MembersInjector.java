package com.quavinia.idpass.utils.gcm;

import com.quavinia.idpass.ws.api.ApplicationApi;

public final class RegistrationIntentService_MembersInjector implements a.a_2<RegistrationIntentService> {
  private final javax.a.a_2<ApplicationApi> registrationApiProvider;

  public RegistrationIntentService_MembersInjector(javax.a.a_2<ApplicationApi> registrationApiProvider) {
    assert registrationApiProvider != null;
    this.registrationApiProvider = registrationApiProvider;
  }

  public static a.a_2<RegistrationIntentService> create(
      javax.a.a_2<ApplicationApi> registrationApiProvider) {
    return new RegistrationIntentService_MembersInjector(registrationApiProvider);
  }

  @Override
  public void injectMembers(RegistrationIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.registrationApi = registrationApiProvider.b();
  }
}
