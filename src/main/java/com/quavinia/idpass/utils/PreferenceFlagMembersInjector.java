/*
 * Dagger members injector that sets the sharedPreferences field of PreferenceFlag from a provider
 * on each injectMembers call.
 */
package com.quavinia.idpass.utils;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferenceFlagMembersInjector implements MembersInjector<PreferenceFlag> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public PreferenceFlagMembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
        // The assert runs only when Java assertions are enabled.
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static MembersInjector<PreferenceFlag> create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new PreferenceFlagMembersInjector(sharedPreferencesProvider);
    }

    @Override
    public void injectMembers(PreferenceFlag instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call makes a fresh get, and whether it returns the same SharedPreferences every
        // time depends on the provider.
        instance.sharedPreferences = sharedPreferencesProvider.get();
    }
}
