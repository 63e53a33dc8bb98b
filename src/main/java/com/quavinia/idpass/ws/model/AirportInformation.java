package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.AirportInformation2;

import org.joda.time.DateTime;

/**
 * Airport stop parcelled field by field. The order in writeToParcel and in the Parcel constructor
 * must stay identical.
 */
public class AirportInformation extends AirportInformation2 implements Parcelable {

    /**
     * Equal when code, location, label and both plane dates match, each being null on both sides
     * or equal. The number is not compared.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof AirportInformation) &&
                (this.getCode() == null && ((AirportInformation) o).getCode() == null ||
                this.getCode() != null && ((AirportInformation) o).getCode() != null) &&
                (this.getCode() == null || this.getCode().equals(((AirportInformation) o).getCode())) &&
                (this.getLocation() == null && ((AirportInformation) o).getLocation() == null ||
                this.getLocation() != null && ((AirportInformation) o).getLocation() != null) &&
                (this.getLocation() == null || this.getLocation().equals(((AirportInformation) o).getLocation())) &&
                (this.getLabel() == null && ((AirportInformation) o).getLabel() == null ||
                this.getLabel() != null && ((AirportInformation) o).getLabel() != null) &&
                (this.getLabel() == null || this.getLabel().equals(((AirportInformation) o).getLabel())) &&
                (this.getPlaneArrivalDate() == null && ((AirportInformation) o).getPlaneArrivalDate() == null ||
                this.getPlaneArrivalDate() != null && ((AirportInformation) o).getPlaneArrivalDate() != null) &&
                (this.getPlaneArrivalDate() == null || this.getPlaneArrivalDate().equals(((AirportInformation) o).getPlaneArrivalDate())) &&
                (this.getPlaneDepartureDate() == null && ((AirportInformation) o).getPlaneDepartureDate() == null ||
                this.getPlaneDepartureDate() != null && ((AirportInformation) o).getPlaneDepartureDate() != null) &&
                (this.getPlaneDepartureDate() == null || this.getPlaneDepartureDate().equals(((AirportInformation) o).getPlaneDepartureDate()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads these back by position, so swapping two writes silently puts
     * values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getNumber());
        dest.writeString(getCode());
        dest.writeSerializable(getPlaneDepartureDate());
        dest.writeParcelable(getLocation(), flags);
        dest.writeString(getLabel());
        dest.writeSerializable(getPlaneArrivalDate());
    }

    public static final Parcelable.Creator<AirportInformation> CREATOR = new Parcelable.Creator<AirportInformation>() {
        @Override
        public AirportInformation createFromParcel(Parcel in) {
            return new AirportInformation(in);
        }

        @Override
        public AirportInformation[] newArray(int size) {
            return new AirportInformation[size];
        }
    };

    /**
     * Reads in exactly the write order. A null location or date comes back as null.
     */
    protected AirportInformation(Parcel in) {
        setNumber(in.readString());
        setCode(in.readString());
        setPlaneDepartureDate((DateTime)in.readSerializable());
        setLocation(in.readParcelable(Location.class.getClassLoader()));
        setLabel(in.readString());
        setPlaneArrivalDate((DateTime)in.readSerializable());
    }

    public AirportInformation() {
        super();
    }
}
