/*
 * JSON object with refOrder, trip, paymentInfos and travelCategory, filled only through setters.
 * It does not extend BaseInput, so code that accepts a BaseInput cannot take it. The four fields
 * start null until set.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.OrderCategory;
import com.quavinia.idpass.ws.model.TransportLabel;
import com.quavinia.idpass.ws.model.TravelCategory;

public class FinalizationOrderInput {

  @SerializedName("refOrder")
  private String refOrder = null;

  @SerializedName("trip")
  private OrderCategory trip = null;

  @SerializedName("paymentInfos")
  private TransportLabel paymentInfos = null;

  @SerializedName("travelCategory")
  private TravelCategory travelCategory = null;

  public void setRefOrder(String refOrder) {
    this.refOrder = refOrder;
  }

  public void setTrip(OrderCategory trip) {
    this.trip = trip;
  }

  public void setPaymentInfos(TransportLabel paymentInfos) {
    this.paymentInfos = paymentInfos;
  }

  public void setTravelCategory(TravelCategory travelCategory) {
    this.travelCategory = travelCategory;
  }
}
