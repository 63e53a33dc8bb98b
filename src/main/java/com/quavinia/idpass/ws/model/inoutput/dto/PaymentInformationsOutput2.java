package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

public class PaymentInformationsOutput2 {

  @SerializedName("code")
  private Integer code = null;

  public Integer getCode() {
    return code;
  }

  public void setCode(Integer code) {
    this.code = code;
  }
}
