/*
 * Dagger-style factory that yields a PaymentMethodService by taking a BookingApi from its provider
 * and passing it to PresenterModule.provideCatalogPresenter.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.payment.PaymentMethodService;
import com.quavinia.idpass.ws.api.BookingApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogPresenterFactory implements Factory<PaymentMethodService> {
    private final PresenterModule module;
    private final Provider<BookingApi> productApi;

    public CatalogPresenterFactory(PresenterModule module, Provider<BookingApi> productApi) {
        assert module != null;
        this.module = module;
        assert productApi != null;
        this.productApi = productApi;
    }

    @Override
    public PaymentMethodService get() {
        // The BookingApi provider is queried on every call, and a null from the module makes
        // checkNotNull throw a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideCatalogPresenter(productApi.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PaymentMethodService> create(PresenterModule module, Provider<BookingApi> productApi) {
        return new CatalogPresenterFactory(module, productApi);
    }
}
