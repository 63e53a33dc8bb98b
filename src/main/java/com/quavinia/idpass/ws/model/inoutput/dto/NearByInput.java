/*
 * Request body pairing a Location with a "type" string. Both start null and are written only
 * through setters.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Location;

public class NearByInput extends BaseInput {

  @SerializedName("location")
  private Location location = null;

  @SerializedName("type")
  private String type = null;

  public void setLocation(Location location) {
    this.location = location;
  }

  public void setType(String type) {
    this.type = type;
  }
}
