/*
 * Builds an ApplicationApi on request by passing a NoNetworkErrorHandler and a
 * ProfileModelHandler, each pulled from its own Provider, into ApiFactory.createSessionApi. The
 * constructor only stores the module and the two providers. Every call to get() asks both
 * providers again and calls the module method again, so this class keeps no instance between
 * calls. create() is a static route to the same constructor.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.api.ApplicationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProvidesApplicationApiFactory implements Factory<ApplicationApi> {
  private final ApiFactory module;

  private final Provider<NoNetworkErrorHandler> coreProvider;

  private final Provider<ProfileModelHandler> profileProvider;

  /**
   * The asserts are checked only when the JVM runs with assertions enabled; without them a null
   * argument is stored silently and shows up later as a NullPointerException inside get().
   */
  public ProvidesApplicationApiFactory(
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
  public ApplicationApi get() {
    // Java evaluates arguments left to right, so coreProvider is queried before profileProvider.
    // checkNotNull turns a null from createSessionApi into a NullPointerException with the quoted
    // message.
    return Preconditions.checkNotNull(
        module.createSessionApi(coreProvider.get(), profileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.ws.api.ApplicationApi}. */
  public static Factory<ApplicationApi> create(
      ApiFactory module,
      Provider<NoNetworkErrorHandler> coreProvider,
      Provider<ProfileModelHandler> profileProvider) {
    return new ProvidesApplicationApiFactory(module, coreProvider, profileProvider);
  }
}
