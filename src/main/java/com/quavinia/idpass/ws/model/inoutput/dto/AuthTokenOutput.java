/*
 * Response carrying userId as a boxed Integer alongside userToken. Both stay null when the JSON
 * leaves them out.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

public class AuthTokenOutput extends Response {

  @SerializedName("userId")
  private Integer userId = null;

  @SerializedName("userToken")
  private String userToken = null;

  public Integer getUserId() {
    return userId;
  }

  public String getUserToken() {
    return userToken;
  }
}
