/*
 * Supplies a StripePaymentService by passing a BookingApi from its provider into
 * PresenterModule.provideCatalogRepository. The BookingApi type is the one
 * ProvidesBookingApiFactory builds. Module and provider are captured at construction. Each get()
 * repeats the lookup and the module call and rejects null.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.payment.StripePaymentService;
import com.quavinia.idpass.ws.api.BookingApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProvidesStripePaymentServiceFactory implements Factory<StripePaymentService> {
  private final PresenterModule module;

  private final Provider<BookingApi> bookingApiProvider;

  /**
   * The asserts take effect only with assertions enabled, so ordinary runs let a null through to
   * get().
   */
  public ProvidesStripePaymentServiceFactory(PresenterModule module, Provider<BookingApi> bookingApiProvider) {
    assert module != null;
    this.module = module;
    assert bookingApiProvider != null;
    this.bookingApiProvider = bookingApiProvider;
  }

  @Override
  public StripePaymentService get() {
    // A null from provideCatalogRepository is converted into a NullPointerException with this
    // message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideCatalogRepository(bookingApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.payment.StripePaymentService}. */
  public static Factory<StripePaymentService> create(
      PresenterModule module, Provider<BookingApi> bookingApiProvider) {
    return new ProvidesStripePaymentServiceFactory(module, bookingApiProvider);
  }
}
