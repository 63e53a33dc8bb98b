/*
 * Holds a station's label, code, location, pnr, train number, and train departure and arrival
 * dates, read by Gson. equals compares six of these fields, leaving out the number. The dates
 * travel through the parcel as Serializable values, the location as a nested Parcelable and the
 * rest as strings, in one order shared by writeToParcel and the Parcel constructor.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class StationInformation implements Parcelable {

  /**
   * The only field equals ignores, so two objects differing only in number compare equal.
   */
  @SerializedName("number")
  private String number = null;

  @SerializedName("trainDepartureDate")
  private DateTime trainDepartureDate = null;

  @SerializedName("code")
  private String code = null;

  @SerializedName("trainArrivalDate")
  private DateTime trainArrivalDate = null;

  @SerializedName("pnr")
  private String pnr = null;

  @SerializedName("location")
  private Location location = null;

  @SerializedName("label")
  private String label = null;

  public String getNumber() {
    return number;
  }

  public void setNumber(String number) {
    this.number = number;
  }

  public DateTime getTrainDepartureDate() {
    return trainDepartureDate;
  }

  public void setTrainDepartureDate(DateTime trainDepartureDate) {
    this.trainDepartureDate = trainDepartureDate;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public DateTime getTrainArrivalDate() {
    return trainArrivalDate;
  }

  public void setTrainArrivalDate(DateTime trainArrivalDate) {
    this.trainArrivalDate = trainArrivalDate;
  }

  public String getPnr() {
    return pnr;
  }

  public void setPnr(String pnr) {
    this.pnr = pnr;
  }

  public Location getLocation() {
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

    /**
     * Walks the fields in a fixed order, code, location, label, pnr, arrival date, departure date,
     * and stops at the first mismatch. Each field takes two steps: first both values must be null
     * or both non-null, then non-null values must be equal. For example, a null code on both sides
     * passes, while null against X fails at the first step.
     */
    @Override
    public boolean equals(Object object){
        boolean result = true;
        // instanceof is false for null, so equals(null) returns false. A subclass instance can
        // still compare equal.
        if (!(object instanceof StationInformation)){
            result = false;
        } else if (!((getCode()==null && ((StationInformation) object).getCode()==null)||
                (getCode()!=null && ((StationInformation) object).getCode()!=null))){
            result = false;
        } else if (getCode()!=null && !getCode().equals(((StationInformation) object).getCode())){
            result = false;
        } else if (!((getLocation()==null && ((StationInformation) object).getLocation()==null)||
                (getLocation()!=null && ((StationInformation) object).getLocation()!=null))){
            result = false;
        } else if (getLocation()!=null && !getLocation().equals(((StationInformation) object).getLocation())){
            result = false;
        } else if (!((getLabel()==null && ((StationInformation) object).getLabel()==null)||
                (getLabel()!=null && ((StationInformation) object).getLabel()!=null))){
            result = false;
        } else if (getLabel()!=null && !getLabel().equals(((StationInformation) object).getLabel())){
            result = false;
        } else if (!((getPnr()==null && ((StationInformation) object).getPnr()==null)||
                (getPnr()!=null && ((StationInformation) object).getPnr()!=null))){
            result = false;
        } else if (getPnr()!=null && !getPnr().equals(((StationInformation) object).getPnr())){
            result = false;
        } else if (!((getTrainArrivalDate()==null && ((StationInformation) object).getTrainArrivalDate()==null)||
                (getTrainArrivalDate()!=null && ((StationInformation) object).getTrainArrivalDate()!=null))){
            result = false;
        } else if (getTrainArrivalDate()!=null && !getTrainArrivalDate().equals(((StationInformation) object).getTrainArrivalDate())){
            result = false;
        } else if (!((getTrainDepartureDate()==null && ((StationInformation) object).getTrainDepartureDate()==null)||
                (getTrainDepartureDate()!=null && ((StationInformation) object).getTrainDepartureDate()!=null))){
            result = false;
        } else if (getTrainDepartureDate()!=null && !getTrainDepartureDate().equals(((StationInformation) object).getTrainDepartureDate())){
            result = false;
        }

        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getNumber());
        // Joda DateTime is Serializable, so it goes through writeSerializable. A null date is
        // written as null and read back as null.
        dest.writeSerializable(this.getTrainDepartureDate());
        dest.writeString(this.getCode());
        dest.writeSerializable(this.getTrainArrivalDate());
        dest.writeString(this.getPnr());
        dest.writeParcelable(this.getLocation(), flags);
        dest.writeString(this.getLabel());
    }

    public StationInformation() {
    }

    /**
     * Reads in write order. The two DateTime casts sit where the two serialized values were
     * written.
     */
    protected StationInformation(Parcel in) {
        setNumber(in.readString());
        setTrainDepartureDate((DateTime) in.readSerializable());
        setCode(in.readString());
        setTrainArrivalDate((DateTime) in.readSerializable());
        setPnr(in.readString());
        setLocation((Location) in.readParcelable(Location.class.getClassLoader()));
        setLabel(in.readString());
    }

    public static final Creator<StationInformation> CREATOR = new Creator<StationInformation>() {
        @Override
        public StationInformation createFromParcel(Parcel source) {
            return new StationInformation(source);
        }

        @Override
        public StationInformation[] newArray(int size) {
            return new StationInformation[size];
        }
    };

}
