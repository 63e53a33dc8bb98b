/*
 * Carries the state of one availability booking flow between Android components by implementing
 * Parcelable. It holds the request input, a single output, a growable list of outputs, the
 * eligibility and current payment card results, a position flag and a phone number. Callers build
 * it from an input/output pair and fill the rest through setters as results arrive. writeToParcel
 * and the Parcel constructor must write and read the fields in the same order, because Parcel data
 * carries no field names.
 */
package com.quavinia.idpass.model.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.inoutput.AvailabilityBookingInput;
import com.quavinia.idpass.ws.model.inoutput.AvailabilityBookingOutput;
import com.quavinia.idpass.ws.model.inoutput.EligibilityOutput;
import com.quavinia.idpass.ws.model.inoutput.PaymentInformationsOutput;

import java.util.ArrayList;
import java.util.List;

public class AvailabilityBookingInformations implements Parcelable {

    private AvailabilityBookingInput input;
    private AvailabilityBookingOutput output;
    /**
     * Stays null until setOutputs or addOutputs assigns it, so getOutputs can return null.
     */
    private List<AvailabilityBookingOutput> outputs;
    private EligibilityOutput eligibilityOutput;
    private PaymentInformationsOutput currentCard;
    /**
     * Written to the parcel as one byte, 1 for true and 0 for false.
     */
    private boolean isMyPosition;
    private String phoneNumber;


    /**
     * Used by Parcel to rebuild instances; createFromParcel delegates to the protected Parcel
     * constructor and newArray allocates an empty typed array.
     */
    public static final Parcelable.Creator<AvailabilityBookingInformations> CREATOR = new Parcelable.Creator<AvailabilityBookingInformations>() {
        @Override
        public AvailabilityBookingInformations createFromParcel(Parcel source) {
            return new AvailabilityBookingInformations(source);
        }

        @Override
        public AvailabilityBookingInformations[] newArray(int size) {
            return new AvailabilityBookingInformations[size];
        }
    };

    public AvailabilityBookingInformations(AvailabilityBookingInput input, AvailabilityBookingOutput output) {
        this.input = input;
        this.output = output;
    }

    public AvailabilityBookingInput getInput() {
        return input;
    }

    public void setInput(AvailabilityBookingInput input) {
        this.input = input;
    }

    public AvailabilityBookingOutput getOutput() {
        return output;
    }

    public void setOutput(AvailabilityBookingOutput output) {
        this.output = output;
    }

    /**
     * The class exposes no getter for this value; it is only carried through writeToParcel.
     */
    public void setEligibilityOutput(EligibilityOutput eligibilityOutput) {
        this.eligibilityOutput = eligibilityOutput;
    }

    public List<AvailabilityBookingOutput> getOutputs() {
        return outputs;
    }

    public void setOutputs(List<AvailabilityBookingOutput> outputs) {
        this.outputs = outputs;
    }

    /**
     * Creates the list lazily on the first call, so after addOutputs(a) on a fresh instance
     * getOutputs() returns a one-element list. Duplicates and null entries are appended as given.
     */
    public void addOutputs(AvailabilityBookingOutput output) {
        if (null == outputs) {
            outputs = new ArrayList<>();
        }

        outputs.add(output);
    }

    public boolean isMyPosition() {
        return isMyPosition;
    }

    public void setMyPosition(boolean myPosition) {
        isMyPosition = myPosition;
    }

    public PaymentInformationsOutput getCurrentCard() {
        return currentCard;
    }

    public void setCurrentCard(PaymentInformationsOutput currentCard) {
        this.currentCard = currentCard;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.input, flags);
        dest.writeParcelable(this.output, flags);
        // writeTypedList records a null list as a marker, which createTypedArrayList reads back as
        // null.
        dest.writeTypedList(this.outputs);
        dest.writeParcelable(this.eligibilityOutput, flags);
        dest.writeParcelable(this.currentCard, flags);
        dest.writeByte(this.isMyPosition ? (byte) 1 : (byte) 0);
        dest.writeString(this.phoneNumber);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; reordering one side without the
     * other shifts every later field. Each nested parcelable is loaded with its own class's
     * loader.
     */
    protected AvailabilityBookingInformations(Parcel in) {
        this.input = in.readParcelable(AvailabilityBookingInput.class.getClassLoader());
        this.output = in.readParcelable(AvailabilityBookingOutput.class.getClassLoader());
        this.outputs = in.createTypedArrayList(AvailabilityBookingOutput.CREATOR);
        this.eligibilityOutput = in.readParcelable(EligibilityOutput.class.getClassLoader());
        this.currentCard = in.readParcelable(PaymentInformationsOutput.class.getClassLoader());
        // Any nonzero byte yields true, matching the 1/0 written above.
        this.isMyPosition = in.readByte() != 0;
        this.phoneNumber = in.readString();
    }
}
