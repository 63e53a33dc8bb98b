package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.CarrierInformationsFinalization2;

/**
 * Holds only a phone number and a carrier name. Either string may be null and comes back null from
 * the parcel.
 */
public class CarrierInformationsFinalization extends CarrierInformationsFinalization2 implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Phone number first, then carrier name. The constructor reads in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getPhoneNumber());
        dest.writeString(getCarrierName());
    }

    public static final Parcelable.Creator<CarrierInformationsFinalization> CREATOR = new Parcelable.Creator<CarrierInformationsFinalization>() {
        @Override
        public CarrierInformationsFinalization createFromParcel(Parcel in) {
            return new CarrierInformationsFinalization(in);
        }

        @Override
        public CarrierInformationsFinalization[] newArray(int size) {
            return new CarrierInformationsFinalization[size];
        }
    };

    protected CarrierInformationsFinalization(Parcel in) {
        setPhoneNumber(in.readString());
        setCarrierName(in.readString());
    }

    public CarrierInformationsFinalization() {
        super();
    }
}
