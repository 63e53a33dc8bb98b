/*
 * Abstract base describing one end of a journey as mapped from JSON by Gson: city and place
 * labels, a code, a Location, departure and arrival times, and the reservations linked to it.
 * Getters and setters read and replace each field directly, with no checks. equals, hashCode and
 * toString cover the same seven fields in the same order, so a new field must be added to all
 * three.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.LinkedReservation;
import com.quavinia.idpass.ws.model.Location;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public abstract class SwgTravelInformation {
  @SerializedName("labelCity")
  private String labelCity = null;

  @SerializedName("codeRR")
  private String codeRR = null;

  @SerializedName("location")
  private Location location = null;

  @SerializedName("label")
  private String label = null;

  @SerializedName("departureDate")
  private DateTime departureDate = null;

  /**
   * Begins as an empty list rather than null, so a new instance yields an empty list from its
   * getter until a setter or deserialization replaces it. The getter returns this very list, not a
   * copy.
   */
  @SerializedName("linkedReservation")
  private List<LinkedReservation> linkedReservation = new ArrayList<>();

  @SerializedName("arrivalDate")
  private DateTime arrivalDate = null;

  /**
   * Nom de la ville
   * @return labelCity
   **/
  public String getLabelCity() {
    return labelCity;
  }

  public void setLabelCity(String labelCity) {
    this.labelCity = labelCity;
  }

  /**
   * Code RR
   * @return codeRR
   **/
  public String getCodeRR() {
    return codeRR;
  }

  public void setCodeRR(String codeRR) {
    this.codeRR = codeRR;
  }

  /**
   * Get location
   * @return location
   **/
  public Location getLocation() {
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  /**
   * Get label
   * @return label
  **/
  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  /**
   * Date de départ
   * @return departureDate
  **/
  public DateTime getDepartureDate() {
    return departureDate;
  }

  public void setDepartureDate(DateTime departureDate) {
    this.departureDate = departureDate;
  }

  public List<LinkedReservation> getLinkedReservation() {
    return linkedReservation;
  }

  /**
   * Stores the given list by reference, null included, so later changes by the caller show through
   * this object. A null list makes toString print null for this field.
   */
  public void setLinkedReservation(List<LinkedReservation> linkedReservation) {
    this.linkedReservation = linkedReservation;
  }

  /**
   * Date d'arrivée
   * @return arrivalDate
  **/
  public DateTime getArrivalDate() {
    return arrivalDate;
  }

  public void setArrivalDate(DateTime arrivalDate) {
    this.arrivalDate = arrivalDate;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SwgTravelInformation)) {
      return false;
    }
    SwgTravelInformation swgTravelInformation = (SwgTravelInformation) o;
    // Dates are compared with Joda's DateTime.equals, which also checks the chronology and time
    // zone, so the same instant expressed in two zones makes two objects unequal. Linked
    // reservations must match element by element, in order.
    return (this.labelCity != null ? this.labelCity.equals(swgTravelInformation.labelCity) : swgTravelInformation.labelCity == null) &&
        (this.codeRR != null ? this.codeRR.equals(swgTravelInformation.codeRR) : swgTravelInformation.codeRR == null) &&
        (this.location != null ? this.location.equals(swgTravelInformation.location) : swgTravelInformation.location == null) &&
        (this.label != null ? this.label.equals(swgTravelInformation.label) : swgTravelInformation.label == null) &&
        (this.departureDate != null ? this.departureDate.equals(swgTravelInformation.departureDate) : swgTravelInformation.departureDate == null) &&
        (this.linkedReservation != null ? this.linkedReservation.equals(swgTravelInformation.linkedReservation) : swgTravelInformation.linkedReservation == null) &&
        (this.arrivalDate != null ? this.arrivalDate.equals(swgTravelInformation.arrivalDate) : swgTravelInformation.arrivalDate == null);
  }

  @Override
  public int hashCode() {
    // Uses the same 31-multiplier fold in equals order, with null counting as 0, but the default
    // empty list hashes to 1, not 0. For example, with only codeRR set (hash h) and the list left
    // empty, the steps give h, 31h, 961h, 29791h, then 923521h + 1, then 28629151h + 31.
    int result = 0;
    result = 31 * result + (this.labelCity != null ? this.labelCity.hashCode() : 0);
    result = 31 * result + (this.codeRR != null ? this.codeRR.hashCode() : 0);
    result = 31 * result + (this.location != null ? this.location.hashCode() : 0);
    result = 31 * result + (this.label != null ? this.label.hashCode() : 0);
    result = 31 * result + (this.departureDate != null ? this.departureDate.hashCode() : 0);
    result = 31 * result + (this.linkedReservation != null ? this.linkedReservation.hashCode() : 0);
    result = 31 * result + (this.arrivalDate != null ? this.arrivalDate.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SWGTravelInformation {\n");

    sb.append("    labelCity: ").append(indentedString(labelCity)).append("\n");
    sb.append("    codeRR: ").append(indentedString(codeRR)).append("\n");
    sb.append("    location: ").append(indentedString(location)).append("\n");
    sb.append("    label: ").append(indentedString(label)).append("\n");
    // The printed labels are departureDateTime and arrivalDateTime, not the field and JSON names
    // departureDate and arrivalDate.
    sb.append("    departureDateTime: ").append(indentedString(departureDate)).append("\n");
    sb.append("    linkedReservation: ").append(indentedString(linkedReservation)).append("\n");
    sb.append("    arrivalDateTime: ").append(indentedString(arrivalDate)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String indentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
