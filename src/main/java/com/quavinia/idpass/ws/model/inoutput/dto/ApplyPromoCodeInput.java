/*
 * Request body pairing an order reference with a promo code, both strings, serialized under
 * refOrder and promoCode.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

public class ApplyPromoCodeInput extends BaseInput {

  @SerializedName("refOrder")
  private String refOrder = null;

  @SerializedName("promoCode")
  private String promoCode = null;

  public void setRefOrder(String refOrder) {
    this.refOrder = refOrder;
  }

  public void setPromoCode(String promoCode) {
    this.promoCode = promoCode;
  }
}
