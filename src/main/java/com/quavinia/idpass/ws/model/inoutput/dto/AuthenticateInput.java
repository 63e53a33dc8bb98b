/*
 * Request body for authentication, mapped to JSON keys by Gson annotations and built on BaseInput;
 * callers fill password, fidNumber and token through setters. Its toString writes password and
 * token as **** whenever they are set, so a logged instance shows only whether they are present.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

public class AuthenticateInput extends BaseInput {

  @SerializedName("password")
  private String password = null;

  @SerializedName("fidNumber")
  private String fidNumber = null;

  @SerializedName("token")
  private String token = null;

  public String getPassword() { return password; }

  public void setPassword(String password) { this.password = password; }

  public String getFidNumber() { return fidNumber; }

  public void setFidNumber(String fidNumber) { this.fidNumber = fidNumber; }

  public void setToken(String token) { this.token = token; }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SWGAuthenticateInput {\n");
    sb.append("    password: ").append(this.password == null ? "null" : "****").append("\n");
    sb.append("    fidNumber: ").append(formatValue(this.fidNumber)).append("\n");
    sb.append("    token: ").append(this.token == null ? "null" : "****").append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Returns "null" for null, else the value's text with each line break followed by four spaces,
   * keeping nested output indented.
   */
  private String formatValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
