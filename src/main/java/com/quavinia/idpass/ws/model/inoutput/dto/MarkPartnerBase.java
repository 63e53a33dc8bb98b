/*
 * Request body with one partnerType string, sent as "partnerType" and null until set.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

public class MarkPartnerBase extends BaseInput {

  @SerializedName("partnerType")
  private String partnerType = null;

  public void setPartnerType(String partnerType) {
    this.partnerType = partnerType;
  }
}
