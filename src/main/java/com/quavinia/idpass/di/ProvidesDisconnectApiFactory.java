/*
 * Supplies a DisconnectApi by calling ApiFactory.createAccountApi with a NoNetworkErrorHandler and
 * a ProfileModelHandler drawn from their providers. Fields are set once in the constructor. get()
 * draws new dependency values and makes a new module call every time. create() is a static alias
 * for construction.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.api.DisconnectApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProvidesDisconnectApiFactory implements Factory<DisconnectApi> {
  private final ApiFactory module;

  private final Provider<NoNetworkErrorHandler> coreProvider;

  private final Provider<ProfileModelHandler> profileProvider;

  /**
   * These asserts guard against null only when assertions are enabled; otherwise nulls pass
   * through to get().
   */
  public ProvidesDisconnectApiFactory(
      ApiFactory module,
      Provider<NoNetworkErrorHandler> coreProvider,
      Provider<ProfileModelHandler> profileProvider) {
    assert module != null;
    this.module = module;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
  }

  @Override
  public DisconnectApi get() {
    // coreProvider is read before profileProvider. A null return from createAccountApi is
    // converted into a NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(
        module.createAccountApi(coreProvider.get(), profileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.ws.api.DisconnectApi}. */
  public static Factory<DisconnectApi> create(
      ApiFactory module,
      Provider<NoNetworkErrorHandler> coreProvider,
      Provider<ProfileModelHandler> profileProvider) {
    return new ProvidesDisconnectApiFactory(module, coreProvider, profileProvider);
  }
}
