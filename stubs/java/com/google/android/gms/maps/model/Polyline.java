// Stand-in for Google Play services' Polyline: a line that a GoogleMap stand-in keeps until removed.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Polyline {
    private final Collection<Polyline> owner;
    private final PolylineOptions options;

    /** Built by GoogleMap.addPolyline; owner is the map's list of lines. */
    public Polyline(PolylineOptions options, Collection<Polyline> owner) {
        this.options = options;
        this.owner = owner;
    }

    public void remove() {
        owner.remove(this);
    }
}
