package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.OrderOutputFinalization2;

/**
 * Finalization result carrying the trip and the order reference.
 */
public class OrderOutputFinalization extends OrderOutputFinalization2 implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The trip is written first, then the reference. The parcel constructor reads in this
        // order, so both must change together.
        dest.writeParcelable(getTrip(), flags);
        dest.writeString(getRefOrder());
    }

    public OrderOutputFinalization() {
    }

    protected OrderOutputFinalization(Parcel in) {
        setTrip((TripOutputFinalization) in.readParcelable(TripOutputFinalization.class.getClassLoader()));
        setRefOrder(in.readString());
    }

    public static final Parcelable.Creator<OrderOutputFinalization> CREATOR = new Parcelable.Creator<OrderOutputFinalization>() {
        @Override
        public OrderOutputFinalization createFromParcel(Parcel source) {
            return new OrderOutputFinalization(source);
        }

        @Override
        public OrderOutputFinalization[] newArray(int size) {
            return new OrderOutputFinalization[size];
        }
    };

}
