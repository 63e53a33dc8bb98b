/*
 * Produces a TravelOfferService by handing a StationsApi from its provider to
 * PresenterModule.provideBookingPresenter. The module and provider are kept from construction.
 * Every get() resolves the StationsApi again, calls the module again and checks the result for
 * null.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.f.repository.TravelOfferService;
import com.quavinia.idpass.ws.api.StationsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProvidesTravelOfferServiceFactory implements Factory<TravelOfferService> {
  private final PresenterModule module;

  private final Provider<StationsApi> stationsApiProvider;

  /**
   * These asserts reject null arguments only when JVM assertions are enabled; otherwise the null
   * is kept and fails inside get().
   */
  public ProvidesTravelOfferServiceFactory(PresenterModule module, Provider<StationsApi> stationsApiProvider) {
    assert module != null;
    this.module = module;
    assert stationsApiProvider != null;
    this.stationsApiProvider = stationsApiProvider;
  }

  @Override
  public TravelOfferService get() {
    // A null TravelOfferService from provideBookingPresenter causes checkNotNull to throw a
    // NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        module.provideBookingPresenter(stationsApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.f.repository.TravelOfferService}. */
  public static Factory<TravelOfferService> create(
      PresenterModule module, Provider<StationsApi> stationsApiProvider) {
    return new ProvidesTravelOfferServiceFactory(module, stationsApiProvider);
  }
}
