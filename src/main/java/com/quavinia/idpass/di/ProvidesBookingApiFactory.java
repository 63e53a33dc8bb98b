/*
 * Supplies a BookingApi by calling ApiFactory.createProductApi with a NoNetworkErrorHandler and a
 * ProfileModelHandler taken from their providers. The fields are set once in the constructor.
 * get() repeats the provider lookups and the module call on every invocation. create() is a plain
 * static wrapper around the constructor.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.api.BookingApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProvidesBookingApiFactory implements Factory<BookingApi> {
  private final ApiFactory module;

  private final Provider<NoNetworkErrorHandler> coreProvider;

  private final Provider<ProfileModelHandler> profileProvider;

  /**
   * The assert lines are skipped unless assertions are enabled, so they do not stop null arguments
   * in ordinary runs.
   */
  public ProvidesBookingApiFactory(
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
  public BookingApi get() {
    // coreProvider.get() runs before profileProvider.get(). If createProductApi yields null,
    // checkNotNull throws a NullPointerException with this message instead of returning it.
    return Preconditions.checkNotNull(
        module.createProductApi(coreProvider.get(), profileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.ws.api.BookingApi}. */
  public static Factory<BookingApi> create(
      ApiFactory module,
      Provider<NoNetworkErrorHandler> coreProvider,
      Provider<ProfileModelHandler> profileProvider) {
    return new ProvidesBookingApiFactory(module, coreProvider, profileProvider);
  }
}
