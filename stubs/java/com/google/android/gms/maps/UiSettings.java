// Stand-in for Google Play services' UiSettings: the map's gesture and toolbar switches, which the stand-in map, drawing nothing and taking no gesture, has no use for.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
