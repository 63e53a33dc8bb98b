/*
 * Abstract base holding one timeline reservation as Gson maps it from JSON: order references,
 * train number, direction, type, vehicle type, and the departure and arrival TravelInformation
 * objects. Every field starts null and comes back unchanged through its getter. vehicleType has no
 * setter, so within this class only deserialization fills it. equals, hashCode and toString walk
 * the same eight fields in the same order, so a new field must be added to all three to keep equal
 * objects hashing alike.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.TravelInformation;

public abstract class SwgTimelineReservation {
  @SerializedName("sens")
  private String sens = null;

  @SerializedName("refOrder")
  private String refOrder = null;

  @SerializedName("arrival")
  private TravelInformation arrival = null;

  @SerializedName("departure")
  private TravelInformation departure = null;

  @SerializedName("trainNumber")
  private String trainNumber = null;

  @SerializedName("type")
  private String type = null;

  @SerializedName("refOrderDV")
  private String refOrderDV = null;

  @SerializedName("vehicleType")
  private String vehicleType = null;

  /**
   * Sens d'un train
   * @return sens
  **/
  public String getSens() {
    return sens;
  }

  public void setSens(String sens) {
    this.sens = sens;
  }

  /**
   * Référence de la commande
   * @return refOrder
  **/
  public String getRefOrder() {
    return refOrder;
  }

  public void setRefOrder(String refOrder) {
    this.refOrder = refOrder;
  }

  /**
   * Get arrival
   * @return arrival
  **/
  public TravelInformation getArrival() {
    return arrival;
  }

  public void setArrival(TravelInformation arrival) {
    this.arrival = arrival;
  }

  /**
   * Get departure
   * @return departure
  **/
  public TravelInformation getDeparture() {
    return departure;
  }

  public void setDeparture(TravelInformation departure) {
    this.departure = departure;
  }

  /**
   * Numéro du train
   * @return trainNumber
  **/
  public String getTrainNumber() {
    return trainNumber;
  }

  public void setTrainNumber(String trainNumber) {
    this.trainNumber = trainNumber;
  }

  /**
   * Get type
   * @return type
  **/
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * Get refOrderDV
   * @return refOrderDV
  **/
  public String getRefOrderDV() {
    return refOrderDV;
  }

  public void setRefOrderDV(String refOrderDV) {
    this.refOrderDV = refOrderDV;
  }

  /**
   * Get vehicleType
   * @return vehicleType
  **/
  public String getVehicleType() {
    return vehicleType;
  }

  /**
   * Two reservations are equal when each field is null in both or equal by its own equals. The
   * instanceof check accepts any subclass, so instances of different subclasses with the same
   * field values compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SwgTimelineReservation)) {
      return false;
    }
    SwgTimelineReservation swgTimelineReservation = (SwgTimelineReservation) o;
    return (this.sens != null ? this.sens.equals(swgTimelineReservation.sens) : swgTimelineReservation.sens == null) &&
        (this.refOrder != null ? this.refOrder.equals(swgTimelineReservation.refOrder) : swgTimelineReservation.refOrder == null) &&
        (this.arrival != null ? this.arrival.equals(swgTimelineReservation.arrival) : swgTimelineReservation.arrival == null) &&
        (this.departure != null ? this.departure.equals(swgTimelineReservation.departure) : swgTimelineReservation.departure == null) &&
        (this.trainNumber != null ? this.trainNumber.equals(swgTimelineReservation.trainNumber) : swgTimelineReservation.trainNumber == null) &&
        (this.type != null ? this.type.equals(swgTimelineReservation.type) : swgTimelineReservation.type == null) &&
        (this.refOrderDV != null ? this.refOrderDV.equals(swgTimelineReservation.refOrderDV) : swgTimelineReservation.refOrderDV == null) &&
        (this.vehicleType != null ? this.vehicleType.equals(swgTimelineReservation.vehicleType) : swgTimelineReservation.vehicleType == null);
  }

  /**
   * Folds the fields in equals order as result = 31 * result + fieldHash, with 0 for null, so
   * objects equal under equals get the same hash. With only sens set to a string whose hash is h,
   * the result is h times 31 to the seventh power, because each later null field adds 0 but still
   * multiplies by 31; int overflow simply wraps around.
   */
  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + (this.sens != null ? this.sens.hashCode() : 0);
    result = 31 * result + (this.refOrder != null ? this.refOrder.hashCode() : 0);
    result = 31 * result + (this.arrival != null ? this.arrival.hashCode() : 0);
    result = 31 * result + (this.departure != null ? this.departure.hashCode() : 0);
    result = 31 * result + (this.trainNumber != null ? this.trainNumber.hashCode() : 0);
    result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
    result = 31 * result + (this.refOrderDV != null ? this.refOrderDV.hashCode() : 0);
    result = 31 * result + (this.vehicleType != null ? this.vehicleType.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The header spells the name SWGTimelineReservation in capitals, unlike the class name, so
    // searches in printed output must use that spelling.
    sb.append("class SWGTimelineReservation {\n");

    sb.append("    sens: ").append(indentedString(sens)).append("\n");
    sb.append("    refOrder: ").append(indentedString(refOrder)).append("\n");
    sb.append("    arrival: ").append(indentedString(arrival)).append("\n");
    sb.append("    departure: ").append(indentedString(departure)).append("\n");
    sb.append("    trainNumber: ").append(indentedString(trainNumber)).append("\n");
    sb.append("    type: ").append(indentedString(type)).append("\n");
    sb.append("    refOrderDV: ").append(indentedString(refOrderDV)).append("\n");
    sb.append("    vehicleType: ").append(indentedString(vehicleType)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Nested TravelInformation output spans several lines; adding four spaces after each newline
   * keeps those lines one level deeper than this object's field labels. A null field prints as the
   * word null.
   */
  private String indentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
