/*
 * Keeps the Application passed in at construction and returns its default SharedPreferences from
 * providePreferences, which PreferencesFactory calls on each get.
 */
package com.quavinia.idpass.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesModule {
    private Application application;

    /**
     * Construit le module des préférences
     *
     * @param application l'application
     */
    public PreferencesModule(Application application) {
        this.application = application;
    }

    SharedPreferences providePreferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }
}
