package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.TripOutputFinalization;

/**
 * Pairs a finalized trip with its order reference. Both start null and stay null if absent from
 * the JSON.
 */
public class OrderOutputFinalization2 {

  @SerializedName("trip")
  private TripOutputFinalization trip = null;

  @SerializedName("refOrder")
  private String refOrder = null;

  public TripOutputFinalization getTrip() {
    return trip;
  }

  public void setTrip(TripOutputFinalization trip) {
    this.trip = trip;
  }

  public String getRefOrder() {
    return refOrder;
  }

  public void setRefOrder(String refOrder) {
    this.refOrder = refOrder;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // The printed header is OrderOutputFinalization, without the trailing 2.
    sb.append("class OrderOutputFinalization {\n");

    // trip prints through its own toString. Its inner lines are indented under this entry.
    sb.append("    trip: ").append(indentValue(trip)).append("\n");
    sb.append("    refOrder: ").append(indentValue(refOrder)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String indentValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
