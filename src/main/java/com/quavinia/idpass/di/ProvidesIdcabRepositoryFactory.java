/*
 * Builds an IdcabRepository through PresenterModule.provideTicketPresenter from one PartnerApi
 * taken from its provider. The module and provider are kept from construction. Each get() asks the
 * provider again, calls the module again and refuses a null result.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.idcab.IdcabRepository;
import com.quavinia.idpass.ws.api.PartnerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProvidesIdcabRepositoryFactory implements Factory<IdcabRepository> {
  private final PresenterModule module;

  private final Provider<PartnerApi> partnerApiProvider;

  /**
   * The asserts check the arguments only when assertions are enabled, so in ordinary runs a null
   * is stored and fails in get().
   */
  public ProvidesIdcabRepositoryFactory(PresenterModule module, Provider<PartnerApi> partnerApiProvider) {
    assert module != null;
    this.module = module;
    assert partnerApiProvider != null;
    this.partnerApiProvider = partnerApiProvider;
  }

  @Override
  public IdcabRepository get() {
    // A null IdcabRepository from provideTicketPresenter is reported as a NullPointerException
    // with this message rather than handed to the caller.
    return Preconditions.checkNotNull(
        module.provideTicketPresenter(partnerApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.idcab.IdcabRepository}. */
  public static Factory<IdcabRepository> create(
      PresenterModule module, Provider<PartnerApi> partnerApiProvider) {
    return new ProvidesIdcabRepositoryFactory(module, partnerApiProvider);
  }
}
