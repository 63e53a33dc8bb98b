/*
 * Response carrying a list of PartnerOrders under "orders".
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.PartnerOrders;

import java.util.ArrayList;
import java.util.List;

public class BaseGetOrdersOutput extends Response {

  /**
   * Starts as an empty list. setOrders stores the caller's list itself, so later changes to that
   * list show here.
   */
  @SerializedName("orders")
  private List<PartnerOrders> orders = new ArrayList<>();

  public List<PartnerOrders> getOrders() {
    return orders;
  }

  public void setOrders(List<PartnerOrders> orders) {
    this.orders = orders;
  }
}
