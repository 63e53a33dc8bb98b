/*
 * Response wrapping one IdcabOrder under "order". It stays null when the key is absent, and a
 * setter can replace it.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.IdcabOrder;

public class BaseGetOrderOutput extends Response {

  @SerializedName("order")
  private IdcabOrder order = null;

  public IdcabOrder getOrder() {
    return order;
  }

  public void setOrder(IdcabOrder order) {
    this.order = order;
  }
}
