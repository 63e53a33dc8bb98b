/*
 * Request body with the same name, location and address keys as AddFavoriteInput. Only setters
 * exist, and every field starts null.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Location;

public class UpdateFavoriteInput extends BaseInput {

  @SerializedName("name")
  private String name = null;

  @SerializedName("location")
  private Location location = null;

  @SerializedName("address")
  private String address = null;

  public void setName(String name) {
    this.name = name;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  public void setAddress(String address) {
    this.address = address;
  }
}
