package com.quavinia.idpass;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.quavinia.idpass.di.ActivityInjector;
import com.quavinia.idpass.di.DaggerAppComponent;
import com.quavinia.idpass.di.PreferencesModule;
import com.quavinia.idpass.utils.GoogleApiManager;

/**
 * Builds the object graph once for the whole app and hands it to the activities, fragments, views
 * and services that inject themselves. Also starts the Google API client and keeps the analytics
 * tracker every screen reports to.
 */
public class IdPassApplication extends Application {

    // Analytics property the hits are sent to.
    private static final String TRACKING_ID = "UA-00000000-1";

    private ActivityInjector component;
    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerAppComponent.builder().storageModule(new PreferencesModule(this)).build();
        // GoogleApiManager.getInstance() throws until this has run.
        GoogleApiManager.init(this);
    }

    public ActivityInjector getComponent() {
        return component;
    }

    /**
     * Created on first use; every screen shares it, so the screen name set by the last tracked
     * screen stays on later hits.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
        }
        return tracker;
    }
}
