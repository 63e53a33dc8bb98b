// Stand-in for Google Play services' GroundOverlay: an overlay that a GoogleMap stand-in keeps until removed.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class GroundOverlay {
    private final Collection<GroundOverlay> owner;
    private final LatLng position;
    private float width;

    /** Built by GoogleMap.addGroundOverlay; owner is the map's list of overlays. */
    public GroundOverlay(GroundOverlayOptions options, Collection<GroundOverlay> owner) {
        this.owner = owner;
        this.position = options.getLocation();
        this.width = options.getWidth();
    }

    public LatLng getPosition() {
        return position;
    }

    /** Width in metres. */
    public void setDimensions(float width) {
        this.width = width;
    }

    public float getWidth() {
        return width;
    }

    public void remove() {
        owner.remove(this);
    }
}
