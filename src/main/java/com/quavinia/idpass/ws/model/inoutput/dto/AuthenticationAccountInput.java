/*
 * Request body with a userID and a token, mapped to JSON by Gson and built on BaseInput. It has no
 * getters or setters, so its values only move through reflection such as Gson's; toString prints
 * both through formatValue.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

public class AuthenticationAccountInput extends BaseInput {

  @SerializedName("userID")
  private String userID = null;

  @SerializedName("token")
  private String token = null;

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SWGAuthenticationAccountInput {\n");
    sb.append("    userID: ").append(formatValue(this.userID)).append("\n");
    sb.append("    token: ").append(formatValue(this.token)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String formatValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
