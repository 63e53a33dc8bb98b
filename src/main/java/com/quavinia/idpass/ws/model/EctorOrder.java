package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.utils.options.ServiceOption;
import com.quavinia.idpass.ws.model.base.EctorOrder2;

import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * Order parcelled by position. orderId is held here rather than in the base class and is written
 * first.
 */
public class EctorOrder extends EctorOrder2 implements Parcelable {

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
        dest.writeValue(getOrderId());
        dest.writeString(getArrivalPhoneNumber());
        dest.writeSerializable(getCareStart());
        dest.writeString(getRefOrder());
        dest.writeParcelable(getDepartureZone(), flags);
        dest.writeString(getArrivalFlight());
        dest.writeString(getNumberplate());
        dest.writeString(getDepartureFlight());
        dest.writeSerializable(getCareEnd());
        dest.writeSerializable(getArrivalDate());
        dest.writeParcelable(getArrivalParkingValet(), flags);
        dest.writeParcelable(getArrivalSpot(), flags);
        dest.writeValue(getPrice());
        dest.writeParcelable(getDepartureSpot(), flags);
        dest.writeParcelable(getArrivalZone(), flags);
        dest.writeList(getOptions());
        dest.writeParcelable(getDepartureParkingValet(), flags);
        dest.writeSerializable(getDepartureDate());
        // Status is stored as its ordinal, with -1 for null, so writer and reader depend on the
        // same Status declaration order.
        dest.writeInt(getStatus() == null ? -1 : getStatus().ordinal());
        dest.writeString(getCarModel());
    }

    public static final Parcelable.Creator<EctorOrder> CREATOR = new Parcelable.Creator<EctorOrder>() {
        @Override
        public EctorOrder createFromParcel(Parcel in) {
            return new EctorOrder(in);
        }

        @Override
        public EctorOrder[] newArray(int size) {
            return new EctorOrder[size];
        }
    };

    /**
     * Reads in exactly the write order. Any field added to writeToParcel needs a read at the
     * matching position here.
     */
    protected EctorOrder(Parcel in) {
        setOrderId((Long) in.readValue(Long.class.getClassLoader()));
        setArrivalPhoneNumber(in.readString());
        setCareStart((DateTime)in.readSerializable());
        setRefOrder(in.readString());
        setDepartureZone((Station)in.readParcelable(Station.class.getClassLoader()));
        setArrivalFlight(in.readString());
        setNumberplate(in.readString());
        setDepartureFlight(in.readString());
        setCareEnd((DateTime)in.readSerializable());
        setArrivalDate((DateTime)in.readSerializable());
        setArrivalParkingValet((ParkingValet) in.readParcelable(ParkingValet.class.getClassLoader()));
        setArrivalSpot((Spot)in.readParcelable(Spot.class.getClassLoader()));
        setPrice((Integer) in.readValue(Integer.class.getClassLoader()));
        setDepartureSpot((Spot)in.readParcelable(Spot.class.getClassLoader()));
        setArrivalZone((Station)in.readParcelable(Station.class.getClassLoader()));
        // Fills a fresh list, so getOptions is never null on an unparcelled order.
        ArrayList<Option> options = new ArrayList<>();
        in.readList(options, Option.class.getClassLoader());
        setOptions(options);
        setDepartureParkingValet((ParkingValet) in.readParcelable(ParkingValet.class.getClassLoader()));
        setDepartureDate((DateTime)in.readSerializable());
        int status = in.readInt();
        // -1 maps back to null. Any other value indexes Status.values().
        setStatus(status == -1 ? null : Status.values()[status]);
        setCarModel(in.readString());

    }

    public EctorOrder() {
        super();
    }

    /**
     * Returns the first option whose id equals the cancel-insurance service id, or null if none
     * matches. Options must be non-null because the loop iterates them directly.
     */
    public Option findCancelInsuranceOption() {
        Option option = null;
        for(Option optionOrder : this.getOptions()){
            if(ServiceOption.CANCEL_INSURANCE.getId().equals(optionOrder.getId())) {
                option = optionOrder;
                break;
            }
        }
        return option;
    }
}
