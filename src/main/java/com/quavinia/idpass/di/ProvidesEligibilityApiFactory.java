/*
 * Creates an EligibilityApi through ApiFactory.createBookingApi from a NoNetworkErrorHandler and a
 * ProfileModelHandler, each obtained from its provider. The module and providers are stored at
 * construction and never reassigned. Each get() queries both providers again and invokes the
 * module again. create() forwards to the constructor.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.api.EligibilityApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProvidesEligibilityApiFactory implements Factory<EligibilityApi> {
  private final ApiFactory module;

  private final Provider<NoNetworkErrorHandler> coreProvider;

  private final Provider<ProfileModelHandler> profileProvider;

  /**
   * The null checks here are asserts, so they run only when the JVM enables assertions; otherwise
   * a null is stored and the failure moves to get().
   */
  public ProvidesEligibilityApiFactory(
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
  public EligibilityApi get() {
    // The handler is resolved before the profile because arguments are evaluated left to right.
    // checkNotNull throws a NullPointerException with this message if createBookingApi gives null.
    return Preconditions.checkNotNull(
        module.createBookingApi(coreProvider.get(), profileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.ws.api.EligibilityApi}. */
  public static Factory<EligibilityApi> create(
      ApiFactory module,
      Provider<NoNetworkErrorHandler> coreProvider,
      Provider<ProfileModelHandler> profileProvider) {
    return new ProvidesEligibilityApiFactory(module, coreProvider, profileProvider);
  }
}
