/*
 * Request body holding only a Location under "location", null until setLocation is called.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Location;

public class EligibilityServiceInput extends BaseInput {

  @SerializedName("location")
  private Location location = null;

  public void setLocation(Location location) {
    this.location = location;
  }
}
