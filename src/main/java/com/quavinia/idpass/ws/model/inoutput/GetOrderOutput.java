/*
 * Adds Parcel support to BaseGetOrderOutput. It writes the order followed by the inherited
 * warnings, error and message, and the constructor reads the four values back in that order.
 */
package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.IdcabOrder;
import com.quavinia.idpass.ws.model.inoutput.dto.BaseGetOrderOutput;

public class GetOrderOutput extends BaseGetOrderOutput implements Parcelable {

    public GetOrderOutput() {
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
        dest.writeParcelable(this.getOrder(), flags);
        // A null warnings list is written as -1 and comes back null from createStringArrayList.
        dest.writeStringList(this.getWarnings());
        dest.writeString(this.getError());
        dest.writeString(this.getMessage());
    }

    protected GetOrderOutput(Parcel in) {
        // readParcelable yields the stored object, cast to IdcabOrder.
        this.setOrder((IdcabOrder) in.readParcelable(IdcabOrder.class.getClassLoader()));
        this.setWarnings(in.createStringArrayList());
        this.setError(in.readString());
        this.setMessage(in.readString());
    }

    /**
     * Creator is reached without the Parcelable prefix because this class implements Parcelable.
     */
    public static final Creator<GetOrderOutput> CREATOR = new Creator<GetOrderOutput>() {
        @Override
        public GetOrderOutput createFromParcel(Parcel in) {
            return new GetOrderOutput(in);
        }

        @Override
        public GetOrderOutput[] newArray(int size) {
            return new GetOrderOutput[size];
        }
    };

}
