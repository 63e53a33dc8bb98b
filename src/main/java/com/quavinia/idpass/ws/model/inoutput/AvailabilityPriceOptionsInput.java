/*
 * Request model that Gson writes as JSON under the key names below, and that Android passes
 * between components as a Parcelable. Zones and spots are plain strings, and the two dates are
 * Joda DateTime values. equals, hashCode and toString all build on the same six fields, and equals
 * and hashCode also fold in BaseInput through super.
 */
package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.inoutput.dto.BaseInput;

import org.joda.time.DateTime;

/**
 * Request body for a route given as zones and spots with departure and arrival dates. A subclass
 * would inherit its equals and hashCode.
 */
public class AvailabilityPriceOptionsInput extends BaseInput implements Parcelable {

  @SerializedName("departureZone")
  private String departureZone = null;

  @SerializedName("arrivalSpot")
  private String arrivalSpot = null;

  @SerializedName("departureSpot")
  private String departureSpot = null;

  @SerializedName("arrivalZone")
  private String arrivalZone = null;

  /**
   * Goes through the parcel as a serialized object, not as a string.
   */
  @SerializedName("departureDate")
  private DateTime departureDate = null;

  @SerializedName("arrivalDate")
  private DateTime arrivalDate = null;

  public String getDepartureZone() {
    return departureZone;
  }

  public void setDepartureZone(String departureZone) {
    this.departureZone = departureZone;
  }

  public String getArrivalSpot() {
    return arrivalSpot;
  }

  public void setArrivalSpot(String arrivalSpot) {
    this.arrivalSpot = arrivalSpot;
  }

  public String getDepartureSpot() {
    return departureSpot;
  }

  public void setDepartureSpot(String departureSpot) {
    this.departureSpot = departureSpot;
  }

  public String getArrivalZone() { return arrivalZone; }

  public void setArrivalZone(String arrivalZone) {
    this.arrivalZone = arrivalZone;
  }

  public DateTime getDepartureDate() {
    return departureDate;
  }

  public void setDepartureDate(DateTime departureDate) {
    this.departureDate = departureDate;
  }

  public DateTime getArrivalDate() { return arrivalDate; }

  public void setArrivalDate(DateTime arrivalDate) {
    this.arrivalDate = arrivalDate;
  }

  /**
   * Equal only when the BaseInput part and all six fields match, with two nulls counting as a
   * match. Joda DateTime.equals compares both millis and chronology, time zone included. So the
   * same instant expressed in two zones makes the objects unequal.
   */
  @Override
  public boolean equals(Object o) {
    // The same reference is equal without any field being compared.
    if (this == o) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false here.
    if (!(o instanceof AvailabilityPriceOptionsInput)) {
      return false;
    }
    // BaseInput must match before any field of this class is compared.
    if (!super.equals(o)) {
      return false;
    }

    AvailabilityPriceOptionsInput swgAvailabilityPriceOptionsInput = (AvailabilityPriceOptionsInput) o;
    // Each field is compared null-safely: two nulls match, and one null against a value does not.
    // For example, departureZone "A" against a null departureZone makes the whole result false.
    return (this.departureZone != null ?
        this.departureZone.equals(swgAvailabilityPriceOptionsInput.departureZone)
        : swgAvailabilityPriceOptionsInput.departureZone == null) &&
        (this.arrivalSpot != null ? this.arrivalSpot.equals(swgAvailabilityPriceOptionsInput.arrivalSpot)
            : swgAvailabilityPriceOptionsInput.arrivalSpot == null) &&
        (this.departureSpot != null ? this.departureSpot.equals(swgAvailabilityPriceOptionsInput.departureSpot)
            : swgAvailabilityPriceOptionsInput.departureSpot == null) &&
        (this.arrivalZone != null ? this.arrivalZone.equals(swgAvailabilityPriceOptionsInput.arrivalZone)
            : swgAvailabilityPriceOptionsInput.arrivalZone == null) &&
        (this.departureDate != null ? this.departureDate.equals(swgAvailabilityPriceOptionsInput.departureDate)
            : swgAvailabilityPriceOptionsInput.departureDate == null) &&
        (this.arrivalDate != null ? this.arrivalDate.equals(swgAvailabilityPriceOptionsInput.arrivalDate)
            : swgAvailabilityPriceOptionsInput.arrivalDate == null);
  }

