package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;

public class TravelCategory2 {

  @SerializedName("phoneNumber")
  private String phoneNumber = null;

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }
}
