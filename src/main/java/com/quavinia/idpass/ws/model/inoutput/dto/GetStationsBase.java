/*
 * Request body with a single free-form "type" string, set by setType.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

public class GetStationsBase extends BaseInput {

  @SerializedName("type")
  private String type = null;

  public void setType(String type) {
    this.type = type;
  }
}
