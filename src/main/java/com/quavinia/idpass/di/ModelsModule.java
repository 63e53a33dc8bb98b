/*
 * Builds the model-layer objects: four handlers that each receive a Gson and a SharedPreferences,
 * plus CodePromo and UrlStore, which take no arguments. Every method constructs a new object on
 * each call and keeps no state, so any reuse of one instance has to come from the caller.
 */
package com.quavinia.idpass.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quavinia.idpass.model.deeplink.CodePromo;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.model.orders.FinishedOrdersModelHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.model.travel.TimelineModelHandler;
import com.quavinia.idpass.model.urlstore.UrlStore;

public class ModelsModule {

    /**
     * The methods are package-private, so only code in com.quavinia.idpass.di, such as the
     * factories, can call them.
     */
    ProfileModelHandler provideProfileModelHandler(Gson gson, SharedPreferences preferences) {
        return new ProfileModelHandler(gson, preferences);
    }

    TimelineModelHandler provideTimelineModelHandler(Gson gson, SharedPreferences preferences) {
        return new TimelineModelHandler(gson, preferences);
    }

    FinishedOrdersModelHandler provideFinishedOrdersModelHandler(Gson gson, SharedPreferences preferences) {
        return new FinishedOrdersModelHandler(gson, preferences);
    }

    GetContentModelHandler provideGetContentModelHandler(Gson gson, SharedPreferences preferences) {
        return new GetContentModelHandler(gson, preferences);
    }

    CodePromo provideCodePromo() {
        return new CodePromo();
    }

    UrlStore provideUrlStore() {
        return new UrlStore();
    }
}
