package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.inoutput.dto.AvailabilityBookingInput2;

/**
 * Parcelable wrapper that adds an enabled flag to the inherited booking input, so it can pass
 * between Android components.
 */
public class AvailabilityBookingInput extends AvailabilityBookingInput2 implements Parcelable {

    private boolean enabled;

    public AvailabilityBookingInput() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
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
        // Parcel stores no field names. The write order here must match the read order in the
        // Parcel constructor, or values land in the wrong fields.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        // writeValue keeps a null Boolean as null, which a primitive write could not.
        dest.writeValue(this.getImmediateDeparture());
        dest.writeValue(this.getBookingMode());
        dest.writeParcelable(this.getOrder(), flags);
    }

    protected AvailabilityBookingInput(Parcel in) {
        // Any non-zero byte reads back as true.
        this.enabled = in.readByte() != 0;
        this.setImmediateDeparture((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.setBookingMode((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.setOrder(in.readParcelable(OrderInput.class.getClassLoader()));
    }

    public static final Parcelable.Creator<AvailabilityBookingInput> CREATOR = new Parcelable.Creator<AvailabilityBookingInput>() {
        @Override
        public AvailabilityBookingInput createFromParcel(Parcel source) {
            return new AvailabilityBookingInput(source);
        }

        @Override
        public AvailabilityBookingInput[] newArray(int size) {
            return new AvailabilityBookingInput[size];
        }
    };
}
