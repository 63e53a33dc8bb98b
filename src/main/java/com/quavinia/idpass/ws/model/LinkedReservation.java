/*
 * Holds a linked booking's reference, endpoints, type, vehicle type and dates, mapped by Gson and
 * carried between Android components as a Parcelable. writeToParcel and the protected constructor,
 * reached through CREATOR, use the same seven-field order. equals and hashCode walk the same
 * fields, so objects that compare equal produce the same hash. toString prints each field through
 * indentValue.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * Linked booking summary made of strings and two dates. Each keeps null through the parcel.
 *
 * equals and hashCode cover all seven fields here and ignore any fields a subclass adds.
 */
public class LinkedReservation implements Parcelable {

  @SerializedName("refOrder")
  private String refOrder = null;

  @SerializedName("departureLocation")
  private String departureLocation = null;

  @SerializedName("departureDate")
  private DateTime departureDate = null;

  @SerializedName("type")
  private String type = null;

  @SerializedName("arrivalLocation")
  private String arrivalLocation = null;

  @SerializedName("vehicleType")
  private String vehicleType = null;

  @SerializedName("arrivalDate")
  private DateTime arrivalDate = null;


  public String getRefOrder() {
    return refOrder;
  }

  public void setRefOrder(String refOrder) {
    this.refOrder = refOrder;
  }

  public String getDepartureLocation() {
    return departureLocation;
  }

  public void setDepartureLocation(String departureLocation) {
    this.departureLocation = departureLocation;
  }

  public DateTime getDepartureDate() {
    return departureDate;
  }

  public void setDepartureDate(DateTime departureDate) {
    this.departureDate = departureDate;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getArrivalLocation() {
    return arrivalLocation;
  }

  public void setArrivalLocation(String arrivalLocation) {
    this.arrivalLocation = arrivalLocation;
  }

  public String getVehicleType() {
    return vehicleType;
  }

  public void setVehicleType(String vehicleType) {
    this.vehicleType = vehicleType;
  }

  public DateTime getArrivalDate() {
    return arrivalDate;
  }

  public void setArrivalDate(DateTime arrivalDate) {
    this.arrivalDate = arrivalDate;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // instanceof rather than getClass, so a subclass instance compares equal when its seven fields
    // match.
    if (!(o instanceof LinkedReservation)) {
      return false;
    }

    LinkedReservation _LinkedReservation = (LinkedReservation) o;
    // A field matches when both sides are null or when this side's equals accepts the other's
    // value. Example: two reservations with refOrder "R1" and every other field null are equal;
    // change one's type to "TAXI" and they differ.
    return (this.refOrder != null ? this.refOrder.equals(_LinkedReservation.refOrder) : _LinkedReservation.refOrder == null) &&
         (this.departureLocation != null ? this.departureLocation.equals(_LinkedReservation.departureLocation) : _LinkedReservation.departureLocation == null) &&
         (this.departureDate != null ? this.departureDate.equals(_LinkedReservation.departureDate) : _LinkedReservation.departureDate == null) &&
         (this.type != null ? this.type.equals(_LinkedReservation.type) : _LinkedReservation.type == null) &&
         (this.arrivalLocation != null ? this.arrivalLocation.equals(_LinkedReservation.arrivalLocation) : _LinkedReservation.arrivalLocation == null) &&
         (this.vehicleType != null ? this.vehicleType.equals(_LinkedReservation.vehicleType) : _LinkedReservation.vehicleType == null) &&
         (this.arrivalDate != null ? this.arrivalDate.equals(_LinkedReservation.arrivalDate) : _LinkedReservation.arrivalDate == null);
  }

  @Override
  public int hashCode() {
    int _hash = 0;
        // Folds the fields in declaration order, multiplying by 31 at each step and adding 0 for
        // null. Example: with only arrivalDate set, the result is arrivalDate.hashCode(). With
        // only refOrder set, it is refOrder's hash times 31 to the sixth power, wrapping on int
        // overflow.
        _hash = 31 * _hash + (refOrder != null ? this.refOrder.hashCode() : 0);
        _hash = 31 * _hash + (departureLocation != null ? this.departureLocation.hashCode() : 0);
        _hash = 31 * _hash + (departureDate != null ? this.departureDate.hashCode() : 0);
        _hash = 31 * _hash + (type != null ? this.type.hashCode() : 0);
        _hash = 31 * _hash + (arrivalLocation != null ? this.arrivalLocation.hashCode() : 0);
        _hash = 31 * _hash + (vehicleType != null ? this.vehicleType.hashCode() : 0);
        _hash = 31 * _hash + (arrivalDate != null ? this.arrivalDate.hashCode() : 0);
    return _hash;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // The header reads SWGLinkedReservation rather than the class name, which matters when
    // searching logs for these dumps.
    sb.append("class SWGLinkedReservation {\n");

    sb.append("    refOrder: ").append(indentValue(refOrder)).append("\n");
    sb.append("    departureLocation: ").append(indentValue(departureLocation)).append("\n");
    sb.append("    departureDate: ").append(indentValue(departureDate)).append("\n");
    sb.append("    type: ").append(indentValue(type)).append("\n");
    sb.append("    arrivalLocation: ").append(indentValue(arrivalLocation)).append("\n");
    sb.append("    vehicleType: ").append(indentValue(vehicleType)).append("\n");
    sb.append("    arrivalDate: ").append(indentValue(arrivalDate)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String indentValue(Object o) {
    if (o == null) {
      return "null";
    }
    // Example: "a\nb" becomes "a\n    b", keeping continuation lines under the field label.
    return o.toString().replace("\n", "\n    ");
  }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sequence: refOrder, departureLocation, departureDate, type, arrivalLocation,
        // vehicleType, arrivalDate. Any change here needs the same change in the constructor.
        dest.writeString(getRefOrder());
        dest.writeString(getDepartureLocation());
        // DateTime is written through Java serialization, and readSerializable returns null for a
        // null date.
        dest.writeSerializable(getDepartureDate());
        dest.writeString(getType());
        dest.writeString(getArrivalLocation());
        dest.writeString(getVehicleType());
        dest.writeSerializable(getArrivalDate());
    }

    public static final Parcelable.Creator<LinkedReservation> CREATOR = new Parcelable.Creator<LinkedReservation>() {
        @Override
        public LinkedReservation createFromParcel(Parcel in) {
            return new LinkedReservation(in);
        }

        @Override
        public LinkedReservation[] newArray(int size) {
            return new LinkedReservation[size];
        }
    };

    /**
     * Reads in the write order; any mismatch hands later values to the wrong fields.
     */
    protected LinkedReservation(Parcel in) {
        setRefOrder(in.readString());
        setDepartureLocation(in.readString());
        setDepartureDate((DateTime)in.readSerializable());
        setType(in.readString());
        setArrivalLocation(in.readString());
        setVehicleType(in.readString());
        setArrivalDate((DateTime)in.readSerializable());
    }

    /**
     * Gson can instantiate through this constructor, leaving all seven fields null until the
     * payload fills them.
     */
    public LinkedReservation() {
        super();
    }
}
