package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.LinkedReservation2;

import org.joda.time.DateTime;

/**
 * Linked booking summary made of strings and two dates. Each keeps null through the parcel.
 */
public class LinkedReservation extends LinkedReservation2 implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ref, departure location, departure date, type, arrival location, vehicle type, then
     * arrival date. The constructor reads the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getRefOrder());
        dest.writeString(getDepartureLocation());
        dest.writeSerializable(getDepartureDate());
        dest.writeString(getType());
        dest.writeString(getArrivalLocation());
        dest.writeString(getVehicleType());
        dest.writeSerializable(getArrivalDate());
    }

    public static final Parcelable.Creator<LinkedReservation> CREATOR = new Parcelable.Creator<LinkedReservation>() {
        @Override
        public LinkedReservation createFromParcel(Parcel in) {
            return new LinkedReservation(in);
        }

        @Override
        public LinkedReservation[] newArray(int size) {
            return new LinkedReservation[size];
        }
    };

    protected LinkedReservation(Parcel in) {
        setRefOrder(in.readString());
        setDepartureLocation(in.readString());
        setDepartureDate((DateTime)in.readSerializable());
        setType(in.readString());
        setArrivalLocation(in.readString());
        setVehicleType(in.readString());
        setArrivalDate((DateTime)in.readSerializable());
    }

    public LinkedReservation() {
        super();
    }
}
