/*
 * Station kinds with their icons, looked up by type string; the combined TRAIN,AIRPORT kind has no
 * icon and stores 0.
 */
package com.quavinia.idpass.utils;

import com.quavinia.idpass.R;

import java.util.HashMap;
import java.util.Map;

public enum StationType {

    TRAIN("TRAIN", R.drawable.gare),
    AIRPORT("AIRPORT", R.drawable.aeroport),
    TRAIN_AIRPORT("TRAIN,AIRPORT");


    private final String type;
    private final int drawable;

    StationType(String type) {
        this(type, 0);
    }

    StationType(String type, int drawable) {
        this.type = type;
        this.drawable = drawable;
        // Registration goes into a nested holder map because an enum constructor cannot touch the
        // enum's own static fields.
        StationTypeLookup.byType.put(type, this);
    }

    public String getType() {
        return type;
    }

    public int getDrawable() {
        return this.drawable;
    }

    public static int getDrawable(String stationType) {
        // Returns 0 both for the combined kind and for any unknown or null type.
        return StationTypeLookup.byType.containsKey(stationType) ?
               StationTypeLookup.byType.get(stationType).getDrawable() : 0;
    }

    private static class StationTypeLookup {
        private static Map<String, StationType> byType = new HashMap<>();
    }
}
