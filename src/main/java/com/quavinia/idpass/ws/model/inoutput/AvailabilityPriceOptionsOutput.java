package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.Option;
import com.quavinia.idpass.ws.model.inoutput.dto.AvailabilityPriceOptionsOutput2;

/**
 * Parcelable form of the price options output.
 */
public class AvailabilityPriceOptionsOutput extends AvailabilityPriceOptionsOutput2 implements Parcelable {

    public AvailabilityPriceOptionsOutput() {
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
        // The three nullable Integers go first, then options, warnings, error and message. The
        // Parcel constructor must read them in this same order.
        dest.writeValue(this.getPercentWelcome());
        dest.writeValue(this.getPrice());
        dest.writeValue(this.getPriceWithoutWelcome());
        // Options are rebuilt with Option.CREATOR. A null list comes back null, not empty.
        dest.writeTypedList(this.getOptions());
        // Warnings also keep the difference between null and an empty list.
        dest.writeStringList(this.getWarnings());
        dest.writeString(this.getError());
        dest.writeString(this.getMessage());
    }

    protected AvailabilityPriceOptionsOutput(Parcel in) {
        this.setPercentWelcome((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setPrice((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setPriceWithoutWelcome((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setOptions(in.createTypedArrayList(Option.CREATOR));
        this.setWarnings(in.createStringArrayList());
        this.setError(in.readString());
        this.setMessage(in.readString());
    }

    public static final Parcelable.Creator<AvailabilityPriceOptionsOutput> CREATOR = new Parcelable.Creator<AvailabilityPriceOptionsOutput>() {
        @Override
        public AvailabilityPriceOptionsOutput createFromParcel(Parcel source) {
            return new AvailabilityPriceOptionsOutput(source);
        }

        @Override
        public AvailabilityPriceOptionsOutput[] newArray(int size) {
            return new AvailabilityPriceOptionsOutput[size];
        }
    };
}
