package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.EligibleService2;

/**
 * Service name, then eligibility flag. The flag is written with writeValue so that null is kept.
 */
public class EligibleService extends EligibleService2 implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getService());
        dest.writeValue(getEligible());
    }

    public static final Parcelable.Creator<EligibleService> CREATOR = new Parcelable.Creator<EligibleService>() {
        @Override
        public EligibleService createFromParcel(Parcel in) {
            return new EligibleService(in);
        }

        @Override
        public EligibleService[] newArray(int size) {
            return new EligibleService[size];
        }
    };

    /**
     * Mirrors the order used in writeToParcel exactly.
     */
    protected EligibleService(Parcel in) {
        setService(in.readString());
        setEligible((Boolean) in.readValue(Boolean.class.getClassLoader()));
    }

    public EligibleService() {
        super();
    }
}
