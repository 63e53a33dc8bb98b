/*
 * Response body for authentication, read from JSON by Gson through the SerializedName keys and
 * built on Response. Every field starts null, so null means the key was absent or null in the
 * JSON. Getters expose only part of the fields; customerTitle, authenticated, numClient,
 * phoneNumber and tokenExpireDate appear only in toString. toString lays the fields out one per
 * line and uses formatValue so multi-line values, such as the nested Address, stay indented under
 * their label.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Address;

import org.joda.time.DateTime;

public class AuthenticateOutput extends Response {

  @SerializedName("customerTitle")
  private String customerTitle = null;

  /**
   * Boxed Boolean with three states: true, false, or null when the response did not carry the key;
   * unboxing it while null throws NullPointerException.
   */
  @SerializedName("authenticated")
  private Boolean authenticated = null;

  @SerializedName("numClient")
  private String numClient = null;

  @SerializedName("address")
  private Address address = null;

  @SerializedName("fidNumber")
  private String fidNumber = null;

  @SerializedName("cardType")
  private String cardType = null;

  /**
   * Boxed Integer, null when absent; getUserID returns it as is, so callers must check for null
   * before unboxing.
   */
  @SerializedName("userID")
  private Integer userID = null;

  @SerializedName("birthDate")
  private DateTime birthDate = null;

  @SerializedName("customerName")
  private String customerName = null;

  @SerializedName("phoneNumber")
  private String phoneNumber = null;

  @SerializedName("mobilePhone")
  private String mobilePhone = null;

  @SerializedName("customerFirstName")
  private String customerFirstName = null;

  @SerializedName("tokenExpireDate")
  private DateTime tokenExpireDate = null;

  @SerializedName("email")
  private String email = null;

  @SerializedName("iuc")
  private String iuc = null;

  @SerializedName("generatedToken")
  private String generatedToken = null;

  public Address getAddress() { return address; }

  public String getFidNumber() { return fidNumber; }

  public String getCardType() { return cardType; }

  public Integer getUserID() { return userID; }

  public DateTime getBirthDate() { return birthDate; }

  public String getCustomerName() { return customerName; }

  public String getMobilePhone() { return mobilePhone; }

  public String getCustomerFirstName() { return customerFirstName; }

  public String getIuc() { return iuc; }

  public String getEmail() { return email; }

  public String getGeneratedToken() { return generatedToken; }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // Output starts with a header line and ends with a closing brace, with each field on its own
    // line indented four spaces.
    sb.append("class SWGAuthenticateOutput {\n");
    sb.append("    customerTitle: ").append(formatValue(this.customerTitle)).append("\n");
    sb.append("    authenticated: ").append(formatValue(this.authenticated)).append("\n");
    sb.append("    numClient: ").append(formatValue(this.numClient)).append("\n");
    sb.append("    address: ").append(formatValue(this.address)).append("\n");
    sb.append("    fidNumber: ").append(formatValue(this.fidNumber)).append("\n");
    sb.append("    cardType: ").append(formatValue(this.cardType)).append("\n");
    sb.append("    userID: ").append(formatValue(this.userID)).append("\n");
    sb.append("    birthDate: ").append(formatValue(this.birthDate)).append("\n");
    sb.append("    customerName: ").append(formatValue(this.customerName)).append("\n");
    sb.append("    phoneNumber: ").append(formatValue(this.phoneNumber)).append("\n");
    sb.append("    mobilePhone: ").append(formatValue(this.mobilePhone)).append("\n");
    sb.append("    customerFirstName: ").append(formatValue(this.customerFirstName)).append("\n");
    sb.append("    tokenExpireDate: ").append(formatValue(this.tokenExpireDate)).append("\n");
    sb.append("    email: ").append(formatValue(this.email)).append("\n");
    sb.append("    generatedToken: ").append(formatValue(this.generatedToken)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Turns null into "null" and indents continuation lines: "Street 1\nCity" becomes "Street 1\n
   * City", so the second line sits four spaces in under the label.
   */
  private String formatValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
