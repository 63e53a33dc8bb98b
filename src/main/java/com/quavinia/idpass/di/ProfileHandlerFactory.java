/*
 * Dagger-style factory for ProfileModelHandler, which ModelsModule builds from a Gson and a
 * SharedPreferences fetched from their providers at each get; many API clients and services in
 * this document take this handler.
 */
package com.quavinia.idpass.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quavinia.idpass.model.profile.ProfileModelHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileHandlerFactory implements Factory<ProfileModelHandler> {
    private final ModelsModule module;
    private final Provider<Gson> gson;
    private final Provider<SharedPreferences> sharedPreferences;

    public ProfileHandlerFactory(ModelsModule module, Provider<Gson> gson, Provider<SharedPreferences> sharedPreferences) {
        assert module != null;
        this.module = module;
        assert gson != null;
        this.gson = gson;
        assert sharedPreferences != null;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public ProfileModelHandler get() {
        // Gson is resolved first, then SharedPreferences; a null handler from the module becomes a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideProfileModelHandler(gson.get(), sharedPreferences.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProfileModelHandler> create(ModelsModule module, Provider<Gson> gson, Provider<SharedPreferences> sharedPreferences) {
        return new ProfileHandlerFactory(module, gson, sharedPreferences);
    }
}
