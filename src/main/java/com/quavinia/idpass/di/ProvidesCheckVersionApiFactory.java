/*
 * Yields a CheckVersionApi from ApiFactory.createSearchApi, given one NoNetworkErrorHandler from
 * its provider. The module and provider are stored once. get() repeats the lookup and the module
 * call each time and refuses a null result.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.ws.api.CheckVersionApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProvidesCheckVersionApiFactory implements Factory<CheckVersionApi> {
  private final ApiFactory module;

  private final Provider<NoNetworkErrorHandler> coreProvider;

  /**
   * The asserts apply only with assertions enabled, so a null module or provider otherwise reaches
   * get() and throws there.
   */
  public ProvidesCheckVersionApiFactory(ApiFactory module, Provider<NoNetworkErrorHandler> coreProvider) {
    assert module != null;
    this.module = module;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
  }

  @Override
  public CheckVersionApi get() {
    // A fresh NoNetworkErrorHandler is requested from coreProvider on each call before
    // createSearchApi runs. A null return raises a NullPointerException carrying the quoted text.
    return Preconditions.checkNotNull(
        module.createSearchApi(coreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.ws.api.CheckVersionApi}. */
  public static Factory<CheckVersionApi> create(
      ApiFactory module, Provider<NoNetworkErrorHandler> coreProvider) {
    return new ProvidesCheckVersionApiFactory(module, coreProvider);
  }
}
