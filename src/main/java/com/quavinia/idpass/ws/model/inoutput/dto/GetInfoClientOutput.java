/*
 * Read-only response holding a customer's names, contact details and address strings, plus a
 * newsletter flag and two Integer status codes. Each value sits under a key matching its field
 * name. Every field starts null and stays null when the JSON omits it.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

public class GetInfoClientOutput extends Response {

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  /**
   * The key is "mail" here, while SetCustomerInfosInput sends the address under "email".
   */
  @SerializedName("mail")
  private String mail = null;

  @SerializedName("codeFce")
  private String codeFce = null;

  /**
   * Boxed Boolean: test it for null before unboxing, or an absent flag throws
   * NullPointerException.
   */
  @SerializedName("newsletter")
  private Boolean newsletter = null;

  @SerializedName("cardType")
  private String cardType = null;

  @SerializedName("street")
  private String street = null;

  @SerializedName("zipCode")
  private String zipCode = null;

  @SerializedName("city")
  private String city = null;

  @SerializedName("country")
  private String country = null;

  @SerializedName("mobilePhone")
  private String mobilePhone = null;

  /**
   * Both status codes are bare Integers that this class leaves uninterpreted, and either can be
   * null.
   */
  @SerializedName("wattmobileStatutClient")
  private Integer wattmobileStatutClient = null;

  @SerializedName("zipcarClientStatus")
  private Integer zipcarClientStatus = null;

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public String getMail() {
    return mail;
  }

  public String getCodeFce() {
    return codeFce;
  }

  public Boolean getNewsletter() {
    return newsletter;
  }

  public String getCardType() {
    return cardType;
  }

  public String getStreet() {
    return street;
  }

  public String getZipCode() {
    return zipCode;
  }

  public String getCity() {
    return city;
  }

  public String getCountry() {
    return country;
  }

  public String getMobilePhone() {
    return mobilePhone;
  }

  public Integer getWattmobileStatutClient() {
    return wattmobileStatutClient;
  }

  public Integer getZipcarClientStatus() {
    return zipcarClientStatus;
  }
}
