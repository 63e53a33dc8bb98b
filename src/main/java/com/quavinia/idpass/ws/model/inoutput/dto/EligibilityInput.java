/*
 * Request body with a codeRR string, a departure DateTime and a Location, all written through
 * setters.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Location;

import org.joda.time.DateTime;

public class EligibilityInput extends BaseInput {

  @SerializedName("codeRR")
  private String codeRR = null;

  /**
   * Gson ships no adapter for Joda DateTime, so how this value is written depends on how the
   * sending Gson instance is configured.
   */
  @SerializedName("departureDate")
  private DateTime departureDate = null;

  @SerializedName("location")
  private Location location = null;

  public void setCodeRR(String codeRR) {
    this.codeRR = codeRR;
  }

  public void setDepartureDate(DateTime departureDate) {
    this.departureDate = departureDate;
  }

  public void setLocation(Location location) {
    this.location = location;
  }
}
