package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.StationWattmob2;

/**
 * Station variant that adds access and parking text.
 */
public class StationWattmob extends StationWattmob2 implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are matched by position only, so the parcel constructor must read this exact
        // sequence: address, name, access, location, id, status, parking, type, tech id.
        dest.writeParcelable(this.getAddress(), flags);
        dest.writeString(this.getName());
        dest.writeString(this.getAccessInformations());
        dest.writeParcelable(this.getLocation(), flags);
        dest.writeString(this.getId());
        // writeValue keeps a null status as null.
        dest.writeValue(this.getAvailabilityStatus());
        dest.writeString(this.getParkingInformations());
        dest.writeString(this.getType());
        dest.writeString(this.getTechID());
    }

    public StationWattmob() {
    }

    protected StationWattmob(Parcel in) {
        setAddress((Address) in.readParcelable(Address.class.getClassLoader()));
        setName(in.readString());
        setAccessInformations(in.readString());
        setLocation((Location) in.readParcelable(Location.class.getClassLoader()));
        setId(in.readString());
        setAvailabilityStatus((Integer) in.readValue(Integer.class.getClassLoader()));
        setParkingInformations(in.readString());
        setType(in.readString());
        setTechID(in.readString());
    }

    public static final Parcelable.Creator<StationWattmob> CREATOR = new Parcelable.Creator<StationWattmob>() {
        @Override
        public StationWattmob createFromParcel(Parcel source) {
            return new StationWattmob(source);
        }

        @Override
        public StationWattmob[] newArray(int size) {
            return new StationWattmob[size];
        }
    };

}
