/*
 * Produces an IdcabApi by calling ApiFactory.createPaymentApi with a NoNetworkErrorHandler and a
 * ProfileModelHandler from their providers. The fields are fixed at construction. Each get()
 * repeats the provider lookups and the module call. create() is a static wrapper.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.api.IdcabApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProvidesIdcabApiFactory implements Factory<IdcabApi> {
  private final ApiFactory module;

  private final Provider<NoNetworkErrorHandler> coreProvider;

  private final Provider<ProfileModelHandler> profileProvider;

  /**
   * The asserts only fire with JVM assertions enabled; otherwise nulls are accepted and fail in
   * get().
   */
  public ProvidesIdcabApiFactory(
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
  public IdcabApi get() {
    // The handler provider is read before the profile provider. A null from createPaymentApi
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createPaymentApi(coreProvider.get(), profileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.ws.api.IdcabApi}. */
  public static Factory<IdcabApi> create(
      ApiFactory module,
      Provider<NoNetworkErrorHandler> coreProvider,
      Provider<ProfileModelHandler> profileProvider) {
    return new ProvidesIdcabApiFactory(module, coreProvider, profileProvider);
  }
}
