/*
 * Assembles a BookingRepository through PresenterModule.provideCodePresenter from three
 * dependencies: an IdcabApi, a ProfileModelHandler and a CodePromo. Each comes from its own
 * Provider held since construction. On every get() the three providers are read in that order and
 * the module is called once. A null result is refused. create() forwards its four arguments
 * unchanged to the constructor.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.booking.BookingRepository;
import com.quavinia.idpass.model.deeplink.CodePromo;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.api.IdcabApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProvidesBookingRepositoryFactory implements Factory<BookingRepository> {
  private final PresenterModule module;

  private final Provider<IdcabApi> idcabApiProvider;

  private final Provider<ProfileModelHandler> profileProvider;

  private final Provider<CodePromo> codePromoProvider;

  /**
   * Each assert guards one argument but only when JVM assertions are on; otherwise nulls are
   * accepted here and fail when get() dereferences them.
   */
  public ProvidesBookingRepositoryFactory(
      PresenterModule module,
      Provider<IdcabApi> idcabApiProvider,
      Provider<ProfileModelHandler> profileProvider,
      Provider<CodePromo> codePromoProvider) {
    assert module != null;
    this.module = module;
    assert idcabApiProvider != null;
    this.idcabApiProvider = idcabApiProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert codePromoProvider != null;
    this.codePromoProvider = codePromoProvider;
  }

  @Override
  public BookingRepository get() {
    // The providers are read in argument order, IdcabApi first and CodePromo last. The IdcabApi
    // type matches what ProvidesIdcabApiFactory builds, so resolving it may also resolve that
    // factory's own dependencies. A null from provideCodePresenter becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCodePresenter(
            idcabApiProvider.get(), profileProvider.get(), codePromoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.booking.BookingRepository}. */
  public static Factory<BookingRepository> create(
      PresenterModule module,
      Provider<IdcabApi> idcabApiProvider,
      Provider<ProfileModelHandler> profileProvider,
      Provider<CodePromo> codePromoProvider) {
    // The argument order must match the constructor's order of parameters, since the three
    // providers have distinct types but are passed by position.
    return new ProvidesBookingRepositoryFactory(
        module, idcabApiProvider, profileProvider, codePromoProvider);
  }
}
