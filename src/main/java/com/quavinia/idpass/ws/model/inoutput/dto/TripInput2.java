package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.MeetingInformations;

public class TripInput2 {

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
}
