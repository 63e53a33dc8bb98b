/*
 * Creates an AccountApi by calling ApiFactory.createAuthApi with a NoNetworkErrorHandler from
 * coreProvider. The constructor keeps the module and provider. get() rebuilds the dependency and
 * the result on every call, and create() just constructs an instance.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.ws.api.AccountApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProvidesCoreServiceFactory implements Factory<AccountApi> {
  private final ApiFactory module;

  private final Provider<NoNetworkErrorHandler> coreProvider;

  /**
   * The null asserts only take effect with JVM assertions enabled; otherwise a null is stored and
   * fails later in get().
   */
  public ProvidesCoreServiceFactory(ApiFactory module, Provider<NoNetworkErrorHandler> coreProvider) {
    assert module != null;
    this.module = module;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
  }

  @Override
  public AccountApi get() {
    // The handler is fetched before createAuthApi is invoked. A null AccountApi is rejected with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.createAuthApi(coreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.ws.api.AccountApi}. */
  public static Factory<AccountApi> create(
      ApiFactory module, Provider<NoNetworkErrorHandler> coreProvider) {
    return new ProvidesCoreServiceFactory(module, coreProvider);
  }
}
