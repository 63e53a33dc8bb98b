package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.inoutput.dto.OrderInput2;

import org.joda.time.DateTime;

/**
 * Parcelable form of OrderInput2. writeToParcel and the parcel constructor must handle the four
 * fields in the same order.
 */
public class OrderInput extends OrderInput2 implements Parcelable {
    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeValue records a null, so a missing accompanying-person flag reads back as null, not
        // false.
        dest.writeValue(getAccompanyingPerson());
        dest.writeParcelable(getTrip(), flags);
        dest.writeString(getPromotionalCode());
        // The DateTime goes through Java serialization, and a null date reads back as null.
        dest.writeSerializable(getDatePickUp());
    }

    public OrderInput() {
        super();
    }

    /**
     * Instiatiate an object with data from a parcel.
     *
     * @param in The parcel to parse.
     */
    protected OrderInput(final Parcel in) {
        super();
        setAccompanyingPerson((Boolean) in.readValue(Boolean.class.getClassLoader()));
        setTrip((TripInput) in.readParcelable(TripInput.class.getClassLoader()));
        setPromotionalCode(in.readString());
        setDatePickUp((DateTime) in.readSerializable());
    }

    /**
     * The creator instance used by Android to get an instance from the parcel of his template.
     **/
    public static final Creator<OrderInput> CREATOR = new Creator<OrderInput>() {
        public OrderInput createFromParcel(final Parcel in) {
            return new OrderInput(in);
        }

        public OrderInput[] newArray(final int size) {
            return new OrderInput[size];
        }
    };
}
