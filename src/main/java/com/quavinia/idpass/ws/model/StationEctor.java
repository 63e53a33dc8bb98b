package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.StationEctor2;

/**
 * Station variant that carries a list of spots and an Ector type.
 */
public class StationEctor extends StationEctor2 implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.getAddress(), flags);
        dest.writeString(this.getName());
        // Spots go in as a typed list. The reader must use Spot.CREATOR at the same position, and
        // a null list comes back as null.
        dest.writeTypedList(this.getSpots());
        dest.writeParcelable(this.getLocation(), flags);
        dest.writeString(this.getId());
        dest.writeValue(this.getAvailabilityStatus());
        dest.writeString(this.getType());
        dest.writeString(this.getEctorType());
        dest.writeString(this.getTechID());
    }

    public StationEctor() {
    }

    /**
     * Private, so only CREATOR builds instances from a parcel.
     */
    private StationEctor(Parcel in) {
        setAddress((Address) in.readParcelable(Address.class.getClassLoader()));
        setName(in.readString());
        setSpots(in.createTypedArrayList(Spot.CREATOR));
        setLocation((Location) in.readParcelable(Location.class.getClassLoader()));
        setId(in.readString());
        setAvailabilityStatus((Integer) in.readValue(Integer.class.getClassLoader()));
        setType(in.readString());
        setEctorType(in.readString());
        setTechID(in.readString());
    }

    public static final Parcelable.Creator<StationEctor> CREATOR = new Parcelable.Creator<StationEctor>() {
        @Override
        public StationEctor createFromParcel(Parcel source) {
            return new StationEctor(source);
        }

        @Override
        public StationEctor[] newArray(int size) {
            return new StationEctor[size];
        }
    };

}
