/*
 * Request body with three strings (birth date, mobile phone and activation code) sent under keys
 * that match the field names. It has setters and no getters, so it is only filled and sent.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

public class ActivationAccountInput extends BaseInput {

  /**
   * Plain text, so the date format the server receives is whatever the caller sets.
   */
  @SerializedName("birthDate")
  private String birthDate = null;

  @SerializedName("mobilePhone")
  private String mobilePhone = null;

  @SerializedName("activationCode")
  private String activationCode = null;

  public void setBirthDate(String birthDate) {
    this.birthDate = birthDate;
  }

  public void setMobilePhone(String mobilePhone) {
    this.mobilePhone = mobilePhone;
  }

  public void setActivationCode(String activationCode) {
    this.activationCode = activationCode;
  }
}
