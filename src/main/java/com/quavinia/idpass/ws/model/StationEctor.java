/*
 * Extends StationRef with a list of spots and an ectorType, both read by Gson. It writes its own
 * parcel layout, which differs from StationRef's: spots follow the name, and ectorType comes
 * before the tech id. Its own CREATOR and private Parcel constructor read that layout, so a
 * StationEctor has to be unparcelled through StationEctor.CREATOR.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Station variant that carries a list of spots and an Ector type.
 *
 * A valet station: a station with its spots. Being a StationRef, the station lists of
 * stations/getStations serve both the valet screens and the driver destinations.
 */
public class StationEctor extends StationRef implements Parcelable {

  /**
   * Starts as an empty list, so code that never sets spots iterates nothing instead of meeting
   * null.
   */
  @SerializedName("spots")
  private List<Spot> spots = new ArrayList<>();

  @SerializedName("ectorType")
  private String ectorType = null;

  public List<Spot> getSpots() {
    return spots;
  }

  public void setSpots(List<Spot> spots) {
    this.spots = spots;
  }

  public String getEctorType() {
    return ectorType;
  }

  public void setEctorType(String ectorType) {
    this.ectorType = ectorType;
  }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.getAddress(), flags);
        dest.writeString(this.getName());
        // Written as a typed list and rebuilt element by element through Spot.CREATOR.
        dest.writeTypedList(this.getSpots());
        dest.writeParcelable(this.getLocation(), flags);
        dest.writeString(this.getId());
        dest.writeValue(this.getAvailabilityStatus());
        dest.writeString(this.getType());
        dest.writeString(this.getEctorType());
        dest.writeString(this.getTechID());
    }

    public StationEctor() {
    }

    /**
     * Runs the no-argument StationRef constructor implicitly, then sets each field through the
     * inherited setters in the exact write order.
     */
    private StationEctor(Parcel in) {
        setAddress((Address) in.readParcelable(Address.class.getClassLoader()));
        setName(in.readString());
        setSpots(in.createTypedArrayList(Spot.CREATOR));
        setLocation((Location) in.readParcelable(Location.class.getClassLoader()));
        setId(in.readString());
        setAvailabilityStatus((Integer) in.readValue(Integer.class.getClassLoader()));
        setType(in.readString());
        setEctorType(in.readString());
        setTechID(in.readString());
    }

    public static final Parcelable.Creator<StationEctor> CREATOR = new Parcelable.Creator<StationEctor>() {
        @Override
        public StationEctor createFromParcel(Parcel source) {
            return new StationEctor(source);
        }

        @Override
        public StationEctor[] newArray(int size) {
            return new StationEctor[size];
        }
    };

}
