package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.utils.TimeUtils;
import com.quavinia.idpass.ws.model.base.Carrier2;

import org.joda.time.DateTime;

/**
 * Integer and Boolean fields go through writeValue, so a null survives the round trip instead of
 * becoming 0 or false.
 */
public class Carrier extends Carrier2 implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getCancelFeesLastMinute());
        dest.writeString(getPhoneNumber());
        dest.writeString(getCarrierName());
        dest.writeValue(getOrderTimeLimitLastMinute());
        dest.writeSerializable(getCancelTimeLimit());
        dest.writeValue(getLastMinute());
        dest.writeValue(getOrderDelayImmediateDeparture());
        dest.writeSerializable(getDatePickUp());
        dest.writeValue(getSurtaxLastMinute());
    }

    public static final Parcelable.Creator<Carrier> CREATOR = new Parcelable.Creator<Carrier>() {
        @Override
        public Carrier createFromParcel(Parcel in) {
            return new Carrier(in);
        }

        @Override
        public Carrier[] newArray(int size) {
            return new Carrier[size];
        }
    };

    /**
     * Reads back in write order. Each cast must match the type written, or a ClassCastException is
     * thrown.
     */
    protected Carrier(Parcel in) {
        setCancelFeesLastMinute((Integer) in.readValue(Integer.class.getClassLoader()));
        setPhoneNumber(in.readString());
        setCarrierName(in.readString());
        setOrderTimeLimitLastMinute((Integer) in.readValue(Integer.class.getClassLoader()));
        setCancelTimeLimit((DateTime)in.readSerializable());
        setLastMinute((Boolean) in.readValue(Boolean.class.getClassLoader()));
        setOrderDelayImmediateDeparture((Integer) in.readValue(Integer.class.getClassLoader()));
        setDatePickUp((DateTime)in.readSerializable());
        setSurtaxLastMinute((Integer) in.readValue(Integer.class.getClassLoader()));
    }

    public Carrier() {
        super();
    }

    /**
     * Uses the immediate-departure order delay, with 1 passed to TimeUtils.atLeast as the lower
     * bound.
     */
    public int getPositionOrDefault() {
        return TimeUtils.atLeast(getOrderDelayImmediateDeparture(), 1);
    }
}
