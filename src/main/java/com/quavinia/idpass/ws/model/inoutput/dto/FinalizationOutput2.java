package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.OrderOutputFinalization;

public class FinalizationOutput2 extends Response {

  @SerializedName("billingId")
  private String billingId = null;

  @SerializedName("externalId")
  private String externalId = null;

  @SerializedName("order")
  private OrderOutputFinalization order = null;

  public String getBillingId() {
    return billingId;
  }

  public void setBillingId(String billingId) {
    this.billingId = billingId;
  }

  public String getExternalId() {
    return externalId;
  }

  public void setExternalId(String externalId) {
    this.externalId = externalId;
  }

  public OrderOutputFinalization getOrder() {
    return order;
  }

  public void setOrder(OrderOutputFinalization order) {
    this.order = order;
  }
}
