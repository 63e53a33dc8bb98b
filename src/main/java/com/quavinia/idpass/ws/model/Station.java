/*
 * Holds one station read by Gson: address, name, location, id, availability status, type and tech
 * id. Every field starts null. The parcel carries the seven fields in declaration order, with
 * address and location nested as Parcelables, and the Parcel constructor reads them back in that
 * order.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Station implements Parcelable {

  @SerializedName("address")
  private Address address = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("location")
  private Location location = null;

  @SerializedName("id")
  private String id = null;

  /**
   * An Integer rather than int, so a missing status stays null and can be told apart from a status
   * of 0.
   */
  @SerializedName("availabilityStatus")
  private Integer availabilityStatus = null;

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
        dest.writeParcelable(this.getLocation(), flags);
        dest.writeString(this.getId());
        // writeValue keeps a null status as null, and readValue with the Integer loader returns it
        // for the cast in the Parcel constructor.
        dest.writeValue(this.getAvailabilityStatus());
        dest.writeString(this.getType());
        dest.writeString(this.getTechID());
    }

    public Station() {
    }

    /**
     * Reads in the order writeToParcel writes. Name, id, type and tech id are strings told apart
     * only by position.
     */
    protected Station(Parcel in) {
        setAddress((Address) in.readParcelable(Address.class.getClassLoader()));
        setName(in.readString());
        setLocation((Location) in.readParcelable(Location.class.getClassLoader()));
        setId(in.readString());
        setAvailabilityStatus((Integer) in.readValue(Integer.class.getClassLoader()));
        setType(in.readString());
        setTechID(in.readString());
    }

    public static final Parcelable.Creator<Station> CREATOR = new Parcelable.Creator<Station>() {
        @Override
        public Station createFromParcel(Parcel source) {
            return new Station(source);
        }

        @Override
        public Station[] newArray(int size) {
            return new Station[size];
        }
    };

}
