/*
 * Immutable Parcelable that pairs a timeline reservation item with an eligibility service result
 * and a flag, so the three can be passed together between Android components. All fields are final
 * and set once, either by the public constructor or by the Parcel constructor, and the class has
 * no setters. writeToParcel and the Parcel constructor share one fixed order: eligibility result,
 * then item, then the flag byte.
 */
package com.quavinia.idpass.model.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.TimelineReservation;
import com.quavinia.idpass.ws.model.inoutput.EligibilityServiceOutput;

public class ReservationInformationDV implements Parcelable {

    /**
     * Either reference may be null; writeParcelable and readParcelable carry null through
     * unchanged.
     */
    private final EligibilityServiceOutput elibilityServiceOutput;
    private final TimelineReservation item;
    private final boolean isToResa;

    /**
     * The argument order differs from the parcel order: the flag comes first here but is written
     * last.
     */
    public ReservationInformationDV(boolean isToResa, TimelineReservation item, EligibilityServiceOutput eligibilityServiceOutput) {
        this.isToResa = isToResa;
        this.item = item;
        this.elibilityServiceOutput = eligibilityServiceOutput;
    }

    public EligibilityServiceOutput getElibilityServiceOutput() {
        return elibilityServiceOutput;
    }

    public TimelineReservation getItem() {
        return this.item;
    }

    public boolean isToResa() {
        return isToResa;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.elibilityServiceOutput, flags);
        dest.writeParcelable(this.item, flags);
        // The boolean is stored as one byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        dest.writeByte(this.isToResa ? (byte) 1 : (byte) 0);
    }

    /**
     * The final fields can be assigned here because this is a constructor; the reads must follow
     * the write order above.
     */
    protected ReservationInformationDV(Parcel in) {
        this.elibilityServiceOutput = in.readParcelable(EligibilityServiceOutput.class.getClassLoader());
        this.item = in.readParcelable(TimelineReservation.class.getClassLoader());
        this.isToResa = in.readByte() != 0;
    }

    public static final Creator<ReservationInformationDV> CREATOR = new Creator<ReservationInformationDV>() {
        @Override
        public ReservationInformationDV createFromParcel(Parcel source) {
            return new ReservationInformationDV(source);
        }

        @Override
        public ReservationInformationDV[] newArray(int size) {
            return new ReservationInformationDV[size];
        }
    };

}
