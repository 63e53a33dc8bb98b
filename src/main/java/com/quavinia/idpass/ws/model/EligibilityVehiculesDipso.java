/*
 * Adds Parcelable support to ImmediateRequest without holding fields of its own. writeToParcel
 * sends the demandeImmediate flag through writeValue, so a null flag survives, and then
 * vehicleType as a string. The protected constructor, reached through CREATOR, reads them back in
 * that order.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.ImmediateRequest;

public class EligibilityVehiculesDipso extends ImmediateRequest implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getDemandeImmediate());
        dest.writeString(getVehicleType());
    }

    public static final Parcelable.Creator<EligibilityVehiculesDipso> CREATOR = new Parcelable.Creator<EligibilityVehiculesDipso>() {
        @Override
        public EligibilityVehiculesDipso createFromParcel(Parcel in) {
            return new EligibilityVehiculesDipso(in);
        }

        @Override
        public EligibilityVehiculesDipso[] newArray(int size) {
            return new EligibilityVehiculesDipso[size];
        }
    };

    protected EligibilityVehiculesDipso(Parcel in) {
        setDemandeImmediate((Boolean) in.readValue(Boolean.class.getClassLoader()));
        setVehicleType(in.readString());
    }

    /**
     * Leaves both inherited fields as ImmediateRequest initializes them.
     */
    public EligibilityVehiculesDipso() {
        super();
    }
}
