/*
 * Holds one order record with its status, vehicle, station, planned and real dates, price,
 * cancellation data and marking details. Gson maps each field from the JSON key in its
 * @SerializedName annotation, and each field starts null, so a key missing from the JSON stays
 * null. The object can pass through an Android Parcel: the Parcel constructor reads the 20 fields
 * in exactly the order writeToParcel writes them, with the Status enum carried as its ordinal.
 * toString dumps every field, one per line, through formatValue.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
* Order
*/
public class WattmobileOrder implements Parcelable {

  public enum Status {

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
     * JSON text of the constant, returned by toString; each constant passes a literal equal to its
     * own name.
     */
    private String value;


    private Status(String value) {
      this.value = value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }
  }

  /**
   * Boxed Boolean, so an unset value stays null; it crosses the parcel with writeValue and
   * readValue.
   */
  @SerializedName("marked")
  private Boolean marked = null;
  @SerializedName("refOrder")
  private String refOrder = null;
  @SerializedName("fullCharge")
  private Boolean fullCharge = null;
  /**
   * Boxed Integer that stays null when absent and is carried with writeValue and readValue.
   */
  @SerializedName("markStarQuestionId")
  private Integer markStarQuestionId = null;
  @SerializedName("cancellable")
  private Boolean cancellable = null;
  @SerializedName("markStarResponseLabel")
  private String markStarResponseLabel = null;
  /**
   * The planned and real arrival and departure dates are four separate Joda DateTime fields, each
   * sent through writeSerializable.
   */
  @SerializedName("arrivalDate")
  private DateTime arrivalDate = null;
  @SerializedName("customerStatus")
  private String customerStatus = null;
  @SerializedName("markedDate")
  private DateTime markedDate = null;
  @SerializedName("realArrivalDate")
  private DateTime realArrivalDate = null;
  /**
   * The price is kept as text, and no number parsing happens in this class.
   */
  @SerializedName("price")
  private String price = null;
  @SerializedName("customerId")
  private String customerId = null;
  /**
   * StationWattmob is passed to writeParcelable, so it must implement Parcelable.
   */
  @SerializedName("station")
  private StationWattmob station = null;
  @SerializedName("realDepartureDate")
  private DateTime realDepartureDate = null;
  /**
   * The blank line below does not detach this annotation, which still applies to vehicleID.
   */
  @SerializedName("vehicleID")

  private Integer vehicleID = null;
  @SerializedName("departureDate")
  private DateTime departureDate = null;
  @SerializedName("vehicleRegistration")
  private String vehicleRegistration = null;
  /**
   * Stored as a raw String, not as the VehicleType enum, so any text from the JSON is kept as it
   * is.
   */
  @SerializedName("vehicleType")
  private String vehicleType = null;
  /**
   * The only enum-typed field; in the parcel it is stored as its ordinal, with -1 for null.
   */
  @SerializedName("status")
  private Status status = null;
  /**
   * The deadline is kept as text, unlike the DateTime fields, so no date parsing happens here.
   */
  @SerializedName("cancellationDeadline")
  private String cancellationDeadline = null;

  public Boolean getMarked() {
    return marked;
  }
  public void setMarked(Boolean marked) {
    this.marked = marked;
  }

  public String getRefOrder() {
    return refOrder;
  }
  public void setRefOrder(String refOrder) {
    this.refOrder = refOrder;
  }

  public Boolean getFullCharge() {
    return fullCharge;
  }
  public void setFullCharge(Boolean fullCharge) {
    this.fullCharge = fullCharge;
  }

  public Integer getMarkStarQuestionId() {
    return markStarQuestionId;
  }
  public void setMarkStarQuestionId(Integer markStarQuestionId) {
    this.markStarQuestionId = markStarQuestionId;
  }

  public Boolean getCancellable() {
    return cancellable;
  }
  public void setCancellable(Boolean cancellable) {
    this.cancellable = cancellable;
  }

  public String getMarkStarResponseLabel() {
    return markStarResponseLabel;
  }
  public void setMarkStarResponseLabel(String markStarResponseLabel) {
    this.markStarResponseLabel = markStarResponseLabel;
  }

