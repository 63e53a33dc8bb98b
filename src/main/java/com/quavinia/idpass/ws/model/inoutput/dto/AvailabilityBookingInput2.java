package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.inoutput.OrderInput;

/**
 * Request body for availability and booking. The fields are boxed, so null means the key is left
 * out, since Gson skips null fields by default.
 */
public class AvailabilityBookingInput2 extends BaseInput {

  @SerializedName("immediateDeparture")
  private Boolean immediateDeparture = null;

  // False unless a train-arrival booking sets it: the screens unbox it with no null check.
  @SerializedName("bookingMode")
  private Boolean bookingMode = false;

  @SerializedName("order")
  private OrderInput order = null;

  public Boolean getImmediateDeparture() { return immediateDeparture; }

  public void setImmediateDeparture(Boolean immediateDeparture) {
    this.immediateDeparture = immediateDeparture;
  }

  public Boolean getBookingMode() { return bookingMode; }

  public void setBookingMode(Boolean bookingMode) { this.bookingMode = bookingMode; }

  public OrderInput getOrder() { return order; }

  public void setOrder(OrderInput order) { this.order = order; }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AvailabilityBookingInput {\n");
    sb.append("    immediateDeparture: ").append(formatValue(this.immediateDeparture)).append("\n");
    sb.append("    bookingMode: ").append(formatValue(this.bookingMode)).append("\n");
    // The nested OrderInput prints through its own toString, indented one level by formatValue.
    sb.append("    order: ").append(formatValue(this.order)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String formatValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
