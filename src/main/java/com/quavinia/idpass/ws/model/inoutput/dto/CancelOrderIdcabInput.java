/*
 * Request body naming an order by its refOrder string together with an OrderCategory value, each
 * written through its own setter.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.OrderCategory;

public class CancelOrderIdcabInput extends BaseInput {

  @SerializedName("category")
  private OrderCategory category = null;

  @SerializedName("refOrder")
  private String refOrder = null;

  public void setCategory(OrderCategory category) {
    this.category = category;
  }

  public void setRefOrder(String refOrder) {
    this.refOrder = refOrder;
  }
}
