/*
 * Dagger-style factory for FinishedOrdersService that resolves an OrdersApi and a
 * FinishedOrdersModelHandler on each get, passes them to
 * PresenterModule.provideFinishedOrdersPresenter and rejects a null result.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.model.orders.FinishedOrdersModelHandler;
import com.quavinia.idpass.orders.FinishedOrdersService;
import com.quavinia.idpass.ws.api.OrdersApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FinishedOrdersPresenterFactory implements Factory<FinishedOrdersService> {
    private final PresenterModule module;
    private final Provider<OrdersApi> orderApi;
    private final Provider<FinishedOrdersModelHandler> finishedOrdersHandler;

    public FinishedOrdersPresenterFactory(
            PresenterModule module,
            Provider<OrdersApi> orderApi,
            Provider<FinishedOrdersModelHandler> finishedOrdersHandler) {
        assert module != null;
        this.module = module;
        assert orderApi != null;
        this.orderApi = orderApi;
        assert finishedOrdersHandler != null;
        this.finishedOrdersHandler = finishedOrdersHandler;
    }

    @Override
    public FinishedOrdersService get() {
        // Nothing is cached here: two get calls run the module method twice, and each run of the
        // shown module constructs a new FinishedOrdersService. Sharing one instance needs a
        // caching provider wrapped around this factory.
        return Preconditions.checkNotNull(
                module.provideFinishedOrdersPresenter(orderApi.get(), finishedOrdersHandler.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut equal to calling the constructor.
     */
    public static Factory<FinishedOrdersService> create(PresenterModule module,
            Provider<OrdersApi> orderApi,
            Provider<FinishedOrdersModelHandler> finishedOrdersHandler) {
        return new FinishedOrdersPresenterFactory(module, orderApi, finishedOrdersHandler);
    }
}
