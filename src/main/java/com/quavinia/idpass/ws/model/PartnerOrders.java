/*
 * Adds a Parcelable layout to the partner orders response: warnings, name, orders, error and
 * message, in that order in both directions.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.PartnerOrdersResponse;

public class PartnerOrders extends PartnerOrdersResponse implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.getWarnings());
        dest.writeString(this.getName());
        // Written as a typed list and rebuilt element by element through Order.CREATOR, so each
        // entry comes back as an Order.
        dest.writeTypedList(this.getOrders());
        dest.writeString(this.getError());
        dest.writeString(this.getMessage());
    }

    public PartnerOrders() {
    }

    /**
     * Reads in the order writeToParcel writes. Swapping two string reads would silently exchange
     * those fields.
     */
    protected PartnerOrders(Parcel in) {
        setWarnings(in.createStringArrayList());
        setName(in.readString());
        setOrders(in.createTypedArrayList(Order.CREATOR));
        setError(in.readString());
        setMessage(in.readString());
    }

    public static final Parcelable.Creator<PartnerOrders> CREATOR = new Parcelable.Creator<PartnerOrders>() {
        @Override
        public PartnerOrders createFromParcel(Parcel source) {
            return new PartnerOrders(source);
        }

        @Override
        public PartnerOrders[] newArray(int size) {
            return new PartnerOrders[size];
        }
    };

}
