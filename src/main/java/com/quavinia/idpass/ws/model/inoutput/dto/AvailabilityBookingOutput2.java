package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.inoutput.PaymentInformationsOutput;
import com.quavinia.idpass.ws.model.inoutput.TripOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson response holding the order reference, the trip, a cancellation countdown and the payment
 * choices.
 */
public class AvailabilityBookingOutput2 extends Response {

  @SerializedName("refOrder")
  private String refOrder = null;

  @SerializedName("trip")
  private TripOutput trip = null;

  /**
   * An Integer, so an absent value reads as null rather than 0. Its unit is not set by this class.
   */
  @SerializedName("timeRemainingToCancelOrder")
  private Integer timeRemainingToCancelOrder = null;

  @SerializedName("oneClickPayment")
  private Boolean oneClickPayment = null;

  /**
   * Starts empty. The setter accepts null, and the getter then returns null.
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

  /**
   * Hands out the live list, so a caller's changes alter this object.
   */
  public List<PaymentInformationsOutput> getPaymentInformations() {
    return paymentInformations;
  }

  /**
   * Stores the given list itself without copying, so later changes by the caller show up here.
   */
  public void setPaymentInformations(List<PaymentInformationsOutput> paymentInformations) {
    this.paymentInformations = paymentInformations;
  }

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

  private String formatValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
