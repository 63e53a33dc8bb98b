package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Carrier;

public class TripOutput2 {

  @SerializedName("duration")
  private Integer duration = null;

  @SerializedName("amount")
  private Integer amount = null;

  @SerializedName("carrier")
  private Carrier carrier = null;

  @SerializedName("accompanyingPersonStatus")
  private String accompanyingPersonStatus = null;

  @SerializedName("promotionalAmount")
  private Integer promotionalAmount = null;

  @SerializedName("distance")
  private Integer distance = null;

  @SerializedName("originalAmount")
  private Integer originalAmount = null;

  @SerializedName("idTrip")
  private Integer idTrip = null;

  @SerializedName("carAvailable")
  private Boolean carAvailable = null;

  @SerializedName("priceAccompanyingPerson")
  private Integer priceAccompanyingPerson = null;

  @SerializedName("vehicleType")
  private String vehicleType = null;

  public Integer getDuration() {
    return duration;
  }

  public void setDuration(Integer duration) {
    this.duration = duration;
  }

  public Integer getAmount() {
    return amount;
  }

  public void setAmount(Integer amount) {
    this.amount = amount;
  }

  public Carrier getCarrier() {
    return carrier;
  }

  public void setCarrier(Carrier carrier) {
    this.carrier = carrier;
  }

  public String getAccompanyingPersonStatus() {
    return accompanyingPersonStatus;
  }

  public void setAccompanyingPersonStatus(String accompanyingPersonStatus) {
    this.accompanyingPersonStatus = accompanyingPersonStatus;
  }

  public Integer getPromotionalAmount() {
    return promotionalAmount;
  }

  public void setPromotionalAmount(Integer promotionalAmount) {
    this.promotionalAmount = promotionalAmount;
  }

  public Integer getDistance() {
    return distance;
  }

  public void setDistance(Integer distance) {
    this.distance = distance;
  }

  public Integer getOriginalAmount() {
    return originalAmount;
  }

  public void setOriginalAmount(Integer originalAmount) {
    this.originalAmount = originalAmount;
  }

  public Integer getIdTrip() {
    return idTrip;
  }

  public void setIdTrip(Integer idTrip) {
    this.idTrip = idTrip;
  }

  public Boolean getCarAvailable() {
    return carAvailable;
  }

  public void setCarAvailable(Boolean carAvailable) {
    this.carAvailable = carAvailable;
  }

  public Integer getPriceAccompanyingPerson() {
    return priceAccompanyingPerson;
  }

  public void setPriceAccompanyingPerson(Integer priceAccompanyingPerson) {
    this.priceAccompanyingPerson = priceAccompanyingPerson;
  }

  public String getVehicleType() {
    return vehicleType;
  }

  public void setVehicleType(String vehicleType) {
    this.vehicleType = vehicleType;
  }
}
