package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.WattmobileOrder2;

import org.joda.time.DateTime;

public class WattmobileOrder extends WattmobileOrder2 implements Parcelable {

    public WattmobileOrder() {
    }

    /**
     * Twenty values are read in the same order writeToParcel writes them. Inserting or removing a
     * field on one side only would corrupt every field after it.
     */
    protected WattmobileOrder(Parcel in) {
        setMarked((Boolean) in.readValue(Boolean.class.getClassLoader()));
        setRefOrder(in.readString());
        setFullCharge((Boolean) in.readValue(Boolean.class.getClassLoader()));
        setMarkStarQuestionId((Integer) in.readValue(Integer.class.getClassLoader()));
        setCancellable((Boolean) in.readValue(Boolean.class.getClassLoader()));
        setMarkStarResponseLabel(in.readString());
        setArrivalDate((DateTime) in.readSerializable());
        setCustomerStatus(in.readString());
        setMarkedDate((DateTime) in.readSerializable());
        setRealArrivalDate((DateTime) in.readSerializable());
        setPrice(in.readString());
        setCustomerId(in.readString());
        setStation((StationWattmob) in.readParcelable(StationWattmob.class.getClassLoader()));
        setRealDepartureDate((DateTime) in.readSerializable());
        setVehicleID((Integer) in.readValue(Integer.class.getClassLoader()));
        setDepartureDate((DateTime) in.readSerializable());
        setVehicleRegistration(in.readString());
        setVehicleType(in.readString());
        int tmpStatus = in.readInt();
        // The value -1 stands for a null status. A non-negative value is an ordinal into
        // Status.values(), so reordering the constants changes how parcels are read back.
        setStatus(tmpStatus == -1 ? null : Status.values()[tmpStatus]);
        setCancellationDeadline(in.readString());
    }

    public static final Creator<WattmobileOrder> CREATOR = new Creator<WattmobileOrder>() {
        @Override
        public WattmobileOrder createFromParcel(Parcel in) {
            return new WattmobileOrder(in);
        }

        @Override
        public WattmobileOrder[] newArray(int size) {
            return new WattmobileOrder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed Boolean and Integer fields use writeValue so that null is preserved. Dates use
        // writeSerializable and the station uses writeParcelable, and both of these also carry
        // null.
        dest.writeValue(getMarked());
        dest.writeString(getRefOrder());
        dest.writeValue(getFullCharge());
        dest.writeValue(getMarkStarQuestionId());
        dest.writeValue(getCancellable());
        dest.writeString(getMarkStarResponseLabel());
        dest.writeSerializable(getArrivalDate());
        dest.writeString(getCustomerStatus());
        dest.writeSerializable(getMarkedDate());
        dest.writeSerializable(getRealArrivalDate());
        dest.writeString(getPrice());
        dest.writeString(getCustomerId());
        dest.writeParcelable(getStation(), flags);
        dest.writeSerializable(getRealDepartureDate());
        dest.writeValue(getVehicleID());
        dest.writeSerializable(getDepartureDate());
        dest.writeString(getVehicleRegistration());
        dest.writeString(getVehicleType());
        // Status is written as its ordinal, or -1 when null, matching the decoding in the
        // constructor.
        dest.writeInt(getStatus() == null ? -1 : getStatus().ordinal());
        dest.writeString(getCancellationDeadline());
    }
}
