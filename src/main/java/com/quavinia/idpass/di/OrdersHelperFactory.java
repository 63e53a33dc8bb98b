/*
 * Dagger-style factory for MapsDirectionsService with no dependency beyond the module, whose
 * provideOrdersHelper runs on every get.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.mapsearch.MapsDirectionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrdersHelperFactory implements Factory<MapsDirectionsService> {
    private final PresenterModule module;

    public OrdersHelperFactory(PresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MapsDirectionsService get() {
        // A null from the module triggers checkNotNull's NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideOrdersHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MapsDirectionsService> create(PresenterModule module) {
        return new OrdersHelperFactory(module);
    }
}
