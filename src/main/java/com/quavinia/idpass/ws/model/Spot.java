/*
 * Holds one spot read by Gson: name, details, location, id and zone id. Its parcel layout follows
 * that field order, with the location nested as its own Parcelable, and the Parcel constructor
 * reads it back in the same order.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Spot implements Parcelable {

  @SerializedName("name")
  private String name = null;

  @SerializedName("details")
  private String details = null;

  @SerializedName("location")
  private Location location = null;

  @SerializedName("id")
  private String id = null;

  @SerializedName("idZone")
  private String idZone = null;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDetails() {
    return details;
  }

  public void setDetails(String details) {
    this.details = details;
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

  public String getIdZone() {
    return idZone;
  }

  public void setIdZone(String idZone) {
    this.idZone = idZone;
  }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getName());
        dest.writeString(this.getDetails());
        // The location is nested as its own Parcelable. A null location is written as null and
        // read back as null.
        dest.writeParcelable(this.getLocation(), flags);
        dest.writeString(this.getId());
        dest.writeString(this.getIdZone());
    }

    public Spot() {
    }

    /**
     * Reads in the exact order writeToParcel writes. The four strings are told apart only by
     * position, so a new field must go at the same point in both methods.
     */
    protected Spot(Parcel in) {
        setName(in.readString());
        setDetails(in.readString());
        setLocation((Location) in.readParcelable(Location.class.getClassLoader()));
        setId(in.readString());
        setIdZone(in.readString());
    }

    public static final Parcelable.Creator<Spot> CREATOR = new Parcelable.Creator<Spot>() {
        @Override
        public Spot createFromParcel(Parcel source) {
            return new Spot(source);
        }

        @Override
        public Spot[] newArray(int size) {
            return new Spot[size];
        }
    };

}
