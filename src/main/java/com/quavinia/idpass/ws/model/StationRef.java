/*
 * Describes a station or airport reference read by Gson, or built from one leg of a
 * TimelineReservation. The type string drives isTrain and isAirport. getMeetingInformations passes
 * this object to MeetingInformations, whose constructor picks its airport or station slot from
 * those same checks. The parcel carries the eight JSON fields, then the train number, read back in
 * the same order by the Parcel constructor.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.utils.meeting.MeetingProvider;

/**
 * Station reference that can provide a meeting. It also holds a train number, the one field without
 * a @SerializedName, parcelled last.
 */
public class StationRef implements Parcelable, MeetingProvider {

    /**
     * Package-private, so same-package code can set it without the setter. The reservation
     * constructor fills it only for an arrival leg. Otherwise it stays null.
     */
    String trainNumber = null;

  @SerializedName("address")
  private Address address = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("location")
  private Location location = null;

  @SerializedName("id")
  private String id = null;

  @SerializedName("availabilityStatus")
  private Integer availabilityStatus = null;

  @SerializedName("type")
  private String type = null;

  /**
   * A Boolean, so a missing value stays null. It travels through writeValue and readValue to keep
   * that null.
   */
  @SerializedName("serviceIdcab")
  private Boolean serviceIdcab = null;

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

  public Boolean getServiceIdcab() {
    return serviceIdcab;
  }

  public void setServiceIdcab(Boolean serviceIdcab) {
    this.serviceIdcab = serviceIdcab;
  }

  public String getTechID() {
    return techID;
  }

  public void setTechID(String techID) {
    this.techID = techID;
  }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String _trainNumber) {
        trainNumber = _trainNumber;
    }

    public StationRef() {
    }

    /**
     * Reads the nine values in the order writeToParcel writes them, train number last.
     */
    protected StationRef(Parcel _in) {
        setAddress((Address) _in.readParcelable(Address.class.getClassLoader()));
        setName(_in.readString());
        setLocation((Location) _in.readParcelable(Location.class.getClassLoader()));
        setId(_in.readString());
        setAvailabilityStatus((Integer) _in.readValue(Integer.class.getClassLoader()));
        setType(_in.readString());
        setServiceIdcab((Boolean) _in.readValue(Boolean.class.getClassLoader()));
        setTechID(_in.readString());
        trainNumber = _in.readString();
    }

    public static final Creator<StationRef> CREATOR = new Creator<StationRef>() {
        @Override
        public StationRef createFromParcel(Parcel _in) {
            return new StationRef(_in);
        }

        @Override
        public StationRef[] newArray(int _size) {
            return new StationRef[_size];
        }
    };

    /**
     * A departure ref is built from the reservation's departure leg and an arrival ref from its
     * arrival leg. Only the arrival ref gets a train number. The type is always TRAIN, so isTrain
     * is true and getMeetingInformations fills a station slot.
     */
    public StationRef(TimelineReservation _voyage, boolean _isDeparture){

        // Selon sens de déplacement, présentation différente
        TravelInformation infoGare;
        if (_isDeparture) {
            infoGare = _voyage.getDeparture();
        } else {
            infoGare = _voyage.getArrival();
        }

        // Composition de la station
        this.setName(infoGare.getLabel());
        this.setId(infoGare.getCodeRR());
        this.setLocation(infoGare.getLocation());
        if (!_isDeparture){
            // Conserve le dernier segment du numéro de train
            String[] tmpStr = _voyage.getTrainNumber().split("/");
            // split drops trailing empty pieces, so 1234/5678 gives 5678, 1234/ gives 1234, and a
            // number without a slash is kept whole. A null train number throws
            // NullPointerException here.
            this.setTrainNumber(tmpStr[tmpStr.length - 1]);
        }
        this.setType("TRAIN");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _parcel, int _flags) {
        _parcel.writeParcelable(this.getAddress(), _flags);
        _parcel.writeString(this.getName());
        _parcel.writeParcelable(this.getLocation(), _flags);
        _parcel.writeString(this.getId());
        _parcel.writeValue(this.getAvailabilityStatus());
        _parcel.writeString(this.getType());
        _parcel.writeValue(this.getServiceIdcab());
        _parcel.writeString(this.getTechID());
        _parcel.writeString(trainNumber);
    }

    /**
     * The literal is the receiver, so a null type gives false rather than an exception. The match
     * is case-sensitive.
     */
    public boolean isTrain() {
        if ("TRAIN".equals(getType()))
            return true;
        return false;
    }

    /**
     * Same null-tolerant, case-sensitive check as isTrain. A ref cannot be both, since the type
     * holds one value.
     */
    public boolean isAirport(){
        if ("AIRPORT".equals(this.getType()))
            return true;
        return false;
    }

    /**
     * Builds a new object on each call, so each one carries its own construction time.
     */
    @Override
    public MeetingInformations getMeetingInformations() {
        return new MeetingInformations(this);
    }

}
