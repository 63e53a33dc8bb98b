/*
 * Builds an EligibilityLookup with PresenterModule.providePromoPresenter from an IdcabApi, a
 * GetContentModelHandler and a CodePromo, each held as a Provider. The constructor stores the
 * module and the three providers. Every get() reads the providers in that order, calls the module
 * and rejects a null result. create() passes its arguments through unchanged.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.model.deeplink.CodePromo;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.ws.api.IdcabApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProvidesEligibilityLookupFactory implements Factory<EligibilityLookup> {
  private final PresenterModule module;

  private final Provider<IdcabApi> idcabApiProvider;

  private final Provider<GetContentModelHandler> getContentProvider;

  private final Provider<CodePromo> codePromoProvider;

  /**
   * The asserts catch a null argument only with assertions enabled; in a normal run the null is
   * kept and fails when get() uses it.
   */
  public ProvidesEligibilityLookupFactory(
      PresenterModule module,
      Provider<IdcabApi> idcabApiProvider,
      Provider<GetContentModelHandler> getContentProvider,
      Provider<CodePromo> codePromoProvider) {
    assert module != null;
    this.module = module;
    assert idcabApiProvider != null;
    this.idcabApiProvider = idcabApiProvider;
    assert getContentProvider != null;
    this.getContentProvider = getContentProvider;
    assert codePromoProvider != null;
    this.codePromoProvider = codePromoProvider;
  }

  @Override
  public EligibilityLookup get() {
    // IdcabApi is resolved first, then the content handler, then CodePromo. The IdcabApi type is
    // the one ProvidesIdcabApiFactory returns, so resolving it may in turn resolve a
    // NoNetworkErrorHandler and a ProfileModelHandler. A null from providePromoPresenter raises a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePromoPresenter(
            idcabApiProvider.get(), getContentProvider.get(), codePromoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.account2.EligibilityLookup}. */
  public static Factory<EligibilityLookup> create(
      PresenterModule module,
      Provider<IdcabApi> idcabApiProvider,
      Provider<GetContentModelHandler> getContentProvider,
      Provider<CodePromo> codePromoProvider) {
    // The arguments are passed by position and must stay in the constructor's order.
    return new ProvidesEligibilityLookupFactory(
        module, idcabApiProvider, getContentProvider, codePromoProvider);
  }
}
