/*
 * Response exposing two URL strings, url and callbackUrl, through getters. Both are null when the
 * server omits them.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

public class ZipcarRegistrationTokenOutput extends Response {

  @SerializedName("url")
  private String url = null;

  @SerializedName("callbackUrl")
  private String callbackUrl = null;

  public String getUrl() {
    return url;
  }

  public String getCallbackUrl() {
    return callbackUrl;
  }
}
