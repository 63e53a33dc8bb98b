package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.EligibilitySuggestion2;

/**
 * The eligible flag goes through writeValue, so a null Boolean stays null rather than becoming
 * false.
 */
public class EligibilitySuggestion extends EligibilitySuggestion2 implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eligible, codeRR, then codeIATA. The constructor reads in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getEligible());
        dest.writeString(getCodeRR());
        dest.writeString(getCodeIATA());
    }

    public static final Parcelable.Creator<EligibilitySuggestion> CREATOR = new Parcelable.Creator<EligibilitySuggestion>() {
        @Override
        public EligibilitySuggestion createFromParcel(Parcel in) {
            return new EligibilitySuggestion(in);
        }

        @Override
        public EligibilitySuggestion[] newArray(int size) {
            return new EligibilitySuggestion[size];
        }
    };

    protected EligibilitySuggestion(Parcel in) {
        setEligible((Boolean) in.readValue(Boolean.class.getClassLoader()));
        setCodeRR(in.readString());
        setCodeIATA(in.readString());
    }

    public EligibilitySuggestion() {
        super();
    }
}
