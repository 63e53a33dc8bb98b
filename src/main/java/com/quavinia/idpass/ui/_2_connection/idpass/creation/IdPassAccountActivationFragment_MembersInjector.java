/*
 * Dagger MembersInjector that fills the two injected fields of an IdPassAccountActivationFragment
 * from the providers it is built with. injectMembers forwards to injectFragment. injectFragment
 * throws on a null fragment, then calls each provider's get once, so a fragment injected twice
 * asks both providers again.
 */
package com.quavinia.idpass.ui._2_connection.idpass.creation;

import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.ws.api.AccountApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdPassAccountActivationFragment_MembersInjector implements MembersInjector<IdPassAccountActivationFragment> {
  private final Provider<GetContentModelHandler> contentModelHandlerProvider;

  private final Provider<AccountApi> wsApiProvider;

  public IdPassAccountActivationFragment_MembersInjector(
      Provider<GetContentModelHandler> contentModelHandlerProvider,
      Provider<AccountApi> wsApiProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException at the first injection.
    assert contentModelHandlerProvider != null;
    this.contentModelHandlerProvider = contentModelHandlerProvider;
    assert wsApiProvider != null;
    this.wsApiProvider = wsApiProvider;
  }

  public static MembersInjector<IdPassAccountActivationFragment> create(
      Provider<GetContentModelHandler> contentModelHandlerProvider,
      Provider<AccountApi> wsApiProvider) {
    return new IdPassAccountActivationFragment_MembersInjector(contentModelHandlerProvider, wsApiProvider);
  }

  @Override
  public void injectMembers(IdPassAccountActivationFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(IdPassAccountActivationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.getContentHandler = contentModelHandlerProvider.get();
    instance.webService = wsApiProvider.get();
  }
}
