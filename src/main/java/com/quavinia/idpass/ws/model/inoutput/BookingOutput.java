/*
 * Adds Parcel support to BookingOutput2, whose priceWithoutWelcome and order fields it writes and
 * reads back. The two values go in the same order in both methods.
 */
package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.EctorOrder;
import com.quavinia.idpass.ws.model.inoutput.dto.BookingOutput2;

public class BookingOutput extends BookingOutput2 implements Parcelable {

    public BookingOutput() {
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
        // writeValue tags the Integer, so a null price reads back as null.
        dest.writeValue(this.getPriceWithoutWelcome());
        dest.writeParcelable(this.getOrder(), flags);
    }

    protected BookingOutput(Parcel in) {
        this.setPriceWithoutWelcome((Integer) in.readValue(Integer.class.getClassLoader()));
        // EctorOrder's class loader resolves the class name stored with the order.
        this.setOrder(in.readParcelable(EctorOrder.class.getClassLoader()));
    }

    public static final Parcelable.Creator<BookingOutput> CREATOR = new Parcelable.Creator<BookingOutput>() {
        @Override
        public BookingOutput createFromParcel(Parcel source) {
            return new BookingOutput(source);
        }

        @Override
        public BookingOutput[] newArray(int size) {
            return new BookingOutput[size];
        }
    };
}
