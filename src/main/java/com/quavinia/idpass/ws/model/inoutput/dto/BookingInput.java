/*
 * Abstract base for booking requests: it holds the trip details (zones, spots, flights, dates,
 * price, options, car) that subclasses inherit, mapped to JSON keys by Gson and filled through
 * setters. equals and hashCode treat two inputs as values, checking BaseInput's state through
 * super and then the same thirteen fields in the same order, so equal inputs hash alike.
 * arrivalPhoneNumber and numberplate have no setter here and are only read by equals, hashCode and
 * toString.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class BookingInput extends BaseInput {

  @SerializedName("arrivalPhoneNumber")
  private String arrivalPhoneNumber = null;

  @SerializedName("departureZone")
  private String departureZone = null;

  @SerializedName("arrivalFlight")
  private String arrivalFlight = null;

  @SerializedName("numberplate")
  private String numberplate = null;

  @SerializedName("departureFlight")
  private String departureFlight = null;

  /**
   * A java.util.Date, unlike the Joda DateTime in AvailabilityPriceOptionsInput. Date.equals
   * compares the millisecond value only.
   */
  @SerializedName("arrivalDate")
  private Date arrivalDate = null;

  @SerializedName("arrivalSpot")
  private String arrivalSpot = null;

  @SerializedName("departureSpot")
  private String departureSpot = null;

  /**
   * Boxed Integer; null means no price was set, and equals treats two null prices as matching.
   */
  @SerializedName("price")
  private Integer price = null;

  @SerializedName("arrivalZone")
  private String arrivalZone = null;

  /**
   * Defaults to an empty list, which is not equal to a null list: an input after setOptions(null)
   * differs from a fresh one.
   */
  @SerializedName("options")
  private List<String> options = new ArrayList<>();

  @SerializedName("departureDate")
  private Date departureDate = null;

  @SerializedName("carModel")
  private String carModel = null;

  public void setDepartureZone(String departureZone) {
    this.departureZone = departureZone;
  }

  public void setArrivalFlight(String arrivalFlight) {
    this.arrivalFlight = arrivalFlight;
  }

  public void setDepartureFlight(String departureFlight) {
    this.departureFlight = departureFlight;
  }

  /**
   * Keeps the caller's Date object itself, so changing that Date later also changes this input's
   * equals result and hashCode.
   */
  public void setArrivalDate(Date arrivalDate) {
    this.arrivalDate = arrivalDate;
  }

  public void setArrivalSpot(String arrivalSpot) {
    this.arrivalSpot = arrivalSpot;
  }

  public void setDepartureSpot(String departureSpot) {
    this.departureSpot = departureSpot;
  }

  public void setPrice(Integer price) {
    this.price = price;
  }

  public void setArrivalZone(String arrivalZone) {
    this.arrivalZone = arrivalZone;
  }

  /**
   * Stores the given list itself; null is accepted and handled by equals, hashCode and toString.
   */
  public void setOptions(List<String> options) {
    this.options = options;
  }

  public void setDepartureDate(Date departureDate) {
    this.departureDate = departureDate;
  }

  public void setCarModel(String carModel) {
    this.carModel = carModel;
  }

  /**
   * The instanceof test lets any BookingInput subclass through; whether two different subclasses
   * can then be equal depends on what BaseInput's equals checks.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BookingInput)) {
      return false;
    }
    // Inherited state must match before any field here is compared.
    if (!super.equals(o)) {
      return false;
    }

    BookingInput c = (BookingInput) o;
    // Each field is compared null-safely: two nulls match, a null against a value does not,
    // otherwise the field's own equals decides; the chain stops at the first mismatch.
    return (this.arrivalPhoneNumber != null ? this.arrivalPhoneNumber.equals(c.arrivalPhoneNumber) :
        c.arrivalPhoneNumber == null) &&
        (this.departureZone != null ? this.departureZone.equals(c.departureZone) : c.departureZone == null) &&
        (this.arrivalFlight != null ? this.arrivalFlight.equals(c.arrivalFlight) : c.arrivalFlight == null) &&
        (this.numberplate != null ? this.numberplate.equals(c.numberplate) : c.numberplate == null) &&
        (this.departureFlight != null ? this.departureFlight.equals(c.departureFlight) : c.departureFlight == null) &&
        (this.arrivalDate != null ? this.arrivalDate.equals(c.arrivalDate) : c.arrivalDate == null) &&
        (this.arrivalSpot != null ? this.arrivalSpot.equals(c.arrivalSpot) : c.arrivalSpot == null) &&
        (this.departureSpot != null ? this.departureSpot.equals(c.departureSpot) : c.departureSpot == null) &&
        (this.price != null ? this.price.equals(c.price) : c.price == null) &&
        (this.arrivalZone != null ? this.arrivalZone.equals(c.arrivalZone) : c.arrivalZone == null) &&
        (this.options != null ? this.options.equals(c.options) : c.options == null) &&
        (this.departureDate != null ? this.departureDate.equals(c.departureDate) : c.departureDate == null) &&
        (this.carModel != null ? this.carModel.equals(c.carModel) : c.carModel == null);
  }

  @Override
  public int hashCode() {
    // Starts from the inherited hash and folds each field in as 31 * previous + field hash, with 0
    // for null, over the same fields equals uses. Example: from a super hash of 1 with
    // arrivalPhoneNumber null, the first step gives 31; departureZone "A" (hash 65) then gives 31
    // * 31 + 65 = 1026. Results beyond int range wrap around.
    int hash = super.hashCode();
    int _hash = (31 * hash) + (this.arrivalPhoneNumber != null ? this.arrivalPhoneNumber.hashCode() : 0);
    _hash = (31 * _hash) + (this.departureZone != null ? this.departureZone.hashCode() : 0);
    _hash = (31 * _hash) + (this.arrivalFlight != null ? this.arrivalFlight.hashCode() : 0);
    _hash = (31 * _hash) + (this.numberplate != null ? this.numberplate.hashCode() : 0);
    _hash = (31 * _hash) + (this.departureFlight != null ? this.departureFlight.hashCode() : 0);
    _hash = (31 * _hash) + (this.arrivalDate != null ? this.arrivalDate.hashCode() : 0);
    _hash = (31 * _hash) + (this.arrivalSpot != null ? this.arrivalSpot.hashCode() : 0);
    _hash = (31 * _hash) + (this.departureSpot != null ? this.departureSpot.hashCode() : 0);
    _hash = (31 * _hash) + (this.price != null ? this.price.hashCode() : 0);
    _hash = (31 * _hash) + (this.arrivalZone != null ? this.arrivalZone.hashCode() : 0);
    // List.hashCode depends on element order, as List.equals does, so the same options in another
    // order give a different hash.
    _hash = (31 * _hash) + (this.options != null ? this.options.hashCode() : 0);
    _hash = (31 * _hash) + (this.departureDate != null ? this.departureDate.hashCode() : 0);
    _hash = (31 * _hash) + (this.carModel != null ? this.carModel.hashCode() : 0);
    return _hash;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SWGBookingInput {\n");
    sb.append("    arrivalPhoneNumber: ").append(formatValue(this.arrivalPhoneNumber)).append("\n");
    sb.append("    departureZone: ").append(formatValue(this.departureZone)).append("\n");
    sb.append("    arrivalFlight: ").append(formatValue(this.arrivalFlight)).append("\n");
    sb.append("    numberplate: ").append(formatValue(this.numberplate)).append("\n");
    sb.append("    departureFlight: ").append(formatValue(this.departureFlight)).append("\n");
    sb.append("    arrivalDate: ").append(formatValue(this.arrivalDate)).append("\n");
    sb.append("    arrivalSpot: ").append(formatValue(this.arrivalSpot)).append("\n");
    sb.append("    departureSpot: ").append(formatValue(this.departureSpot)).append("\n");
    sb.append("    price: ").append(formatValue(this.price)).append("\n");
    sb.append("    arrivalZone: ").append(formatValue(this.arrivalZone)).append("\n");
    sb.append("    options: ").append(formatValue(this.options)).append("\n");
    sb.append("    departureDate: ").append(formatValue(this.departureDate)).append("\n");
    sb.append("    carModel: ").append(formatValue(this.carModel)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Returns "null" for null; for other values it indents every line after the first by four
   * spaces, so a multi-line value stays under its label.
   */
  private String formatValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
