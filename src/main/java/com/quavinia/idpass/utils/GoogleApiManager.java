/*
 * Holds one process-wide GoogleApiClient built for location services and the Places geo-data API.
 * init must run before getInstance, which throws IllegalStateException otherwise. Calling init
 * again replaces the instance with a new client. Callers register connection callbacks through
 * connect and later release them with disconnectAndUnregister.
 */
package com.quavinia.idpass.utils;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;

/**
 * Utility class to handle Google Api connecting and disconnecting
 */

public class GoogleApiManager {

    private final GoogleApiClient client;
    private static GoogleApiManager instance;

    public GoogleApiClient getClient() {
        return client;
    }

    public static GoogleApiManager init(Context context) {
        instance = new GoogleApiManager(context);
        return instance;
    }

    public static GoogleApiManager getInstance(){
        if(instance == null){
            throw new IllegalStateException("No instance of GoogleApi, init it please");
        }
        return instance;
    }

    private GoogleApiManager(Context context) {
        // A connection failure is only logged here; no retry is attempted.
        client = new GoogleApiClient.Builder(context)
                .addOnConnectionFailedListener(connectionResult -> Log.d("GoogleApi", "onConnectionFailed: Connection Google API Failed"))
                .addApi(LocationServices.API)
                .addApi(Places.GEO_DATA_API)
                .build();
    }

    public void connect(GoogleApiClient.ConnectionCallbacks callback){
        this.client.registerConnectionCallbacks(callback);
        this.client.connect();
    }

    public boolean isConnected(){
        return this.client.isConnected();
    }

    public void disconnect(){
        if(isConnected())
            this.client.disconnect();
    }

    /**
     * When the client is not connected this does nothing at all, so the callback stays registered
     * in that case.
     */
    public void disconnectAndUnregister(GoogleApiClient.ConnectionCallbacks callback){
        if(isConnected()) {
            if (this.client.isConnectionCallbacksRegistered(callback))
                this.client.unregisterConnectionCallbacks(callback);

            this.client.disconnect();
        }
    }
}
