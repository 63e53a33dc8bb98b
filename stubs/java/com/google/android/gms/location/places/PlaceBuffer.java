// Stand-in for Google Play services' PlaceBuffer: the places a look-up found, with its status.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

public class PlaceBuffer implements Result {
    private final Status status;
    private List<Place> places;

    public PlaceBuffer(Status status, List<Place> places) {
        this.status = status;
        this.places = places;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public int getCount() {
        return places == null ? 0 : places.size();
    }

    /** Null past the last place; IllegalStateException once released, as a released buffer has no data. */
    public Place get(int position) {
        if (places == null) {
            throw new IllegalStateException("Buffer is closed.");
        }
        return position < places.size() ? places.get(position) : null;
    }

    public void release() {
        places = null;
    }
}
