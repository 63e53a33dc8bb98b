/*
 * Adds Parcel support to BaseGetOrdersOutput, carrying only its orders list. Each element is
 * written with writeValue and read back into a new list.
 */
package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.PartnerOrders;
import com.quavinia.idpass.ws.model.inoutput.dto.BaseGetOrdersOutput;

import java.util.ArrayList;

public class GetOrdersOutput extends BaseGetOrdersOutput implements Parcelable {

    public GetOrdersOutput() {
        // Constructor
    }

    /*
    Parcelable
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every order element must be a type Parcel.writeValue can write.
        dest.writeList(this.getOrders());
    }

    protected GetOrdersOutput(Parcel in) {
        // readList fills this new list, using PartnerOrders' class loader to resolve each
        // element's class.
        ArrayList<PartnerOrders> list = new ArrayList<>();
        in.readList(list, PartnerOrders.class.getClassLoader());
        this.setOrders(list);
    }

    public static final Parcelable.Creator<GetOrdersOutput> CREATOR = new Parcelable.Creator<GetOrdersOutput>() {
        @Override
        public GetOrdersOutput createFromParcel(Parcel source) {
            return new GetOrdersOutput(source);
        }

        @Override
        public GetOrdersOutput[] newArray(int size) {
            return new GetOrdersOutput[size];
        }
    };
}
