/*
 * Request body holding userId and userToken. Here userId is a String, while AuthTokenOutput reads
 * it as an Integer.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

public class AuthenticateNiemeBase extends BaseInput {

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("userToken")
  private String userToken = null;

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setUserToken(String userToken) {
    this.userToken = userToken;
  }
}
