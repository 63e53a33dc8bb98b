/*
 * Turns a CustomerApi and a ProfileModelHandler, each from its provider, into a ProfileRepository
 * via PresenterModule.provideLoginPresenter. The constructor stores the module and both providers.
 * get() re-reads them and calls the module on every invocation, refusing a null result. The
 * CustomerApi type is the one ProvidesCustomerApiFactory yields, and create() forwards to the
 * constructor.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.profile.ProfileRepository;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.api.CustomerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProvidesProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final PresenterModule module;

  private final Provider<CustomerApi> customerApiProvider;

  private final Provider<ProfileModelHandler> profileProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null is accepted here and fails
   * inside get().
   */
  public ProvidesProfileRepositoryFactory(
      PresenterModule module, Provider<CustomerApi> customerApiProvider, Provider<ProfileModelHandler> profileProvider) {
    assert module != null;
    this.module = module;
    assert customerApiProvider != null;
    this.customerApiProvider = customerApiProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
  }

  @Override
  public ProfileRepository get() {
    // customerApiProvider is queried before profileProvider. If provideLoginPresenter returns
    // null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(customerApiProvider.get(), profileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.profile.ProfileRepository}. */
  public static Factory<ProfileRepository> create(
      PresenterModule module,
      Provider<CustomerApi> customerApiProvider,
      Provider<ProfileModelHandler> profileProvider) {
    return new ProvidesProfileRepositoryFactory(module, customerApiProvider, profileProvider);
  }
}