  @Override
  public int hashCode() {
    // The fields are folded in a fixed order, so swapping two non-null values generally changes
    // the hash. With only departureZone set to "A", the result is (31 * super.hashCode() +
    // "A".hashCode()) times 31 to the fifth power, wrapping on overflow.
    int hash = super.hashCode();
    // Every field that equals compares is folded in here, so equal objects give equal hashes.
    int _hash = (31 * hash) + (this.departureZone != null ? this.departureZone.hashCode() : 0);
    _hash = (31 * _hash) + (this.arrivalSpot != null ? this.arrivalSpot.hashCode() : 0);
    _hash = (31 * _hash) + (this.departureSpot != null ? this.departureSpot.hashCode() : 0);
    _hash = (31 * _hash) + (this.arrivalZone != null ? this.arrivalZone.hashCode() : 0);
    // Joda's DateTime hash covers both millis and chronology, the same things its equals compares.
    _hash = (31 * _hash) + (this.departureDate != null ? this.departureDate.hashCode() : 0);
    _hash = (31 * _hash) + (this.arrivalDate != null ? this.arrivalDate.hashCode() : 0);
    return _hash;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // The header text is a fixed literal, so subclasses print the same header.
    sb.append("class SWGAvailabilityPriceOptionsInput {\n");
    sb.append("    departureZone: ").append(formatValue(this.departureZone)).append("\n");
    sb.append("    arrivalSpot: ").append(formatValue(this.arrivalSpot)).append("\n");
    sb.append("    departureSpot: ").append(formatValue(this.departureSpot)).append("\n");
    sb.append("    arrivalZone: ").append(formatValue(this.arrivalZone)).append("\n");
    // DateTime prints as ISO 8601 text through its own toString.
    sb.append("    departureDate: ").append(formatValue(this.departureDate)).append("\n");
    sb.append("    arrivalDate: ").append(formatValue(this.arrivalDate)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Null prints as the word null. Any line break in a value is followed by four spaces, so a value
   * with two lines prints its second line indented under its field.
   */
  private String formatValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Leaves all six fields null until the setters fill them.
   */
  public AvailabilityPriceOptionsInput() {
  }

  /**
   * Reads the zones first, then the spots, then the two dates. This is the order writeToParcel
   * uses, and it differs from the order the fields are declared in.
   */
  protected AvailabilityPriceOptionsInput(Parcel in) {
    setDepartureZone(in.readString());
    setArrivalZone(in.readString());
    setDepartureSpot(in.readString());
    setArrivalSpot(in.readString());
    // readSerializable returns the object that was written, or null if null was written, and the
    // cast accepts null.
    setDepartureDate((DateTime) in.readSerializable());
    setArrivalDate((DateTime) in.readSerializable());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes only the six fields declared in this class; nothing from BaseInput goes into the
   * parcel.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The Parcel constructor reads the fields back in this order.
    dest.writeString(getDepartureZone());
    dest.writeString(getArrivalZone());
    dest.writeString(getDepartureSpot());
    dest.writeString(getArrivalSpot());
    dest.writeSerializable(getDepartureDate());
    dest.writeSerializable(getArrivalDate());
  }

  /**
   * Android reads this static CREATOR field to rebuild instances from a parcel.
   */
  public static final Parcelable.Creator<AvailabilityPriceOptionsInput> CREATOR = new Parcelable.Creator<AvailabilityPriceOptionsInput>() {
    @Override
    public AvailabilityPriceOptionsInput createFromParcel(Parcel source) {
      return new AvailabilityPriceOptionsInput(source);
    }

    @Override
    public AvailabilityPriceOptionsInput[] newArray(int size) {
      return new AvailabilityPriceOptionsInput[size];
    }
  };
}
