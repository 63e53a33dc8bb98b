/*
 * Request body holding a single Integer orderId, null until setOrderId is called.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

public class ZipcarStatusInput extends BaseInput {

  @SerializedName("orderId")
  private Integer orderId = null;

  public void setOrderId(Integer orderId) {
    this.orderId = orderId;
  }
}
