/*
 * Provides the NoNetworkErrorHandler from ApiFactory.createClient, with no further inputs; it is
 * the type the ApiFactory-based factories here receive through their coreProvider.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ProvidesCoreFactory implements Factory<NoNetworkErrorHandler> {
  private final ApiFactory module;

  public ProvidesCoreFactory(ApiFactory module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NoNetworkErrorHandler get() {
    // Each get() calls createClient again, and a null result raises a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.createClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.errorhandling.NoNetworkErrorHandler}. */
  public static Factory<NoNetworkErrorHandler> create(ApiFactory module) {
    return new ProvidesCoreFactory(module);
  }
}
