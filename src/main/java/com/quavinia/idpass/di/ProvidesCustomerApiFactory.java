/*
 * Delivers a CustomerApi through ApiFactory.createTravelApi, passing a NoNetworkErrorHandler and a
 * ProfileModelHandler from their providers. The three fields never change after construction.
 * Every get() re-reads both providers and calls the module again. create() offers the same
 * construction as a static call.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.api.CustomerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProvidesCustomerApiFactory implements Factory<CustomerApi> {
  private final ApiFactory module;

  private final Provider<NoNetworkErrorHandler> coreProvider;

  private final Provider<ProfileModelHandler> profileProvider;

  /**
   * Without enabled assertions these checks do nothing, so a null provider surfaces as a
   * NullPointerException only when get() runs.
   */
  public ProvidesCustomerApiFactory(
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
  public CustomerApi get() {
    // Left-to-right evaluation reads coreProvider before profileProvider. If createTravelApi
    // returns null, checkNotNull throws a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        module.createTravelApi(coreProvider.get(), profileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.ws.api.CustomerApi}. */
  public static Factory<CustomerApi> create(
      ApiFactory module,
      Provider<NoNetworkErrorHandler> coreProvider,
      Provider<ProfileModelHandler> profileProvider) {
    return new ProvidesCustomerApiFactory(module, coreProvider, profileProvider);
  }
}
