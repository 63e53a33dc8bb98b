/*
 * Wraps an android.location.Address so it can be passed as its own Parcelable type; the address is
 * written and read back as a single nested parcelable.
 */
package com.quavinia.idpass.model.reservation;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;

public class MyLocationAddress implements Parcelable {

    /**
     * Package-private and replaceable through setAddress; may be null, which writeParcelable and
     * readParcelable carry through as null.
     */
    Address address;

    public MyLocationAddress(Address address) {
        this.address = address;
    }

    protected MyLocationAddress(Parcel in) {
        address = in.readParcelable(Address.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(address, flags);
    }

    public static final Creator<MyLocationAddress> CREATOR = new Creator<MyLocationAddress>() {
        @Override
        public MyLocationAddress createFromParcel(Parcel in) {
            return new MyLocationAddress(in);
        }

        @Override
        public MyLocationAddress[] newArray(int size) {
            return new MyLocationAddress[size];
        }
    };

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
