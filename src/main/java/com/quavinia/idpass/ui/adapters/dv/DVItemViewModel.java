/*
 * Item row model for the DV list. It holds public strings and flags that the data binding layout
 * reads, plus private stations, times and an order number that are carried through a Parcel. It
 * implements IDVItemViewModel so it can share one list with header rows, and DVItemsAdapter gives
 * its rows a click listener.
 */
package com.quavinia.idpass.ui.adapters.dv;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.TrainStation;

import org.joda.time.DateTime;

public class DVItemViewModel extends BaseObservable implements IDVItemViewModel {

    private TrainStation departureStation;
    private TrainStation arrivalStation;
    private DateTime departureTime;
    private DateTime arrivalTime;
    private String orderNumber;

    public String title;
    public String subtitle;
    public String code;
    public boolean flagged;
    public String label;
    public String detail;
    public String note;
    public boolean mandatory;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLabel() {
        return label;
    }

    public String getDetail() {
        return detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field by field,
        // so a new field goes in the same place in both.
        dest.writeParcelable(this.departureStation, flags);
        dest.writeParcelable(this.arrivalStation, flags);
        // Joda DateTime goes through Java serialization, so it comes back with its zone, and a
        // null time comes back as null.
        dest.writeSerializable(this.departureTime);
        dest.writeSerializable(this.arrivalTime);
        dest.writeString(this.orderNumber);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.code);
        // Booleans travel as one byte, 1 for true, and any non-zero byte reads back as true.
        dest.writeByte(this.flagged ? (byte) 1 : (byte) 0);
        dest.writeString(this.label);
        dest.writeString(this.detail);
        dest.writeString(this.note);
        dest.writeByte(this.mandatory ? (byte) 1 : (byte) 0);
    }

    public DVItemViewModel() {
    }

    protected DVItemViewModel(Parcel in) {
        // The TrainStation class loader lets Android find that class's Parcelable creator while
        // reading.
        this.departureStation = in.readParcelable(TrainStation.class.getClassLoader());
        this.arrivalStation = in.readParcelable(TrainStation.class.getClassLoader());
        this.departureTime = (DateTime) in.readSerializable();
        this.arrivalTime = (DateTime) in.readSerializable();
        this.orderNumber = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.code = in.readString();
        this.flagged = in.readByte() != 0;
        this.label = in.readString();
        this.detail = in.readString();
        this.note = in.readString();
        this.mandatory = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DVItemViewModel> CREATOR = new Parcelable.Creator<DVItemViewModel>() {
        @Override
        public DVItemViewModel createFromParcel(Parcel source) {
            return new DVItemViewModel(source);
        }

        @Override
        public DVItemViewModel[] newArray(int size) {
            return new DVItemViewModel[size];
        }
    };
}
