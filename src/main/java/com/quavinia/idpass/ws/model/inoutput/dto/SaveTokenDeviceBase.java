/*
 * Request body carrying one token string under "token", null until setToken.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

public class SaveTokenDeviceBase extends BaseInput {

  @SerializedName("token")
  private String token = null;

  public void setToken(String token) {
    this.token = token;
  }
}
