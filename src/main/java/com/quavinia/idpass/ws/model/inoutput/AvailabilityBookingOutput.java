package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.inoutput.dto.AvailabilityBookingOutput2;

/**
 * Parcelable wrapper for the inherited booking output, so it can pass between Android components.
 */
public class AvailabilityBookingOutput extends AvailabilityBookingOutput2 implements Parcelable {

    public AvailabilityBookingOutput() {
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
        // The write order must match the read order in the Parcel constructor, because Parcel
        // keeps no field names.
        dest.writeString(this.getRefOrder());
        dest.writeParcelable(this.getTrip(), flags);
        dest.writeValue(this.getTimeRemainingToCancelOrder());
        dest.writeValue(this.getOneClickPayment());
        // A typed list is written without class names, so reading it back needs
        // PaymentInformationsOutput.CREATOR. A null list reads back as null.
        dest.writeTypedList(this.getPaymentInformations());
    }

    protected AvailabilityBookingOutput(Parcel in) {
        this.setRefOrder(in.readString());
        this.setTrip(in.readParcelable(TripOutput.class.getClassLoader()));
        // readValue returns a boxed value, so a null written out stays null here.
        this.setTimeRemainingToCancelOrder((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setOneClickPayment((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.setPaymentInformations(in.createTypedArrayList(PaymentInformationsOutput.CREATOR));
    }

    public static final Parcelable.Creator<AvailabilityBookingOutput> CREATOR = new Parcelable.Creator<AvailabilityBookingOutput>() {
        @Override
        public AvailabilityBookingOutput createFromParcel(Parcel source) {
            return new AvailabilityBookingOutput(source);
        }

        @Override
        public AvailabilityBookingOutput[] newArray(int size) {
            return new AvailabilityBookingOutput[size];
        }
    };
}
