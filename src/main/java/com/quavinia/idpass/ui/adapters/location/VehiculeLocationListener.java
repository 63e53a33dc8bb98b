/*
 * Receives the location option whose row the user tapped.
 */
package com.quavinia.idpass.ui.adapters.location;

public interface VehiculeLocationListener {
    void onLocationSelected(LocationOption location);
}
