/*
 * Request body with one string, "version", written through its only setter.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

public class ApiVersionBase extends BaseInput {

  @SerializedName("version")
  private String version = null;

  public void setVersion(String version) {
    this.version = version;
  }
}
