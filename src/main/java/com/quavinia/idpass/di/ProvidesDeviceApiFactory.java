/*
 * Produces a DeviceApi from ApiFactory.createCatalogApi, supplied with one NoNetworkErrorHandler
 * taken from its provider. Module and provider are captured at construction. Each get() call
 * repeats both steps and checks the result for null.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.ws.api.DeviceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProvidesDeviceApiFactory implements Factory<DeviceApi> {
  private final ApiFactory module;

  private final Provider<NoNetworkErrorHandler> coreProvider;

  /**
   * The asserts are active only under enabled JVM assertions, so ordinary runs accept null here
   * and fail in get().
   */
  public ProvidesDeviceApiFactory(ApiFactory module, Provider<NoNetworkErrorHandler> coreProvider) {
    assert module != null;
    this.module = module;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
  }

  @Override
  public DeviceApi get() {
    // The provider is queried first, then createCatalogApi runs. A null DeviceApi causes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createCatalogApi(coreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.ws.api.DeviceApi}. */
  public static Factory<DeviceApi> create(
      ApiFactory module, Provider<NoNetworkErrorHandler> coreProvider) {
    return new ProvidesDeviceApiFactory(module, coreProvider);
  }
}
