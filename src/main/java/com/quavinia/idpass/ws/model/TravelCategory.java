package com.quavinia.idpass.ws.model;

import com.google.gson.annotations.SerializedName;

/**
 * Holds only a phone number, with a setter but no getter.
 */
public class TravelCategory {

  @SerializedName("phoneNumber")
  private String phoneNumber = null;

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }
}
