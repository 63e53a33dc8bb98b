package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.TripOutputFinalization2;

import org.joda.time.DateTime;

public class TripOutputFinalization extends TripOutputFinalization2 implements Parcelable {

    public TripOutputFinalization() {}

    /**
     * Sixteen values are read in the exact order writeToParcel writes them. Boxed fields go
     * through readValue, so a null Integer or Boolean comes back as null rather than 0 or false.
     */
    protected TripOutputFinalization(Parcel in) {
        setAmount((Integer) in.readValue(Integer.class.getClassLoader()));
        setPromotionalAmount((Integer) in.readValue(Integer.class.getClassLoader()));
        setDistance((Integer) in.readValue(Integer.class.getClassLoader()));
        setDropOff((MeetingInformations) in.readParcelable(MeetingInformations.class.getClassLoader()));
        setPlaneDateTime((DateTime) in.readSerializable());
        setPickUp((MeetingInformations) in.readParcelable(MeetingInformations.class.getClassLoader()));
        setOrderDelayImmediateDeparture((Integer) in.readValue(Integer.class.getClassLoader()));
        setDuration((Integer) in.readValue(Integer.class.getClassLoader()));
        int tmpTypeTransaction = in.readInt();
        // The value -1 marks a null transaction type. Any other value indexes values(), so it
        // depends on the enum declaration order being the same on both sides.
        setTypeTransaction(tmpTypeTransaction == -1 ? null : TransactionType.values()[tmpTypeTransaction]);
        setAccompanyingPerson((Boolean) in.readValue(Boolean.class.getClassLoader()));
        setCarrierInfos((CarrierInformationsFinalization) in.readParcelable(CarrierInformationsFinalization.class.getClassLoader()));
        setOriginalAmount((Integer) in.readValue(Integer.class.getClassLoader()));
        setIdTrip((Integer) in.readValue(Integer.class.getClassLoader()));
        setPriceAccompanyingPerson((Integer) in.readValue(Integer.class.getClassLoader()));
        setTrainDateTime((DateTime) in.readSerializable());
        setStatus(in.readString());
    }

    public static final Creator<TripOutputFinalization> CREATOR = new Creator<TripOutputFinalization>() {
        @Override
        public TripOutputFinalization createFromParcel(Parcel in) {
            return new TripOutputFinalization(in);
        }

        @Override
        public TripOutputFinalization[] newArray(int size) {
            return new TripOutputFinalization[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each boxed value, which lets null amounts survive the
        // round trip.
        dest.writeValue(getAmount());
        dest.writeValue(getPromotionalAmount());
        dest.writeValue(getDistance());
        dest.writeParcelable(getDropOff(), flags);
        dest.writeSerializable(getPlaneDateTime());
        dest.writeParcelable(getPickUp(), flags);
        dest.writeValue(getOrderDelayImmediateDeparture());
        dest.writeValue(getDuration());
        // Null is written as -1 and any other value as its ordinal. For example, the second
        // constant is written as 1 and read back as values()[1].
        dest.writeInt(getTypeTransaction() == null ? -1 : getTypeTransaction().ordinal());
        dest.writeValue(getAccompanyingPerson());
        dest.writeParcelable(getCarrierInfos(), flags);
        dest.writeValue(getOriginalAmount());
        dest.writeValue(getIdTrip());
        dest.writeValue(getPriceAccompanyingPerson());
        dest.writeSerializable(getTrainDateTime());
        dest.writeString(getStatus());
    }
}
