package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.Station2;

/**
 * Generic station. It shares most fields with the other station types, but each type has its own
 * parcel layout.
 */
public class Station extends Station2 implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.getAddress(), flags);
        dest.writeString(this.getName());
        dest.writeParcelable(this.getLocation(), flags);
        dest.writeString(this.getId());
        // writeValue paired with readValue keeps a null availability status as null instead of
        // failing on unboxing.
        dest.writeValue(this.getAvailabilityStatus());
        dest.writeString(this.getType());
        dest.writeString(this.getTechID());
    }

    public Station() {
    }

    protected Station(Parcel in) {
        // Reads in the same order as writeToParcel.
        setAddress((Address) in.readParcelable(Address.class.getClassLoader()));
        setName(in.readString());
        setLocation((Location) in.readParcelable(Location.class.getClassLoader()));
        setId(in.readString());
        setAvailabilityStatus((Integer) in.readValue(Integer.class.getClassLoader()));
        setType(in.readString());
        setTechID(in.readString());
    }

    public static final Parcelable.Creator<Station> CREATOR = new Parcelable.Creator<Station>() {
        @Override
        public Station createFromParcel(Parcel source) {
            return new Station(source);
        }

        @Override
        public Station[] newArray(int size) {
            return new Station[size];
        }
    };

}