  public DateTime getArrivalDate() {
    return arrivalDate;
  }
  public void setArrivalDate(DateTime arrivalDate) {
    this.arrivalDate = arrivalDate;
  }

  public String getCustomerStatus() {
    return customerStatus;
  }
  public void setCustomerStatus(String customerStatus) {
    this.customerStatus = customerStatus;
  }

  public DateTime getMarkedDate() {
    return markedDate;
  }
  public void setMarkedDate(DateTime markedDate) {
    this.markedDate = markedDate;
  }

  public DateTime getRealArrivalDate() {
    return realArrivalDate;
  }
  public void setRealArrivalDate(DateTime realArrivalDate) {
    this.realArrivalDate = realArrivalDate;
  }

  public String getPrice() {
    return price;
  }
  public void setPrice(String price) {
    this.price = price;
  }

  public String getCustomerId() {
    return customerId;
  }
  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public StationWattmob getStation() {
    return station;
  }
  public void setStation(StationWattmob station) {
    this.station = station;
  }

  public DateTime getRealDepartureDate() {
    return realDepartureDate;
  }
  public void setRealDepartureDate(DateTime realDepartureDate) {
    this.realDepartureDate = realDepartureDate;
  }

  public Integer getVehicleID() {
    return vehicleID;
  }
  public void setVehicleID(Integer vehicleID) {
    this.vehicleID = vehicleID;
  }

  public DateTime getDepartureDate() {
    return departureDate;
  }
  public void setDepartureDate(DateTime departureDate) {
    this.departureDate = departureDate;
  }

  public String getVehicleRegistration() {
    return vehicleRegistration;
  }
  public void setVehicleRegistration(String vehicleRegistration) {
    this.vehicleRegistration = vehicleRegistration;
  }

  public String getVehicleType() {
    return vehicleType;
  }
  public void setVehicleType(String vehicleType) {
    this.vehicleType = vehicleType;
  }

  public Status getStatus() {
    return status;
  }
  public void setStatus(Status status) {
    this.status = status;
  }

  public String getCancellationDeadline() {
    return cancellationDeadline;
  }
  public void setCancellationDeadline(String cancellationDeadline) {
    this.cancellationDeadline = cancellationDeadline;
  }


  /**
   * Multi-line dump for logs, with one field per line. The header is the class name, which
   * matters when searching logs.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class WattmobileOrder {\n");

    // Fields print in declaration order, and each passes through formatValue so that nested
    // multi-line values such as station stay indented.
    sb.append("    marked: ").append(formatValue(marked)).append("\n");
    sb.append("    refOrder: ").append(formatValue(refOrder)).append("\n");
    sb.append("    fullCharge: ").append(formatValue(fullCharge)).append("\n");
    sb.append("    markStarQuestionId: ").append(formatValue(markStarQuestionId)).append("\n");
    sb.append("    cancellable: ").append(formatValue(cancellable)).append("\n");
    sb.append("    markStarResponseLabel: ").append(formatValue(markStarResponseLabel)).append("\n");
    sb.append("    arrivalDate: ").append(formatValue(arrivalDate)).append("\n");
    sb.append("    customerStatus: ").append(formatValue(customerStatus)).append("\n");
    sb.append("    markedDate: ").append(formatValue(markedDate)).append("\n");
    sb.append("    realArrivalDate: ").append(formatValue(realArrivalDate)).append("\n");
    sb.append("    price: ").append(formatValue(price)).append("\n");
    sb.append("    customerId: ").append(formatValue(customerId)).append("\n");
    sb.append("    station: ").append(formatValue(station)).append("\n");
    sb.append("    realDepartureDate: ").append(formatValue(realDepartureDate)).append("\n");
    sb.append("    vehicleID: ").append(formatValue(vehicleID)).append("\n");
    sb.append("    departureDate: ").append(formatValue(departureDate)).append("\n");
    sb.append("    vehicleRegistration: ").append(formatValue(vehicleRegistration)).append("\n");
    sb.append("    vehicleType: ").append(formatValue(vehicleType)).append("\n");
    sb.append("    status: ").append(formatValue(status)).append("\n");
    sb.append("    cancellationDeadline: ").append(formatValue(cancellationDeadline)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
  * Format the given Object into string with indentation applied to all lines except the first line.
  */
  private String formatValue(Object o) {
    // Example: a station whose toString is "s {\n  id: 3\n}" prints as "s {\n      id: 3\n    }",
    // and null prints as the word null.
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }

