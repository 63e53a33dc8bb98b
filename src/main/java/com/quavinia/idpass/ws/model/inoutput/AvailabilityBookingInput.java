/*
 * Alongside the three Gson fields, the class keeps an enabled flag that is not printed by
 * toString. writeToParcel writes enabled, immediateDeparture, bookingMode and order in that order.
 * The Parcel constructor reads them back in the same order, and CREATOR calls that constructor.
 * Any new field must be added at the same position in both methods.
 */
package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.inoutput.dto.BaseInput;

/**
 * Parcelable booking input with an enabled flag, so it can pass between Android components.
 * <p>
 * Request body for availability and booking. The @SerializedName fields are boxed, so null means
 * the key is left out, since Gson skips null fields by default.
 */
public class AvailabilityBookingInput extends BaseInput implements Parcelable {

    /**
     * A primitive flag, so a new instance starts false.
     */
    private boolean enabled;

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

  /**
   * Prints immediateDeparture, bookingMode and order only; enabled does not appear.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AvailabilityBookingInput {\n");
    sb.append("    immediateDeparture: ").append(formatValue(this.immediateDeparture)).append("\n");
    sb.append("    bookingMode: ").append(formatValue(this.bookingMode)).append("\n");
    sb.append("    order: ").append(formatValue(this.order)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Null becomes "null". Otherwise each newline is followed by four spaces, so a nested order's
   * lines sit under the "order:" label.
   */
  private String formatValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

    public AvailabilityBookingInput() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /*
    Parcelable
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stored as one byte, 1 or 0. The constructor treats any non-zero byte as true.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        // writeValue writes a type tag before the value, so a null Boolean comes back as null
        // rather than false.
        dest.writeValue(this.getImmediateDeparture());
        dest.writeValue(this.getBookingMode());
        // writeParcelable records the object's class name before its data, and a null order is
        // written as a null marker that reads back as null.
        dest.writeParcelable(this.getOrder(), flags);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. The Parcel holds no field names,
     * so a mismatch would assign values to the wrong fields.
     */
    protected AvailabilityBookingInput(Parcel in) {
        this.enabled = in.readByte() != 0;
        this.setImmediateDeparture((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.setBookingMode((Boolean) in.readValue(Boolean.class.getClassLoader()));
        // The OrderInput class loader lets the Parcel find the class named in the stream.
        this.setOrder(in.readParcelable(OrderInput.class.getClassLoader()));
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray supports typed
     * arrays of this class.
     */
    public static final Parcelable.Creator<AvailabilityBookingInput> CREATOR = new Parcelable.Creator<AvailabilityBookingInput>() {
        @Override
        public AvailabilityBookingInput createFromParcel(Parcel source) {
            return new AvailabilityBookingInput(source);
        }

        @Override
        public AvailabilityBookingInput[] newArray(int size) {
            return new AvailabilityBookingInput[size];
        }
    };
}
