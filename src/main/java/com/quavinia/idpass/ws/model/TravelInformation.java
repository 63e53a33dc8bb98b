/*
 * Adds Android Parcel support to the inherited travel information fields. writeToParcel writes
 * seven values in a fixed order: label city, codeRR, location, label, departure date, linked
 * reservations and arrival date. The Parcel constructor reads them back in that same order, so
 * moving a line on either side shifts every later read.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.SwgTravelInformation;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class TravelInformation extends SwgTravelInformation implements Parcelable {

    public TravelInformation() {}

    protected TravelInformation(Parcel in) {
        setLabelCity(in.readString());
        setCodeRR(in.readString());
        setLocation((Location) in.readParcelable(Location.class.getClassLoader()));
        setLabel(in.readString());
        setDepartureDate((DateTime) in.readSerializable());
        // readList fills a list supplied by the caller, so a new empty ArrayList is created first
        // and then passed to setLinkedReservation.
        ArrayList<LinkedReservation> linkedReservations = new ArrayList<LinkedReservation>();
        in.readList(linkedReservations, LinkedReservation.class.getClassLoader());
        setLinkedReservation(linkedReservations);
        setArrivalDate((DateTime) in.readSerializable());
    }

    public static final Creator<TravelInformation> CREATOR = new Creator<TravelInformation>() {
        @Override
        public TravelInformation createFromParcel(Parcel in) {
            return new TravelInformation(in);
        }

        @Override
        public TravelInformation[] newArray(int size) {
            return new TravelInformation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getLabelCity());
        dest.writeString(getCodeRR());
        dest.writeParcelable(getLocation(), flags);
        dest.writeString(getLabel());
        dest.writeSerializable(getDepartureDate());
        // writeList stores each element as a generic value, so each item must be of a type
        // Parcel.writeValue can handle.
        dest.writeList(getLinkedReservation());
        dest.writeSerializable(getArrivalDate());
    }
}
