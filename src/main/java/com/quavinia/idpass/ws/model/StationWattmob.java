/*
 * Holds a station read by Gson with nine fields: address, name, accessInformations, location, id,
 * availability status, parkingInformations, type and tech id. All fields start null. The parcel
 * carries them in declaration order, with address and location nested as Parcelables, and the
 * Parcel constructor reads them back in that order. It does not extend StationRef, so it has no
 * isTrain or isAirport checks and supplies no meeting information.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StationWattmob implements Parcelable {

  @SerializedName("address")
  private Address address = null;

  @SerializedName("name")
  private String name = null;

  /**
   * Free text kept apart from parkingInformations. Both are plain strings in the parcel, so only
   * their position in the layout tells them apart.
   */
  @SerializedName("accessInformations")
  private String accessInformations = null;

  @SerializedName("location")
  private Location location = null;

  @SerializedName("id")
  private String id = null;

  /**
   * An Integer, so a missing status stays null instead of reading as 0.
   */
  @SerializedName("availabilityStatus")
  private Integer availabilityStatus = null;

  @SerializedName("parkingInformations")
  private String parkingInformations = null;

  @SerializedName("type")
  private String type = null;

  @SerializedName("techID")
  private String techID = null;

  public Address getAddress() {
    return address;
  }

  public void setAddress(Address address) {
    this.address = address;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getAccessInformations() {
    return accessInformations;
  }

  public void setAccessInformations(String accessInformations) {
    this.accessInformations = accessInformations;
  }

  public Location getLocation() {
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public Integer getAvailabilityStatus() {
    return availabilityStatus;
  }

  public void setAvailabilityStatus(Integer availabilityStatus) {
    this.availabilityStatus = availabilityStatus;
  }

  public String getParkingInformations() {
    return parkingInformations;
  }

  public void setParkingInformations(String parkingInformations) {
    this.parkingInformations = parkingInformations;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getTechID() {
    return techID;
  }

  public void setTechID(String techID) {
    this.techID = techID;
  }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.getAddress(), flags);
        dest.writeString(this.getName());
        dest.writeString(this.getAccessInformations());
        dest.writeParcelable(this.getLocation(), flags);
        dest.writeString(this.getId());
        // writeValue keeps a null status as null across the parcel, and readValue returns it for
        // the Integer cast.
        dest.writeValue(this.getAvailabilityStatus());
        dest.writeString(this.getParkingInformations());
        dest.writeString(this.getType());
        dest.writeString(this.getTechID());
    }

    public StationWattmob() {
    }

    /**
     * Reads in write order. Seven of the nine values are strings identified only by position, so a
     * new field must be added at the same point in both methods.
     */
    protected StationWattmob(Parcel in) {
        setAddress((Address) in.readParcelable(Address.class.getClassLoader()));
        setName(in.readString());
        setAccessInformations(in.readString());
        setLocation((Location) in.readParcelable(Location.class.getClassLoader()));
        setId(in.readString());
        setAvailabilityStatus((Integer) in.readValue(Integer.class.getClassLoader()));
        setParkingInformations(in.readString());
        setType(in.readString());
        setTechID(in.readString());
    }

    public static final Parcelable.Creator<StationWattmob> CREATOR = new Parcelable.Creator<StationWattmob>() {
        @Override
        public StationWattmob createFromParcel(Parcel source) {
            return new StationWattmob(source);
        }

        @Override
        public StationWattmob[] newArray(int size) {
            return new StationWattmob[size];
        }
    };

}
