/*
 * Holds one route as the constructor got it: duration and distance text plus the polyline options
 * to draw it; every field is final.
 */
package com.quavinia.idpass.model.maps;

import com.google.android.gms.maps.model.PolylineOptions;

/**
 * A route from Google's Directions service: its duration, distance and line.
 */
public class DataPathGoogle {

    private final String duration;
    private final String distance;
    private final PolylineOptions polylineOptions;

    public DataPathGoogle(String duration, String distance, PolylineOptions polylineOptions) {
        this.duration = duration;
        this.distance = distance;
        this.polylineOptions = polylineOptions;
    }

    /**
     * Only the line can be read back; duration and distance have no getter.
     */
    public PolylineOptions getPolylineOptions() {
        return polylineOptions;
    }
}
