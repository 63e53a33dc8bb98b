/*
 * Holds whether a request is immediate and which vehicle type it names, bound by Gson to
 * "demandeImmediate" and "vehicleType". The Boolean is a wrapper, so an absent key leaves null
 * rather than false.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;

public class ImmediateRequest {

  @SerializedName("demandeImmediate")
  private Boolean demandeImmediate = null;

  @SerializedName("vehicleType")
  private String vehicleType = null;

  public Boolean getDemandeImmediate() {
    return demandeImmediate;
  }

  public void setDemandeImmediate(Boolean demandeImmediate) {
    this.demandeImmediate = demandeImmediate;
  }

  public String getVehicleType() {
    return vehicleType;
  }

  public void setVehicleType(String vehicleType) {
    this.vehicleType = vehicleType;
  }


}
