/*
 * Adds its own address fields to IdcabAddressDetails and makes the whole object Parcelable. The
 * parcel carries addressLine, the inherited label, location and complete address, and then city.
 * The protected constructor, reached through CREATOR, reads them in that same order.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.IdcabAddressDetails;

public class IdcabAddress extends IdcabAddressDetails implements Parcelable {

    private String addressLine;
    private String city;
    private String name;
    private String id;

    public String getAddressLine() {
        return addressLine;
    }

    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests on city, labelAddress, location and completeAddress; addressLine is not
        // compared. For each field, both sides must be null or both non-null, and then equals is
        // checked. Example: two addresses with city "Lyon" and all other compared fields null are
        // equal even if their addressLine values differ.
        return (o instanceof IdcabAddress) &&
                (this.getCity() == null && ((IdcabAddress) o).getCity() == null || this.getCity() != null && ((IdcabAddress) o).getCity() != null) &&
                (this.getCity() == null || this.getCity().equals(((IdcabAddress) o).getCity())) &&
                (this.getLabelAddress() == null && ((IdcabAddress) o).getLabelAddress() == null || this.getLabelAddress() != null && ((IdcabAddress) o).getLabelAddress() != null) &&
                (this.getLabelAddress() == null || this.getLabelAddress().equals(((IdcabAddress) o).getLabelAddress())) &&
                (this.getLocation() == null && ((IdcabAddress) o).getLocation() == null || this.getLocation() != null && ((IdcabAddress) o).getLocation() != null) &&
                (this.getLocation() == null || this.getLocation().equals(((IdcabAddress) o).getLocation())) &&
                (this.getCompleteAddress() == null && ((IdcabAddress) o).getCompleteAddress() == null || this.getCompleteAddress() != null && ((IdcabAddress) o).getCompleteAddress() != null) &&
                (this.getCompleteAddress() == null || this.getCompleteAddress().equals(((IdcabAddress) o).getCompleteAddress()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: addressLine, labelAddress, location, completeAddress, city. The constructor must
        // read in this same order, because a Parcel holds no field names.
        dest.writeString(getAddressLine());
        dest.writeString(getLabelAddress());
        // location is nested as a Parcelable, and a null location is read back as null.
        dest.writeParcelable(getLocation(), flags);
        dest.writeString(getCompleteAddress());
        dest.writeString(getCity());

    }

    public static final Parcelable.Creator<IdcabAddress> CREATOR = new Parcelable.Creator<IdcabAddress>() {
        @Override
        public IdcabAddress createFromParcel(Parcel in) {
            return new IdcabAddress(in);
        }

        @Override
        public IdcabAddress[] newArray(int size) {
            return new IdcabAddress[size];
        }
    };

    protected IdcabAddress(Parcel in) {
        setAddressLine(in.readString());
        setLabelAddress(in.readString());
        // Location's class loader lets readParcelable find Location.CREATOR.
        setLocation(in.readParcelable(Location.class.getClassLoader()));
        setCompleteAddress(in.readString());
        setCity(in.readString());
    }

    public IdcabAddress() {
        super();
    }
}
