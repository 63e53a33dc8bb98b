/*
 * Fills the two @Inject fields of CodeNotReceivedFragment from Dagger providers. The constructor
 * or create stores the providers, and each injectMembers call then asks each provider for one
 * value and writes it straight into the fragment.
 */
package com.quavinia.idpass.ui._2_connection.idpass;

import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.api.AccountApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CodeNotReceivedFragment_MembersInjector implements MembersInjector<CodeNotReceivedFragment> {
  private final Provider<AccountApi> idPassApiProvider;

  private final Provider<ProfileModelHandler> profileModelHandlerProvider;

  public CodeNotReceivedFragment_MembersInjector(
      Provider<AccountApi> idPassApiProvider,
      Provider<ProfileModelHandler> profileModelHandlerProvider) {
    // These asserts check only when the JVM has assertions enabled; otherwise a null provider is
    // stored and the failure shows up later, in injectMembers.
    assert idPassApiProvider != null;
    this.idPassApiProvider = idPassApiProvider;
    assert profileModelHandlerProvider != null;
    this.profileModelHandlerProvider = profileModelHandlerProvider;
  }

  public static MembersInjector<CodeNotReceivedFragment> create(
      Provider<AccountApi> idPassApiProvider,
      Provider<ProfileModelHandler> profileModelHandlerProvider) {
    return new CodeNotReceivedFragment_MembersInjector(
        idPassApiProvider, profileModelHandlerProvider);
  }

  @Override
  public void injectMembers(CodeNotReceivedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must stay non-private and in this package.
    instance.idPassApi = idPassApiProvider.get();
    instance.profileModelHandler = profileModelHandlerProvider.get();
  }
}
