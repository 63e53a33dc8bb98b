/*
 * Gson response for a booking, holding the order reference, the trip, a cancellation countdown, a
 * one-click flag and the payment choices. The list starts empty, and the other fields start null.
 * writeToParcel writes the five fields in a fixed order, and the Parcel constructor reads them
 * back in that order. CREATOR rebuilds instances through that constructor.
 */
package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.inoutput.dto.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable booking output, so it can pass between Android components.
 * <p>
 * Gson response holding the order reference, the trip, a cancellation countdown and the payment
 * choices.
 */
public class AvailabilityBookingOutput extends Response implements Parcelable {

  @SerializedName("refOrder")
  private String refOrder = null;

  @SerializedName("trip")
  private TripOutput trip = null;

  /**
   * An Integer, so an absent key stays null rather than becoming 0. writeValue keeps that null
   * across a Parcel.
   */
  @SerializedName("timeRemainingToCancelOrder")
  private Integer timeRemainingToCancelOrder = null;

  @SerializedName("oneClickPayment")
  private Boolean oneClickPayment = null;

  /**
   * Starts empty so the getter does not return null when the key is missing. An explicit JSON null
   * or a setter call can still set it to null.
   */
  @SerializedName("paymentInformations")
  private List<PaymentInformationsOutput> paymentInformations = new ArrayList<PaymentInformationsOutput>();

  public String getRefOrder() { return refOrder; }

  public void setRefOrder(String refOrder) { this.refOrder = refOrder; }

  public TripOutput getTrip() { return trip; }

  public void setTrip(TripOutput trip) { this.trip = trip; }

  public Integer getTimeRemainingToCancelOrder() { return timeRemainingToCancelOrder; }

  public void setTimeRemainingToCancelOrder(Integer timeRemainingToCancelOrder) {
    this.timeRemainingToCancelOrder = timeRemainingToCancelOrder;
  }

  public Boolean getOneClickPayment() { return oneClickPayment; }

  public void setOneClickPayment(Boolean oneClickPayment) {
    this.oneClickPayment = oneClickPayment;
  }

  public List<PaymentInformationsOutput> getPaymentInformations() {
    return paymentInformations;
  }

  public void setPaymentInformations(List<PaymentInformationsOutput> paymentInformations) {
    this.paymentInformations = paymentInformations;
  }

  /**
   * One line per field. timeRemainingToCancelOrder and paymentInformations are split across two
   * statements only for width.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AvailabilityBookingOutput {\n");
    sb.append("    refOrder: ").append(formatValue(this.refOrder)).append("\n");
    sb.append("    trip: ").append(formatValue(this.trip)).append("\n");
    sb.append("    timeRemainingToCancelOrder: ")
        .append(formatValue(this.timeRemainingToCancelOrder)).append("\n");
    sb.append("    oneClickPayment: ").append(formatValue(this.oneClickPayment)).append("\n");
    sb.append("    paymentInformations: ").append(formatValue(this.paymentInformations))
        .append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Null becomes "null", and continuation lines gain four spaces so nested trip and payment text
   * stays indented.
   */
  private String formatValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

    public AvailabilityBookingOutput() {
        // Constructor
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
        // writeString accepts null, and readString returns it as null.
        dest.writeString(this.getRefOrder());
        // The trip is written with its class name, so a null trip reads back as null.
        dest.writeParcelable(this.getTrip(), flags);
        dest.writeValue(this.getTimeRemainingToCancelOrder());
        dest.writeValue(this.getOneClickPayment());
        // writeTypedList writes the element count and then each element's own data. A null list is
        // written as -1, and createTypedArrayList turns that back into null.
        dest.writeTypedList(this.getPaymentInformations());
    }

    /**
     * Must read in the same sequence as writeToParcel: reference, trip, countdown, flag, then
     * list.
     */
    protected AvailabilityBookingOutput(Parcel in) {
        this.setRefOrder(in.readString());
        this.setTrip(in.readParcelable(TripOutput.class.getClassLoader()));
        this.setTimeRemainingToCancelOrder((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setOneClickPayment((Boolean) in.readValue(Boolean.class.getClassLoader()));
        // PaymentInformationsOutput.CREATOR rebuilds each element from the data writeTypedList
        // wrote without class names.
        this.setPaymentInformations(in.createTypedArrayList(PaymentInformationsOutput.CREATOR));
    }

    /**
     * Android finds this static field by name when it unparcels the class.
     */
    public static final Parcelable.Creator<AvailabilityBookingOutput> CREATOR = new Parcelable.Creator<AvailabilityBookingOutput>() {
        @Override
        public AvailabilityBookingOutput createFromParcel(Parcel source) {
            return new AvailabilityBookingOutput(source);
        }

        @Override
        public AvailabilityBookingOutput[] newArray(int size) {
            return new AvailabilityBookingOutput[size];
        }
    };
}
