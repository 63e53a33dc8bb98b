package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;

public class OrderCategory2 {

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
