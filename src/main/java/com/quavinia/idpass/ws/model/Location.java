/*
 * Makes the latitude and longitude from Coordinates Parcelable, compares them in equals and
 * converts them to a Maps LatLng. The parcel writes longitude before latitude, and the protected
 * constructor reads them in that same order.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.quavinia.idpass.ws.model.base.Coordinates;

public class Location extends Coordinates implements Parcelable {

    @Override
    public boolean equals(Object o) {
        // Equal when each coordinate is null on both sides or equal by equals; a null argument
        // fails the instanceof test.
        return (o instanceof Location) &&
                (this.getLat() == null && ((Location) o).getLat() == null || this.getLat() != null && ((Location) o).getLat() != null) &&
                (this.getLat() == null || this.getLat().equals(((Location) o).getLat())) &&
                (this.getLon() == null && ((Location) o).getLon() == null || this.getLon() != null && ((Location) o).getLon() != null) &&
                (this.getLon() == null || this.getLon().equals(((Location) o).getLon()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // readValue in the constructor restores each coordinate as a Double or null.
        dest.writeValue(getLon());
        dest.writeValue(getLat());
    }

    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    protected Location(Parcel in) {
        setLon((Double) in.readValue(Double.class.getClassLoader()));
        setLat((Double) in.readValue(Double.class.getClassLoader()));
    }

    public Location() {
        super();
    }

    /**
     * LatLng takes primitive doubles, so both coordinates must be non-null here or unboxing throws
     * a NullPointerException.
     */
    public LatLng toLatLng() {
        return new LatLng(getLat(), getLon());
    }
}