    /**
     * This constructor must be written out, because declaring the Parcel constructor removes
     * Java's implicit no-argument constructor.
     */
    public WattmobileOrder() {
    }

    /**
     * Reads the 20 fields in the order writeToParcel wrote them; a Parcel stores no names, so any
     * change to one side must be made on the other as well.
     */
    protected WattmobileOrder(Parcel in) {
        // readValue returns the boxed Boolean, or null if writeValue was given null, so a null
        // marked flag survives the round trip.
        setMarked((Boolean) in.readValue(Boolean.class.getClassLoader()));
        setRefOrder(in.readString());
        setFullCharge((Boolean) in.readValue(Boolean.class.getClassLoader()));
        setMarkStarQuestionId((Integer) in.readValue(Integer.class.getClassLoader()));
        setCancellable((Boolean) in.readValue(Boolean.class.getClassLoader()));
        setMarkStarResponseLabel(in.readString());
        // readSerializable returns Object, so each DateTime needs a cast; a date written as null
        // comes back as null.
        setArrivalDate((DateTime) in.readSerializable());
        setCustomerStatus(in.readString());
        setMarkedDate((DateTime) in.readSerializable());
        setRealArrivalDate((DateTime) in.readSerializable());
        setPrice(in.readString());
        setCustomerId(in.readString());
        setStation((StationWattmob) in.readParcelable(StationWattmob.class.getClassLoader()));
        setRealDepartureDate((DateTime) in.readSerializable());
        setVehicleID((Integer) in.readValue(Integer.class.getClassLoader()));
        setDepartureDate((DateTime) in.readSerializable());
        setVehicleRegistration(in.readString());
        setVehicleType(in.readString());
        // Status arrives as an int: -1 gives null, and any other number gives values()[n].
        // FAILURE_IDP written as 6 reads back as FAILURE_IDP, but inserting a constant before it
        // would shift that mapping.
        int tmpStatus = in.readInt();
        setStatus(tmpStatus == -1 ? null : Status.values()[tmpStatus]);
        setCancellationDeadline(in.readString());
    }

    /**
     * Static CREATOR that Android looks up to rebuild orders; it calls the Parcel constructor and
     * supplies typed arrays.
     */
    public static final Creator<WattmobileOrder> CREATOR = new Creator<WattmobileOrder>() {
        @Override
        public WattmobileOrder createFromParcel(Parcel in) {
            return new WattmobileOrder(in);
        }

        @Override
        public WattmobileOrder[] newArray(int size) {
            return new WattmobileOrder[size];
        }
    };

    /**
     * Returns 0, which declares no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order: Booleans and Integers use writeValue so null
     * survives, DateTime values use writeSerializable, and station uses writeParcelable with the
     * caller's flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getMarked());
        dest.writeString(getRefOrder());
        dest.writeValue(getFullCharge());
        dest.writeValue(getMarkStarQuestionId());
        dest.writeValue(getCancellable());
        dest.writeString(getMarkStarResponseLabel());
        dest.writeSerializable(getArrivalDate());
        dest.writeString(getCustomerStatus());
        dest.writeSerializable(getMarkedDate());
        dest.writeSerializable(getRealArrivalDate());
        dest.writeString(getPrice());
        dest.writeString(getCustomerId());
        dest.writeParcelable(getStation(), flags);
        dest.writeSerializable(getRealDepartureDate());
        dest.writeValue(getVehicleID());
        dest.writeSerializable(getDepartureDate());
        dest.writeString(getVehicleRegistration());
        dest.writeString(getVehicleType());
        // A null status becomes -1, and otherwise the ordinal from 0 to 10 is written, matching
        // the decoding in the Parcel constructor.
        dest.writeInt(getStatus() == null ? -1 : getStatus().ordinal());
        dest.writeString(getCancellationDeadline());
    }
}
