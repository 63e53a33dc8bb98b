/*
 * Dagger-style factory that yields a MapMarkerManager by taking the StationsApi from ordersApi and
 * passing it to PresenterModule.provideOrdersRepository.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.mapsearch.MapMarkerManager;
import com.quavinia.idpass.ws.api.StationsApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrdersRepositoryFactory implements Factory<MapMarkerManager> {
    private final PresenterModule module;
    private final Provider<StationsApi> ordersApi;

    public OrdersRepositoryFactory(PresenterModule module, Provider<StationsApi> ordersApi) {
        assert module != null;
        this.module = module;
        assert ordersApi != null;
        this.ordersApi = ordersApi;
    }

    @Override
    public MapMarkerManager get() {
        // The StationsApi is fetched from its provider on each call, so any caching depends on
        // that provider; a null result is rejected with a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideOrdersRepository(ordersApi.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MapMarkerManager> create(PresenterModule module, Provider<StationsApi> ordersApi) {
        return new OrdersRepositoryFactory(module, ordersApi);
    }
}
