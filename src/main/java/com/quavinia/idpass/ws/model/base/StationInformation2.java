package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Location;

import org.joda.time.DateTime;

public class StationInformation2 {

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
}
