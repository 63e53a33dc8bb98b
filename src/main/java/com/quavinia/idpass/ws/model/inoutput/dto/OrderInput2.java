package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.inoutput.TripInput;

import org.joda.time.DateTime;

public class OrderInput2 {

  @SerializedName("accompanyingPerson")
  private Boolean accompanyingPerson = null;

  @SerializedName("trip")
  private TripInput trip = null;

  @SerializedName("promotionalCode")
  private String promotionalCode = null;

  @SerializedName("datePickUp")
  private DateTime datePickUp = null;

  public Boolean getAccompanyingPerson() {
    return accompanyingPerson;
  }

  public void setAccompanyingPerson(Boolean accompanyingPerson) {
    this.accompanyingPerson = accompanyingPerson;
  }

  public TripInput getTrip() {
    return trip;
  }

  public void setTrip(TripInput trip) {
    this.trip = trip;
  }

  public String getPromotionalCode() {
    return promotionalCode;
  }

  public void setPromotionalCode(String promotionalCode) {
    this.promotionalCode = promotionalCode;
  }

  public DateTime getDatePickUp() {
    return datePickUp;
  }

  public void setDatePickUp(DateTime datePickUp) {
    this.datePickUp = datePickUp;
  }
}
