/*
 * Extends SwgTimelineReservation with seven public mirror fields, origin, destination,
 * outboundTravel, returnTravel, date, time and code, plus a synced flag. copyTo links two
 * reservations by writing each one's base fields into the other's mirror fields. copy turns the
 * mirror fields back into the base fields of a new reservation. The parcel carries the seven
 * mirror values, then six base values, read back in the same order.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.SwgTimelineReservation;

public class TimelineReservation extends SwgTimelineReservation implements Parcelable {

    /**
     * Only the exact lowercase text retour counts. A null sens gives false.
     */
    public boolean isReturn() {
        if ("retour".equals(getSens()))
            return true;
        return false;
    }

	/**
	 * Returns null unless both travel fields are set. Each mirror field becomes a base field of
	 * the copy: code to refOrderDV, destination to refOrder, time to type, outbound travel to
	 * arrival, return travel to departure, origin to sens, date to train number. Both travel
	 * values must be TravelInformation for the casts to succeed.
	 */
	public TimelineReservation copy() {
		if (returnTravel != null && outboundTravel != null) {
			TimelineReservation voyage = new TimelineReservation();
			voyage.setRefOrderDV(this.code);
			voyage.setRefOrder(this.destination);
			voyage.setType(this.time);
            voyage.setArrival((TravelInformation) this.outboundTravel);
            voyage.setDeparture((TravelInformation) this.returnTravel);
			voyage.setSens(this.origin);
			voyage.setTrainNumber(this.date);
			return voyage;
		} else {
			return null;
		}
	}

	// Copie les champs de base de chaque réservation dans les champs complémentaires de l'autre
	public void copyTo(TimelineReservation voyage) {
		// After a.copyTo(b), a.copy() rebuilds b's base fields, because this block and copy use
		// inverse mappings. For example, b's sens goes to a's origin here and back to the copy's
		// sens there.
		this.origin = voyage.getSens();
		this.destination = voyage.getRefOrder();
		this.outboundTravel = voyage.getArrival();
        this.returnTravel = voyage.getDeparture();
		this.date = voyage.getTrainNumber();
		this.time = voyage.getType();
		this.code = voyage.getRefOrderDV();
		this.synced = true;

        // The second half mirrors the first in the other direction, so after the call both objects
        // hold each other's base values and both are marked synced.
        voyage.setOrigin(this.getSens());
        voyage.setDestination(this.getRefOrder());
        voyage.setOutboundTravel(this.getArrival());
        voyage.setReturnTravel(this.getDeparture());
        voyage.setDate(this.getTrainNumber());
        // The other instance takes time from this one's type and code from this one's RefOrderDV.
        voyage.setTime(this.getType());
        voyage.setCode(this.getRefOrderDV());
        voyage.setSynced(true);
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The seven mirror values come first, then six base values. The Parcel constructor reads
        // them in this same order.
        dest.writeString(this.origin);
        dest.writeString(this.destination);
        dest.writeParcelable(this.outboundTravel, flags);
        dest.writeParcelable(this.returnTravel, flags);
		dest.writeString(this.date);
		dest.writeString(this.time);
		dest.writeString(this.code);
        dest.writeString(this.getSens());
        dest.writeString(this.getRefOrder());
        dest.writeParcelable(this.getArrival(), flags);
        dest.writeParcelable(this.getDeparture(), flags);
        dest.writeString(this.getTrainNumber());
        dest.writeString(this.getType());
        dest.writeString(this.getRefOrderDV());
    }

    public TimelineReservation() {
        super();
    }

    /**
     * Reads in write order. The travel fields are rebuilt with the TravelInformation class loader.
     */
    protected TimelineReservation(Parcel in) {
        this.origin = in.readString();
        this.destination = in.readString();
        this.outboundTravel = in.readParcelable(TravelInformation.class.getClassLoader());
        this.returnTravel = in.readParcelable(TravelInformation.class.getClassLoader());
		this.date = in.readString();
        this.time = in.readString();
		this.code = in.readString();
        setSens(in.readString());
        setRefOrder(in.readString());
        setArrival((TravelInformation) in.readParcelable(TravelInformation.class.getClassLoader()));
        setDeparture((TravelInformation) in.readParcelable(TravelInformation.class.getClassLoader()));
        setTrainNumber(in.readString());
        setType(in.readString());
        setRefOrderDV(in.readString());
    }

    public static final Parcelable.Creator<TimelineReservation> CREATOR = new Parcelable.Creator<TimelineReservation>() {
        @Override
        public TimelineReservation createFromParcel(Parcel source) {
            return new TimelineReservation(source);
        }

        @Override
        public TimelineReservation[] newArray(int size) {
            return new TimelineReservation[size];
        }
    };

    /**
     * False until copyTo or setSynced sets it.
     */
    private boolean synced;
    public String origin;
    public String destination;
    /**
     * Typed as Parcelable, but copy casts it to TravelInformation.
     */
    public Parcelable outboundTravel;
    public Parcelable returnTravel;
    public String date;
    public String time;
    public String code;

    public Parcelable getOutboundTravel() {
        return outboundTravel;
    }

    public Parcelable getReturnTravel() {
        return returnTravel;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getCode() {
        return code;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setOutboundTravel(Parcelable outboundTravel) {
        this.outboundTravel = outboundTravel;
    }

    public void setReturnTravel(Parcelable returnTravel){
        this.returnTravel = returnTravel;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean getSynced(){
        return synced;
    }

    public void setSynced(boolean s) {
        synced = s;
    }
}
