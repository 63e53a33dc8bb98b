/*
 * Models one order as Gson reads or writes it: amounts, times, pickup and drop-off meeting data,
 * carrier, rating fields, a bill link and a status drawn from a fixed enum. Every order field is a
 * nullable wrapper or object that starts as null, so a key missing from the JSON stays null and
 * callers must check it before unboxing. The accessors only store and return values; no amount or
 * date is computed here or checked against another. The toString method prints all 25 fields in a
 * fixed order through indentValue, so nested meeting and carrier objects print indented.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Carrier;
import com.quavinia.idpass.ws.model.MeetingInformations;

import org.joda.time.DateTime;

public class OrderDetails {

  /**
   * This is a Boolean wrapper, so null means the key was absent, which is distinct from false.
   * Unboxing a null value in a condition throws NullPointerException.
   */
  @SerializedName("marked")
  private Boolean marked = null;

  @SerializedName("date")
  private DateTime date = null;

  /**
   * The amount is an Integer, so the JSON must carry a whole number; a fractional value makes Gson
   * fail on this field rather than round it. Nothing here ties amount to originalAmount,
   * promotionalAmount, penaltyAmount or refundAmount.
   */
  @SerializedName("amount")
  private Integer amount = null;

  @SerializedName("refOrder")
  private String refOrder = null;

  @SerializedName("promotionalAmount")
  private Integer promotionalAmount = null;

  /**
   * Holds the number sent by the server at the time of reading. It is a plain field, so it does
   * not count down while this object is held.
   */
  @SerializedName("timeRemainingToCancelOrder")
  private Integer timeRemainingToCancelOrder = null;

  @SerializedName("distance")
  private Integer distance = null;

  @SerializedName("markStarQuestionId")
  private Integer markStarQuestionId = null;

  /**
   * dropOff and pickUp share the MeetingInformations type, so the same address, place and time
   * fields describe both ends.
   */
  @SerializedName("dropOff")
  private MeetingInformations dropOff = null;

  @SerializedName("pickUp")
  private MeetingInformations pickUp = null;

  @SerializedName("markStarResponseLabel")
  private String markStarResponseLabel = null;

  @SerializedName("duration")
  private Integer duration = null;

  @SerializedName("typeTransaction")
  private String typeTransaction = null;

  @SerializedName("accompanyingPerson")
  private Boolean accompanyingPerson = null;

  /**
   * The carrier is a nested object; toString prints its own text indented beneath "carrier: ".
   */
  @SerializedName("carrier")
  private Carrier carrier = null;

  @SerializedName("originalAmount")
  private Integer originalAmount = null;

  @SerializedName("markedDate")
  private DateTime markedDate = null;

  @SerializedName("idTrip")
  private Integer idTrip = null;

  @SerializedName("priceAccompanyingPerson")
  private Integer priceAccompanyingPerson = null;

  /**
   * cancelPeriod is a point in time, held as a DateTime, not an Integer count like
   * timeRemainingToCancelOrder.
   */
  @SerializedName("cancelPeriod")
  private DateTime cancelPeriod = null;

  @SerializedName("penaltyAmount")
  private Integer penaltyAmount = null;

  @SerializedName("billUrl")
  private String billUrl = null;

  @SerializedName("vehicleType")
  private String vehicleType = null;

  @SerializedName("status")
  private OrderStatus status = null;

  /**
   * Status of the order.
   */
  public enum OrderStatus {
    @SerializedName("CURRENT") CURRENT("CURRENT"),
    @SerializedName("FINISHED") FINISHED("FINISHED"),
    @SerializedName("CANCELLED") CANCELLED("CANCELLED"),
    @SerializedName("FAILURE") FAILURE("FAILURE"),
    @SerializedName("PENDING") PENDING("PENDING"),
    @SerializedName("WAITING") WAITING("WAITING"),
    @SerializedName("FAILURE_IDP") FAILURE_IDP("FAILURE_IDP"),
    @SerializedName("ECTOR_PEC_WAITING_VALET") ECTOR_PEC_WAITING_VALET("ECTOR_PEC_WAITING_VALET"),
    @SerializedName("ECTOR_PEC_SOON") ECTOR_PEC_SOON("ECTOR_PEC_SOON"),
    @SerializedName("ECTOR_IN_PROGRESS") ECTOR_IN_PROGRESS("ECTOR_IN_PROGRESS"),
    @SerializedName("ECTOR_RETURN_SOON") ECTOR_RETURN_SOON("ECTOR_RETURN_SOON");

    /**
     * Set once per constant by the constructor; toString returns it.
     */
    private String value;

    OrderStatus(String value) {
      this.value = value;
    }

    @Override
    public String toString() {
      // String.valueOf returns the stored text, for example "FAILURE_IDP", which indentValue then
      // prints for the status field.
      return String.valueOf(value);
    }
  }

  /**
   * Although it is declared after the nested enum, refundAmount is an ordinary instance field,
   * bound by Gson like the others.
   */
  @SerializedName("refundAmount")
  private Integer refundAmount = null;


  public Boolean getMarked() {
    return marked;
  }

  public void setMarked(Boolean marked) {
    this.marked = marked;
  }

  public DateTime getDate() {
    return date;
  }

  public void setDate(DateTime date) {
    this.date = date;
  }

  public Integer getAmount() {
    return amount;
  }

  public void setAmount(Integer amount) {
    this.amount = amount;
  }

  public String getRefOrder() {
    return refOrder;
  }

  public void setRefOrder(String refOrder) {
    this.refOrder = refOrder;
  }

  public Integer getPromotionalAmount() {
    return promotionalAmount;
  }

  public void setPromotionalAmount(Integer promotionalAmount) {
    this.promotionalAmount = promotionalAmount;
  }

  public Integer getTimeRemainingToCancelOrder() {
    return timeRemainingToCancelOrder;
  }

  public void setTimeRemainingToCancelOrder(Integer timeRemainingToCancelOrder) {
    this.timeRemainingToCancelOrder = timeRemainingToCancelOrder;
  }

  public Integer getDistance() {
    return distance;
  }

  public void setDistance(Integer distance) {
    this.distance = distance;
  }

  public Integer getMarkStarQuestionId() {
    return markStarQuestionId;
  }

  public void setMarkStarQuestionId(Integer markStarQuestionId) {
    this.markStarQuestionId = markStarQuestionId;
  }

  public MeetingInformations getDropOff() {
    return dropOff;
  }

  public void setDropOff(MeetingInformations dropOff) {
    this.dropOff = dropOff;
  }

  public MeetingInformations getPickUp() {
    return pickUp;
  }

  public void setPickUp(MeetingInformations pickUp) {
    this.pickUp = pickUp;
  }

  public String getMarkStarResponseLabel() {
    return markStarResponseLabel;
  }

  public void setMarkStarResponseLabel(String markStarResponseLabel) {
    this.markStarResponseLabel = markStarResponseLabel;
  }

  public Integer getDuration() {
    return duration;
  }

  public void setDuration(Integer duration) {
    this.duration = duration;
  }

  public String getTypeTransaction() {
    return typeTransaction;
  }

  public void setTypeTransaction(String typeTransaction) {
    this.typeTransaction = typeTransaction;
  }

  public Boolean getAccompanyingPerson() {
    return accompanyingPerson;
  }

  public void setAccompanyingPerson(Boolean accompanyingPerson) {
    this.accompanyingPerson = accompanyingPerson;
  }

  public Carrier getCarrier() {
    return carrier;
  }

  public void setCarrier(Carrier carrier) {
    this.carrier = carrier;
  }

  public Integer getOriginalAmount() {
    return originalAmount;
  }

  public void setOriginalAmount(Integer originalAmount) {
    this.originalAmount = originalAmount;
  }

  public DateTime getMarkedDate() {
    return markedDate;
  }

  public void setMarkedDate(DateTime markedDate) {
    this.markedDate = markedDate;
  }

  public Integer getIdTrip() {
    return idTrip;
  }

  public void setIdTrip(Integer idTrip) {
    this.idTrip = idTrip;
  }

  public Integer getPriceAccompanyingPerson() {
    return priceAccompanyingPerson;
  }

  public void setPriceAccompanyingPerson(Integer priceAccompanyingPerson) {
    this.priceAccompanyingPerson = priceAccompanyingPerson;
  }

  public DateTime getCancelPeriod() {
    return cancelPeriod;
  }

  public void setCancelPeriod(DateTime cancelPeriod) {
    this.cancelPeriod = cancelPeriod;
  }

  public Integer getPenaltyAmount() {
    return penaltyAmount;
  }

  public void setPenaltyAmount(Integer penaltyAmount) {
    this.penaltyAmount = penaltyAmount;
  }

  public String getBillUrl() {
    return billUrl;
  }

  public void setBillUrl(String billUrl) {
    this.billUrl = billUrl;
  }

  /**
   * Returns null when the JSON carried no status key or when setStatus was given null.
   */
  public OrderStatus getStatus() {
    return status;
  }

  /**
   * Accepts null; toString then shows "null" for the status.
   */
  public void setStatus(OrderStatus status) {
    this.status = status;
  }

  public Integer getRefundAmount() {
    return refundAmount;
  }

  public void setRefundAmount(Integer refundAmount) {
    this.refundAmount = refundAmount;
  }

  public String getVehicleType() {
    return vehicleType;
  }

  public void setVehicleType(String vehicleType) {
    this.vehicleType = vehicleType;
  }

  @Override
  public String toString()  {
    // The fields print in a fixed order that is not the declaration order: vehicleType, declared
    // before status, comes last.
    StringBuilder sb = new StringBuilder();
    sb.append("class IdcabOrder {\n");

    // A null Boolean prints as "null", so an absent mark can be told apart from false in the
    // output.
    sb.append("    marked: ").append(indentValue(marked)).append("\n");
    sb.append("    date: ").append(indentValue(date)).append("\n");
    sb.append("    amount: ").append(indentValue(amount)).append("\n");
    sb.append("    refOrder: ").append(indentValue(refOrder)).append("\n");
    sb.append("    promotionalAmount: ").append(indentValue(promotionalAmount)).append("\n");
    sb.append("    timeRemainingToCancelOrder: ").append(indentValue(timeRemainingToCancelOrder)).append("\n");
    sb.append("    distance: ").append(indentValue(distance)).append("\n");
    sb.append("    markStarQuestionId: ").append(indentValue(markStarQuestionId)).append("\n");
    // dropOff and pickUp are nested objects whose multi-line text is re-indented here. For
    // example, "class M {\n    time: x\n}" becomes "class M {\n        time: x\n    }", so their
    // own fields sit eight spaces in.
    sb.append("    dropOff: ").append(indentValue(dropOff)).append("\n");
    sb.append("    pickUp: ").append(indentValue(pickUp)).append("\n");
    sb.append("    markStarResponseLabel: ").append(indentValue(markStarResponseLabel)).append("\n");
    sb.append("    duration: ").append(indentValue(duration)).append("\n");
    sb.append("    typeTransaction: ").append(indentValue(typeTransaction)).append("\n");
    sb.append("    accompanyingPerson: ").append(indentValue(accompanyingPerson)).append("\n");
    sb.append("    carrier: ").append(indentValue(carrier)).append("\n");
    sb.append("    originalAmount: ").append(indentValue(originalAmount)).append("\n");
    sb.append("    markedDate: ").append(indentValue(markedDate)).append("\n");
    sb.append("    idTrip: ").append(indentValue(idTrip)).append("\n");
    sb.append("    priceAccompanyingPerson: ").append(indentValue(priceAccompanyingPerson)).append("\n");
    sb.append("    cancelPeriod: ").append(indentValue(cancelPeriod)).append("\n");
    sb.append("    penaltyAmount: ").append(indentValue(penaltyAmount)).append("\n");
    sb.append("    billUrl: ").append(indentValue(billUrl)).append("\n");
    // The status prints through the enum's toString, which gives its wire name, such as "PENDING".
    sb.append("    status: ").append(indentValue(status)).append("\n");
    sb.append("    refundAmount: ").append(indentValue(refundAmount)).append("\n");
    sb.append("    vehicleType: ").append(indentValue(vehicleType)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String indentValue(Object o) {
    // Mapping null to "null" keeps toString from calling a method on an absent field.
    if (o == null) {
      return "null";
    }
    // Only "\n" is matched, so text with "\r\n" line ends keeps each "\r" just before the added
    // spaces.
    return o.toString().replace("\n", "\n    ");
  }
}
