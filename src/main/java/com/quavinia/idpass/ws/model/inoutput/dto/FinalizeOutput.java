/*
 * Response adding one EctorOrder under "order", null when absent and readable only through
 * getOrder.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.EctorOrder;

public class FinalizeOutput extends Response {

  @SerializedName("order")
  private EctorOrder order = null;

  public EctorOrder getOrder() {
    return order;
  }
}
