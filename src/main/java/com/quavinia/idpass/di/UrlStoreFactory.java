/*
 * Dagger-style factory for UrlStore, obtained from ModelsModule.provideUrlStore with no other
 * dependencies; a null result makes get throw a NullPointerException.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.model.urlstore.UrlStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UrlStoreFactory implements Factory<UrlStore> {
    private final ModelsModule module;

    public UrlStoreFactory(ModelsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public UrlStore get() {
        return Preconditions.checkNotNull(
                module.provideUrlStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor.
     */
    public static Factory<UrlStore> create(ModelsModule module) {
        return new UrlStoreFactory(module);
    }
}
