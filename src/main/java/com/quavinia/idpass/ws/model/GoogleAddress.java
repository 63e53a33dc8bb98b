package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.utils.meeting.MeetingProvider;
import com.quavinia.idpass.ws.model.base.GoogleAddress2;

/**
 * Address that also serves as a MeetingProvider. location is held here, not in the base class, and
 * is parcelled with the other fields.
 */
public class GoogleAddress extends GoogleAddress2 implements Parcelable, MeetingProvider {

    private Location location = null;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Types are written as a string list and read back with createStringArrayList. The order must
     * match the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(getTypes());
        dest.writeString(getId());
        dest.writeString(getLabel());
        dest.writeParcelable(getLocation(), flags);
    }

    public static final Parcelable.Creator<GoogleAddress> CREATOR = new Parcelable.Creator<GoogleAddress>() {
        @Override
        public GoogleAddress createFromParcel(Parcel in) {
            return new GoogleAddress(in);
        }

        @Override
        public GoogleAddress[] newArray(int size) {
            return new GoogleAddress[size];
        }
    };

    protected GoogleAddress(Parcel in) {
        setTypes(in.createStringArrayList());
        setId(in.readString());
        setLabel(in.readString());
        setLocation(in.readParcelable(Location.class.getClassLoader()));
    }

    public GoogleAddress() {
        super();
    }

    /**
     * MeetingProvider
     */
    @Override
    public MeetingInformations getMeetingInformations() {
        // Builds a new MeetingInformations from this address on every call.
        return new MeetingInformations(this);
    }
}
