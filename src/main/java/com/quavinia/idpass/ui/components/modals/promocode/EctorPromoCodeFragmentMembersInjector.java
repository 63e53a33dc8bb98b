/*
 * Dagger member injection for EctorPromoCodeFragment: injectMembers fills its ectorService field
 * from the stored Provider, and create is a static shortcut for the constructor. A null fragment
 * raises NullPointerException rather than being ignored.
 */
package com.quavinia.idpass.ui.components.modals.promocode;

import com.quavinia.idpass.distance.PriceOptionsRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EctorPromoCodeFragmentMembersInjector implements MembersInjector<EctorPromoCodeFragment> {
  private final Provider<PriceOptionsRepository> ectorServiceProvider;

  public EctorPromoCodeFragmentMembersInjector(Provider<PriceOptionsRepository> ectorServiceProvider) {  
    assert ectorServiceProvider != null;
    this.ectorServiceProvider = ectorServiceProvider;
  }

  public static MembersInjector<EctorPromoCodeFragment> create(Provider<PriceOptionsRepository> ectorServiceProvider) {  
      return new EctorPromoCodeFragmentMembersInjector(ectorServiceProvider);
  }

  @Override
  public void injectMembers(EctorPromoCodeFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called for every injection, so sharing one PriceOptionsRepository across fragments
    // depends on the provider's scoping.
    instance.ectorService = ectorServiceProvider.get();
  }
}
