/*
 * Dagger member injection for BookingPromoCodeFragment: injectMembers fills its bookingService
 * field from the stored Provider, and create is a static shortcut for the constructor. A null
 * fragment raises NullPointerException instead of being skipped.
 */
package com.quavinia.idpass.ui.components.modals.promocode;

import com.quavinia.idpass.account2.EligibilityLookup;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookingPromoCodeFragmentMembersInjector implements MembersInjector<BookingPromoCodeFragment> {
  private final Provider<EligibilityLookup> bookingServiceProvider;

  public BookingPromoCodeFragmentMembersInjector(Provider<EligibilityLookup> bookingServiceProvider) {  
    assert bookingServiceProvider != null;
    this.bookingServiceProvider = bookingServiceProvider;
  }

  public static MembersInjector<BookingPromoCodeFragment> create(Provider<EligibilityLookup> bookingServiceProvider) {  
      return new BookingPromoCodeFragmentMembersInjector(bookingServiceProvider);
  }

  @Override
  public void injectMembers(BookingPromoCodeFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so whether fragments share one EligibilityLookup depends on
    // the provider's scoping.
    instance.bookingService = bookingServiceProvider.get();
  }
}
