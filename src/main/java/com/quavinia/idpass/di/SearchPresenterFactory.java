/*
 * Dagger-style factory for PriceOptionsRepository that resolves a BookingApi, a TravelOfferService
 * and a StripePaymentService from its three providers and passes them to
 * PresenterModule.provideSearchPresenter. The last two are themselves bindings of PresenterModule,
 * so their providers must exist when this factory is built.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.distance.PriceOptionsRepository;
import com.quavinia.idpass.f.repository.TravelOfferService;
import com.quavinia.idpass.payment.StripePaymentService;
import com.quavinia.idpass.ws.api.BookingApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPresenterFactory implements Factory<PriceOptionsRepository> {
    private final PresenterModule module;
    private final Provider<BookingApi> productApi;
    private final Provider<TravelOfferService> bookingPresenter;
    private final Provider<StripePaymentService> catalogRepository;

    public SearchPresenterFactory(PresenterModule module,
            Provider<BookingApi> productApi,
            Provider<TravelOfferService> bookingPresenter,
            Provider<StripePaymentService> catalogRepository) {
        assert module != null;
        this.module = module;
        assert productApi != null;
        this.productApi = productApi;
        assert bookingPresenter != null;
        this.bookingPresenter = bookingPresenter;
        assert catalogRepository != null;
        this.catalogRepository = catalogRepository;
    }

    @Override
    public PriceOptionsRepository get() {
        // Arguments resolve in the order BookingApi, TravelOfferService, StripePaymentService.
        // Every get triggers all three providers, so whether the repository shares its services
        // with other injection sites depends on those providers caching them.
        return Preconditions.checkNotNull(
                module.provideSearchPresenter(productApi.get(), bookingPresenter.get(),
                        catalogRepository.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor.
     */
    public static Factory<PriceOptionsRepository> create(PresenterModule module,
            Provider<BookingApi> productApi,
            Provider<TravelOfferService> bookingPresenter,
            Provider<StripePaymentService> catalogRepository) {
        return new SearchPresenterFactory(module, productApi, bookingPresenter,
                catalogRepository);
    }
}
