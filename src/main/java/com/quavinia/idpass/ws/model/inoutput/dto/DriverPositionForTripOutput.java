/*
 * Response with a ServiceOption under "driver" and two status strings, orderStatus and
 * driverStatus, kept as raw text. It has getters and no setters.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.ServiceOption;

public class DriverPositionForTripOutput extends Response {

  @SerializedName("driver")
  private ServiceOption driver = null;

  @SerializedName("orderStatus")
  private String orderStatus = null;

  @SerializedName("driverStatus")
  private String driverStatus = null;

  public ServiceOption getDriver() {
    return driver;
  }

  public String getOrderStatus() {
    return orderStatus;
  }

  public String getDriverStatus() {
    return driverStatus;
  }
}
