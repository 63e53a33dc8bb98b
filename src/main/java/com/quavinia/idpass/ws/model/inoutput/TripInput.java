/*
 * Parcelable, Gson-mapped trip request that holds drop-off and pick-up meeting points and a
 * vehicle type. writeToParcel writes drop-off, then pick-up, then vehicle type, and the parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * change together.
 */
package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.MeetingInformations;

public class TripInput implements Parcelable {

  @SerializedName("dropOff")
  private MeetingInformations dropOff = null;

  @SerializedName("pickUp")
  private MeetingInformations pickUp = null;

  @SerializedName("vehicleType")
  private String vehicleType = null;

  public MeetingInformations getDropOff() {
    return dropOff;
  }

  public void setDropOff(MeetingInformations dropOff) {
    this.dropOff = dropOff;
  }

  public MeetingInformations getPickUp() {
    return pickUp;
  }

  public void setPickUp(MeetingInformations pickUp) {
    this.pickUp = pickUp;
  }

  public String getVehicleType() {
    return vehicleType;
  }

  public void setVehicleType(String vehicleType) {
    this.vehicleType = vehicleType;
  }

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This write order is the parcel format. A null meeting point is written as a null
        // parcelable and read back as null.
        dest.writeParcelable(getDropOff(), flags);
        dest.writeParcelable(getPickUp(), flags);
        dest.writeString(getVehicleType());
    }

    public TripInput() {
        super();
    }

    /**
     * Instiatiate an object with data from a parcel.
     *
     * @param in The parcel to parse.
     */
    protected TripInput(final Parcel in) {
        super();
        // Reads in exactly the write order. Both meeting points share one type, so a mismatch in
        // order would swap drop-off and pick-up silently instead of failing.
        setDropOff((MeetingInformations) in.readParcelable(MeetingInformations.class.getClassLoader()));
        setPickUp((MeetingInformations) in.readParcelable(MeetingInformations.class.getClassLoader()));
        setVehicleType(in.readString());
    }

    /**
     * The creator instance used by Android to get an instance from the parcel of his template.
     **/
    public static final Creator<TripInput> CREATOR = new Creator<TripInput>() {
        public TripInput createFromParcel(final Parcel in) {
            return new TripInput(in);
        }

        public TripInput[] newArray(final int size) {
            return new TripInput[size];
        }
    };
}
