/*
 * Holds the result of an order finalization, a trip and an order reference, filled by Gson and
 * passable between Android components. toString prints both fields in a block, nesting the trip's
 * own text. The parcel holds the trip first, then the reference.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Finalization result carrying the trip and the order reference.
 *
 * Pairs a finalized trip with its order reference. Both start null and stay null if absent from
 * the JSON.
 */
public class OrderOutputFinalization implements Parcelable {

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
    // The printed header is the class name, OrderOutputFinalization.
    sb.append("class OrderOutputFinalization {\n");

    // indentValue shifts the trip's multi-line text four spaces so its lines sit inside this
    // block.
    sb.append("    trip: ").append(indentValue(trip)).append("\n");
    sb.append("    refOrder: ").append(indentValue(refOrder)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Returns the text null for a missing value. Otherwise each newline gains four spaces of indent.
   */
  private String indentValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts a null trip. The Parcel constructor reads trip, then reference,
        // in this same order.
        dest.writeParcelable(getTrip(), flags);
        dest.writeString(getRefOrder());
    }

    public OrderOutputFinalization() {
    }

    protected OrderOutputFinalization(Parcel in) {
        setTrip((TripOutputFinalization) in.readParcelable(TripOutputFinalization.class.getClassLoader()));
        setRefOrder(in.readString());
    }

    public static final Parcelable.Creator<OrderOutputFinalization> CREATOR = new Parcelable.Creator<OrderOutputFinalization>() {
        @Override
        public OrderOutputFinalization createFromParcel(Parcel source) {
            return new OrderOutputFinalization(source);
        }

        @Override
        public OrderOutputFinalization[] newArray(int size) {
            return new OrderOutputFinalization[size];
        }
    };

}
