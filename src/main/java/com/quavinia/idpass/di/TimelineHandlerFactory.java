/*
 * Dagger-style factory for TimelineModelHandler, which ModelsModule creates from a Gson and a
 * SharedPreferences pulled from providers on each get; TimelineService and LogoutService both
 * consume this handler.
 */
package com.quavinia.idpass.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quavinia.idpass.model.travel.TimelineModelHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimelineHandlerFactory implements Factory<TimelineModelHandler> {
    private final ModelsModule module;
    private final Provider<Gson> gson;
    private final Provider<SharedPreferences> sharedPreferences;

    /**
     * These asserts run only when assertions are enabled.
     */
    public TimelineHandlerFactory(ModelsModule module, Provider<Gson> gson, Provider<SharedPreferences> sharedPreferences) {
        assert module != null;
        this.module = module;
        assert gson != null;
        this.gson = gson;
        assert sharedPreferences != null;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public TimelineModelHandler get() {
        // Dependencies resolve before the module call, Gson first; checkNotNull rejects a null
        // return with the message below.
        return Preconditions.checkNotNull(
                module.provideTimelineModelHandler(gson.get(), sharedPreferences.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TimelineModelHandler> create(ModelsModule module, Provider<Gson> gson, Provider<SharedPreferences> sharedPreferences) {
        return new TimelineHandlerFactory(module, gson, sharedPreferences);
    }
}
