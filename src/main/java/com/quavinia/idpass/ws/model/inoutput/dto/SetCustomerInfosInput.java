/*
 * Request body of customer details: newsletter flag, mobile phone, aboType, Address, codeFce and
 * email. Unlike most inputs here, it can also be read back through getters.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Address;

public class SetCustomerInfosInput extends BaseInput {

  /**
   * Only newsletter has no getter; it is a boxed Boolean and stays null until set.
   */
  @SerializedName("newsletter")
  private Boolean newsletter = null;

  @SerializedName("mobilePhone")
  private String mobilePhone = null;

  @SerializedName("aboType")
  private String aboType = null;

  @SerializedName("address")
  private Address address = null;

  @SerializedName("codeFce")
  private String codeFce = null;

  @SerializedName("email")
  private String email = null;

  public void setNewsletter(Boolean newsletter) {
    this.newsletter = newsletter;
  }

  public String getMobilePhone() {
    return mobilePhone;
  }

  public void setMobilePhone(String mobilePhone) {
    this.mobilePhone = mobilePhone;
  }

  public String getAboType() {
    return aboType;
  }

  public void setAboType(String aboType) {
    this.aboType = aboType;
  }

  /**
   * Returns the Address held, not a copy, so edits made through it change this request.
   */
  public Address getAddress() {
    return address;
  }

  public void setAddress(Address address) {
    this.address = address;
  }

  public String getCodeFce() {
    return codeFce;
  }

  public void setCodeFce(String codeFce) {
    this.codeFce = codeFce;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }
}
