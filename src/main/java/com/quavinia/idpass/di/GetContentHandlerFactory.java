/*
 * Dagger-style factory for GetContentModelHandler, which ModelsModule builds from a Gson and a
 * SharedPreferences fetched from providers at each get.
 */
package com.quavinia.idpass.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetContentHandlerFactory implements Factory<GetContentModelHandler> {
    private final ModelsModule module;
    private final Provider<Gson> gson;
    private final Provider<SharedPreferences> sharedPreferences;

    public GetContentHandlerFactory(ModelsModule module, Provider<Gson> gson, Provider<SharedPreferences> sharedPreferences) {
        assert module != null;
        this.module = module;
        assert gson != null;
        this.gson = gson;
        assert sharedPreferences != null;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public GetContentModelHandler get() {
        // Gson is resolved before SharedPreferences; if the module returns null, checkNotNull
        // throws a NullPointerException with the message below instead of handing null to injected
        // classes.
        return Preconditions.checkNotNull(
                module.provideGetContentModelHandler(gson.get(), sharedPreferences.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GetContentModelHandler> create(ModelsModule module, Provider<Gson> gson, Provider<SharedPreferences> sharedPreferences) {
        return new GetContentHandlerFactory(module, gson, sharedPreferences);
    }
}
