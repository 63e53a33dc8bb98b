/*
 * Produces an AuthenticateApi by feeding a NoNetworkErrorHandler and a GetContentModelHandler into
 * ApiFactory.createContentApi. The module and both providers are fixed at construction. Each get()
 * fetches fresh dependency values and makes a new module call, and create() simply forwards to the
 * constructor.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.ws.api.AuthenticateApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProvidesAuthenticateApiFactory implements Factory<AuthenticateApi> {
  private final ApiFactory module;

  private final Provider<NoNetworkErrorHandler> coreProvider;

  private final Provider<GetContentModelHandler> getContentProvider;

  /**
   * The null asserts run only under enabled JVM assertions, so in a normal run a null provider is
   * kept and fails on first use in get().
   */
  public ProvidesAuthenticateApiFactory(
      ApiFactory module,
      Provider<NoNetworkErrorHandler> coreProvider,
      Provider<GetContentModelHandler> getContentProvider) {
    assert module != null;
    this.module = module;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert getContentProvider != null;
    this.getContentProvider = getContentProvider;
  }

  @Override
  public AuthenticateApi get() {
    // The error-handler provider is read before the content provider because arguments are
    // evaluated left to right. A null return from createContentApi is reported as a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.createContentApi(coreProvider.get(), getContentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.ws.api.AuthenticateApi}. */
  public static Factory<AuthenticateApi> create(
      ApiFactory module,
      Provider<NoNetworkErrorHandler> coreProvider,
      Provider<GetContentModelHandler> getContentProvider) {
    return new ProvidesAuthenticateApiFactory(module, coreProvider, getContentProvider);
  }
}
