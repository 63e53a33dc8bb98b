/*
 * Dagger-style factory for OrderDistanceRepository. Each get pulls an IdcabApi and a
 * GetContentModelHandler from their providers and hands both to
 * PresenterModule.provideContentPresenter, so the module creates the repository, not this class.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.distance.OrderDistanceRepository;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.ws.api.IdcabApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentPresenterFactory implements Factory<OrderDistanceRepository> {
    private final PresenterModule module;
    private final Provider<IdcabApi> paymentApi;
    private final Provider<GetContentModelHandler> contentHandler;

    /**
     * These asserts are evaluated only when Java assertions are enabled; otherwise a null provider
     * is stored and surfaces as a NullPointerException on the first get.
     */
    public ContentPresenterFactory(PresenterModule module, Provider<IdcabApi> paymentApi, Provider<GetContentModelHandler> contentHandler) {
        assert module != null;
        this.module = module;
        assert paymentApi != null;
        this.paymentApi = paymentApi;
        assert contentHandler != null;
        this.contentHandler = contentHandler;
    }

    @Override
    public OrderDistanceRepository get() {
        // The providers are resolved left to right, IdcabApi first.
        return Preconditions.checkNotNull(
                module.provideContentPresenter(paymentApi.get(), contentHandler.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderDistanceRepository> create(PresenterModule module, Provider<IdcabApi> paymentApi,
            Provider<GetContentModelHandler> contentHandler) {
        return new ContentPresenterFactory(module, paymentApi, contentHandler);
    }
}
