/*
 * Makes the order described by OrderDetails Parcelable and adds an orderId that is written first.
 * writeToParcel sends 26 values in a fixed order, and the protected constructor, reached through
 * CREATOR, reads them back in that same order. Boxed numbers and flags go through writeValue so
 * that null survives, and dates go through Java serialization. Nested Carrier and
 * MeetingInformations objects travel as Parcelables, and the status enum as its ordinal.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.OrderDetails;

import org.joda.time.DateTime;

public class IdcabOrder extends OrderDetails implements Parcelable {

    //TODO: why id is needed???
    private Long orderId;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel has no field names, so inserting or moving one write here without the matching
        // change in the constructor shifts every later read onto the wrong value.
        dest.writeValue(getOrderId());
        dest.writeValue(getMarked());
        dest.writeSerializable(getDate());
        dest.writeValue(getAmount());
        dest.writeString(getRefOrder());
        dest.writeValue(getPromotionalAmount());
        dest.writeValue(getTimeRemainingToCancelOrder());
        dest.writeValue(getDistance());
        dest.writeValue(getMarkStarQuestionId());
        // Drop-off and pick-up are nested MeetingInformations parcels, and the constructor reads
        // drop-off first to match this order.
        dest.writeParcelable(getDropOff(), flags);
        dest.writeParcelable(getPickUp(), flags);
        dest.writeString(getMarkStarResponseLabel());
        dest.writeValue(getDuration());
        dest.writeString(getTypeTransaction());
        dest.writeValue(getAccompanyingPerson());
        // Carrier writes its own nine fields inside this parcel and is rebuilt through
        // Carrier.CREATOR.
        dest.writeParcelable(getCarrier(), flags);
        dest.writeValue(getOriginalAmount());
        dest.writeSerializable(getMarkedDate());
        dest.writeValue(getIdTrip());
        dest.writeValue(getPriceAccompanyingPerson());
        dest.writeSerializable(getCancelPeriod());
        dest.writeValue(getPenaltyAmount());
        dest.writeString(getBillUrl());
        // -1 encodes a null status; otherwise the ordinal is stored. The constructor maps the
        // number back through OrderStatus.values(), so its meaning follows the declaration order
        // of that enum.
        dest.writeInt(getStatus() == null ? -1 : getStatus().ordinal());
        dest.writeValue(getRefundAmount());
        dest.writeString(getVehicleType());
    }

    public static final Parcelable.Creator<IdcabOrder> CREATOR = new Parcelable.Creator<IdcabOrder>() {
        @Override
        public IdcabOrder createFromParcel(Parcel in) {
            return new IdcabOrder(in);
        }

        @Override
        public IdcabOrder[] newArray(int size) {
            return new IdcabOrder[size];
        }
    };

    protected IdcabOrder(Parcel in) {
        // orderId comes back as a Long or null, matching writeValue.
        setOrderId((Long) in.readValue(Long.class.getClassLoader()));
        setMarked((Boolean) in.readValue(Boolean.class.getClassLoader()));
        setDate((DateTime)in.readSerializable());
        setAmount((Integer) in.readValue(Integer.class.getClassLoader()));
        setRefOrder(in.readString());
        setPromotionalAmount((Integer) in.readValue(Integer.class.getClassLoader()));
        setTimeRemainingToCancelOrder((Integer) in.readValue(Integer.class.getClassLoader()));
        setDistance((Integer) in.readValue(Integer.class.getClassLoader()));
        setMarkStarQuestionId((Integer) in.readValue(Integer.class.getClassLoader()));
        setDropOff((MeetingInformations) in.readParcelable(MeetingInformations.class.getClassLoader()));
        setPickUp((MeetingInformations)in.readParcelable(MeetingInformations.class.getClassLoader()));
        setMarkStarResponseLabel(in.readString());
        setDuration((Integer) in.readValue(Integer.class.getClassLoader()));
        setTypeTransaction(in.readString());
        setAccompanyingPerson((Boolean) in.readValue(Boolean.class.getClassLoader()));
        setCarrier((Carrier)in.readParcelable(Carrier.class.getClassLoader()));
        setOriginalAmount((Integer) in.readValue(Integer.class.getClassLoader()));
        setMarkedDate((DateTime)in.readSerializable());
        setIdTrip((Integer) in.readValue(Integer.class.getClassLoader()));
        setPriceAccompanyingPerson((Integer) in.readValue(Integer.class.getClassLoader()));
        setCancelPeriod((DateTime) in.readSerializable());
        setPenaltyAmount((Integer) in.readValue(Integer.class.getClassLoader()));
        setBillUrl(in.readString());
        int status = in.readInt();
        // An ordinal outside OrderStatus.values() throws ArrayIndexOutOfBoundsException here.
        setStatus(status == -1 ? null : OrderStatus.values()[status]);
        setRefundAmount((Integer) in.readValue(Integer.class.getClassLoader()));
        setVehicleType(in.readString());
    }

    /**
     * Leaves the inherited fields as OrderDetails initializes them, with orderId null.
     */
    public IdcabOrder() {
        super();
    }
}
