/*
 * Fills the fragment's api and profileModelHandler fields from two providers, each taking a fresh
 * get call on every injection. The application component runs it from
 * IdPassActivationFragment.onCreateView before the fragment uses either field.
 */
package com.quavinia.idpass.ui._2_connection.idpass;

import dagger.MembersInjector;

import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.api.AccountApi;

import javax.inject.Provider;

public final class IdPassActivationFragment_MembersInjector implements MembersInjector<IdPassActivationFragment> {
  private final Provider<AccountApi> apiProvider;

  private final Provider<ProfileModelHandler> profileModelHandlerProvider;

  public IdPassActivationFragment_MembersInjector(Provider<AccountApi> apiProvider, Provider<ProfileModelHandler> profileModelHandlerProvider) {
    // These checks run only when assertions are enabled, so a null provider can otherwise get
    // through construction.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert profileModelHandlerProvider != null;
    this.profileModelHandlerProvider = profileModelHandlerProvider;
  }

  @Override
  public void injectMembers(IdPassActivationFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.profileModelHandler = profileModelHandlerProvider.get();
  }

  public static MembersInjector<IdPassActivationFragment> create(Provider<AccountApi> apiProvider, Provider<ProfileModelHandler> profileModelHandlerProvider) {
    return new IdPassActivationFragment_MembersInjector(apiProvider, profileModelHandlerProvider);
  }
}
