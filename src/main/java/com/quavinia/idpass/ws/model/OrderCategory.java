package com.quavinia.idpass.ws.model;

import com.google.gson.annotations.SerializedName;

/**
 * Holds only an id and a trip id, with setters but no getters.
 */
public class OrderCategory {

  @SerializedName("id")
  private Integer id = null;

  @SerializedName("idTrip")
  private Integer idTrip = null;

  public void setId(Integer id) {
    this.id = id;
  }

  public void setIdTrip(Integer idTrip) {
    this.idTrip = idTrip;
  }
}
