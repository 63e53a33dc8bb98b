package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.Spot2;

/**
 * Spot within a zone, parcelled with its name, details, location, id and zone id.
 */
public class Spot extends Spot2 implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order matches the parcel constructor. Changing one side alone shifts every
        // later field.
        dest.writeString(this.getName());
        dest.writeString(this.getDetails());
        dest.writeParcelable(this.getLocation(), flags);
        dest.writeString(this.getId());
        dest.writeString(this.getIdZone());
    }

    public Spot() {
    }

    protected Spot(Parcel in) {
        setName(in.readString());
        setDetails(in.readString());
        setLocation((Location) in.readParcelable(Location.class.getClassLoader()));
        setId(in.readString());
        setIdZone(in.readString());
    }

    public static final Parcelable.Creator<Spot> CREATOR = new Parcelable.Creator<Spot>() {
        @Override
        public Spot createFromParcel(Parcel source) {
            return new Spot(source);
        }

        @Override
        public Spot[] newArray(int size) {
            return new Spot[size];
        }
    };

}
