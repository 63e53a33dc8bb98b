/*
 * Holds an order from the web service, mapped by Gson, and carries it between Android components
 * as a Parcelable. writeToParcel and the protected Parcel constructor, reached through CREATOR,
 * walk the same twenty fields in the same order. They encode the nested Status enum as its ordinal
 * and options as a list. toString prints every field except orderId. findCancelInsuranceOption
 * scans options for the cancel-insurance entry defined by ServiceOption.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.utils.options.ServiceOption;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Order parcelled by position. orderId, the one field without a @SerializedName, is written
 * first.
 *
 * Order payload mapped by Gson. Every field except options starts null and stays null when its key
 * is absent.
 */
public class EctorOrder implements Parcelable {

    /**
     * Written first in the parcel and left out of toString, so printed orders do not show it.
     */
    private Long orderId;

  @SerializedName("arrivalPhoneNumber")
  private String arrivalPhoneNumber = null;

  /**
   * Same constants as the Status enum in WattmobileOrder, but a separate type. Values of one
   * cannot be assigned to the other and must be converted by name. Gson reads a status string that
   * matches no constant as null.
   */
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
     * Holds the same text as the constant's name. toString returns it, so printing a status
     * yields, for example, ECTOR_IN_PROGRESS.
     */
    private String value;


    /**
     * Each constant passes its own name here, so value and name() agree for every constant.
     */
    private Status(String value) {
      this.value = value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }
  }

  @SerializedName("careStart")
  private DateTime careStart = null;

  @SerializedName("refOrder")
  private String refOrder = null;

  @SerializedName("departureZone")
  private Station departureZone = null;

  @SerializedName("arrivalFlight")
  private String arrivalFlight = null;

  @SerializedName("numberplate")
  private String numberplate = null;

  @SerializedName("departureFlight")
  private String departureFlight = null;

  @SerializedName("careEnd")
  private DateTime careEnd = null;

  @SerializedName("arrivalDate")
  private DateTime arrivalDate = null;

  @SerializedName("arrivalParkingValet")
  private ParkingValet arrivalParkingValet = null;

  @SerializedName("arrivalSpot")
  private Spot arrivalSpot = null;

  /**
   * An Integer here, while the price in WattmobileOrder is a String, so code that handles both
   * must convert.
   */
  @SerializedName("price")
  private Integer price = null;

  @SerializedName("departureSpot")
  private Spot departureSpot = null;

  @SerializedName("arrivalZone")
  private Station arrivalZone = null;

  /**
   * Starts as an empty list rather than null, so findCancelInsuranceOption can iterate a new
   * instance. After setOptions(null), that for-each loop would throw a NullPointerException.
   */
  @SerializedName("options")
  private List<Option> options = new ArrayList<>();

  @SerializedName("departureParkingValet")
  private ParkingValet departureParkingValet = null;

  @SerializedName("departureDate")
  private DateTime departureDate = null;

  @SerializedName("status")
  private Status status = null;

  @SerializedName("carModel")
  private String carModel = null;

  public String getArrivalPhoneNumber() {
    return arrivalPhoneNumber;
  }
  public void setArrivalPhoneNumber(String arrivalPhoneNumber) {
    this.arrivalPhoneNumber = arrivalPhoneNumber;
  }

  public DateTime getCareStart() {
    return careStart;
  }
  public void setCareStart(DateTime careStart) {
    this.careStart = careStart;
  }

  public String getRefOrder() {
    return refOrder;
  }
  public void setRefOrder(String refOrder) {
    this.refOrder = refOrder;
  }

  public Station getDepartureZone() {
    return departureZone;
  }
  public void setDepartureZone(Station departureZone) {
    this.departureZone = departureZone;
  }

  public String getArrivalFlight() {
    return arrivalFlight;
  }
  public void setArrivalFlight(String arrivalFlight) {
    this.arrivalFlight = arrivalFlight;
  }

  public String getNumberplate() {
    return numberplate;
  }
  public void setNumberplate(String numberplate) {
    this.numberplate = numberplate;
  }

  public String getDepartureFlight() {
    return departureFlight;
  }
  public void setDepartureFlight(String departureFlight) {
    this.departureFlight = departureFlight;
  }

  public DateTime getCareEnd() {
    return careEnd;
  }
  public void setCareEnd(DateTime careEnd) {
    this.careEnd = careEnd;
  }

  public DateTime getArrivalDate() {
    return arrivalDate;
  }
  public void setArrivalDate(DateTime arrivalDate) {
    this.arrivalDate = arrivalDate;
  }

  public ParkingValet getArrivalParkingValet() {
    return arrivalParkingValet;
  }
  public void setArrivalParkingValet(ParkingValet arrivalParkingValet) {
    this.arrivalParkingValet = arrivalParkingValet;
  }

  public Spot getArrivalSpot() {
    return arrivalSpot;
  }
  public void setArrivalSpot(Spot arrivalSpot) {
    this.arrivalSpot = arrivalSpot;
  }

  public Integer getPrice() {
    return price;
  }
  public void setPrice(Integer price) {
    this.price = price;
  }

  public Spot getDepartureSpot() {
    return departureSpot;
  }
  public void setDepartureSpot(Spot departureSpot) {
    this.departureSpot = departureSpot;
  }

  public Station getArrivalZone() {
    return arrivalZone;
  }
  public void setArrivalZone(Station arrivalZone) {
    this.arrivalZone = arrivalZone;
  }

  /**
   * Returns the live list, so changes made through it alter this order.
   */
  public List<Option> getOptions() {
    return options;
  }
  public void setOptions(List<Option> options) {
    // Stores the caller's list reference without copying it.
    this.options = options;
  }

  public ParkingValet getDepartureParkingValet() {
    return departureParkingValet;
  }
  public void setDepartureParkingValet(ParkingValet departureParkingValet) {
    this.departureParkingValet = departureParkingValet;
  }

  public DateTime getDepartureDate() {
    return departureDate;
  }
  public void setDepartureDate(DateTime departureDate) {
    this.departureDate = departureDate;
  }

  public Status getStatus() {
    return status;
  }
  public void setStatus(Status status) {
    this.status = status;
  }

  public String getCarModel() {
    return carModel;
  }
  public void setCarModel(String carModel) {
    this.carModel = carModel;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // The header is the class name.
    sb.append("class EctorOrder {\n");

    sb.append("    arrivalPhoneNumber: ").append(formatValue(arrivalPhoneNumber)).append("\n");
    sb.append("    careStart: ").append(formatValue(careStart)).append("\n");
    sb.append("    refOrder: ").append(formatValue(refOrder)).append("\n");
    sb.append("    departureZone: ").append(formatValue(departureZone)).append("\n");
    sb.append("    arrivalFlight: ").append(formatValue(arrivalFlight)).append("\n");
    sb.append("    numberplate: ").append(formatValue(numberplate)).append("\n");
    sb.append("    departureFlight: ").append(formatValue(departureFlight)).append("\n");
    sb.append("    careEnd: ").append(formatValue(careEnd)).append("\n");
    sb.append("    arrivalDate: ").append(formatValue(arrivalDate)).append("\n");
    sb.append("    arrivalParkingValet: ").append(formatValue(arrivalParkingValet)).append("\n");
    sb.append("    arrivalSpot: ").append(formatValue(arrivalSpot)).append("\n");
    sb.append("    price: ").append(formatValue(price)).append("\n");
    sb.append("    departureSpot: ").append(formatValue(departureSpot)).append("\n");
    sb.append("    arrivalZone: ").append(formatValue(arrivalZone)).append("\n");
    sb.append("    options: ").append(formatValue(options)).append("\n");
    sb.append("    departureParkingValet: ").append(formatValue(departureParkingValet)).append("\n");
    sb.append("    departureDate: ").append(formatValue(departureDate)).append("\n");
    sb.append("    status: ").append(formatValue(status)).append("\n");
    sb.append("    carModel: ").append(formatValue(carModel)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
  * Format the given Object into string with indentation applied to all lines except the first line.
  */
  private String formatValue(Object o) {
    // Example: an options list whose toString spans several lines gets four spaces after each
    // inner break, so it nests under "options:".
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null orderId as null, and readValue in the constructor returns it
        // boxed as a Long.
        dest.writeValue(getOrderId());
        dest.writeString(getArrivalPhoneNumber());
        // DateTime fields go through Java serialization and keep null as null.
        dest.writeSerializable(getCareStart());
        dest.writeString(getRefOrder());
        // Nested Station, ParkingValet and Spot objects are written as Parcelables with the same
        // flags, and a null one is read back as null.
        dest.writeParcelable(getDepartureZone(), flags);
        dest.writeString(getArrivalFlight());
        dest.writeString(getNumberplate());
        dest.writeString(getDepartureFlight());
        dest.writeSerializable(getCareEnd());
        dest.writeSerializable(getArrivalDate());
        dest.writeParcelable(getArrivalParkingValet(), flags);
        dest.writeParcelable(getArrivalSpot(), flags);
        // price is written with writeValue, so a missing price stays null instead of becoming 0.
        dest.writeValue(getPrice());
        dest.writeParcelable(getDepartureSpot(), flags);
        dest.writeParcelable(getArrivalZone(), flags);
        // writeList writes each Option with the generic value encoding. The constructor reads them
        // into a fresh ArrayList using Option's class loader.
        dest.writeList(getOptions());
        dest.writeParcelable(getDepartureParkingValet(), flags);
        dest.writeSerializable(getDepartureDate());
        // Status is stored as its ordinal, with -1 for null. Example: FINISHED is declared second,
        // so it is written as 1 and read back as Status.values()[1]. Reordering or inserting
        // constants changes which constant a given number means.
        dest.writeInt(getStatus() == null ? -1 : getStatus().ordinal());
        dest.writeString(getCarModel());
    }

    public static final Parcelable.Creator<EctorOrder> CREATOR = new Parcelable.Creator<EctorOrder>() {
        @Override
        public EctorOrder createFromParcel(Parcel in) {
            return new EctorOrder(in);
        }

        @Override
        public EctorOrder[] newArray(int size) {
            return new EctorOrder[size];
        }
    };

    /**
     * Reads every value in the exact order writeToParcel wrote it; moving one read shifts all
     * later reads onto the wrong data.
     */
    protected EctorOrder(Parcel in) {
        setOrderId((Long) in.readValue(Long.class.getClassLoader()));
        setArrivalPhoneNumber(in.readString());
        setCareStart((DateTime)in.readSerializable());
        setRefOrder(in.readString());
        // Each nested Parcelable is read with its own class's loader so that readParcelable can
        // find that class's CREATOR; the cast names the expected type.
        setDepartureZone((Station)in.readParcelable(Station.class.getClassLoader()));
        setArrivalFlight(in.readString());
        setNumberplate(in.readString());
        setDepartureFlight(in.readString());
        setCareEnd((DateTime)in.readSerializable());
        setArrivalDate((DateTime)in.readSerializable());
        setArrivalParkingValet((ParkingValet) in.readParcelable(ParkingValet.class.getClassLoader()));
        setArrivalSpot((Spot)in.readParcelable(Spot.class.getClassLoader()));
        // readValue returns the price as an Integer, or null if null was written.
        setPrice((Integer) in.readValue(Integer.class.getClassLoader()));
        setDepartureSpot((Spot)in.readParcelable(Spot.class.getClassLoader()));
        setArrivalZone((Station)in.readParcelable(Station.class.getClassLoader()));
        // A fresh list is filled and then installed, so after unparcelling the field holds a
        // non-null ArrayList, even when no options were written.
        ArrayList<Option> options = new ArrayList<>();
        in.readList(options, Option.class.getClassLoader());
        setOptions(options);
        setDepartureParkingValet((ParkingValet) in.readParcelable(ParkingValet.class.getClassLoader()));
        setDepartureDate((DateTime)in.readSerializable());
        int status = in.readInt();
        // -1 restores a null status. Any other number indexes values(), which throws
        // ArrayIndexOutOfBoundsException if the number is outside the enum's range.
        setStatus(status == -1 ? null : Status.values()[status]);
        setCarModel(in.readString());

    }

    /**
     * Gson can build the order through this constructor before filling fields from the payload.
     */
    public EctorOrder() {
        super();
    }

    /**
     * Returns the first option whose id equals ServiceOption.CANCEL_INSURANCE's id, or null when
     * none matches, including for an empty list. equals is called on the constant's id, not on the
     * option's, so an option's id is never dereferenced. The loop stops at the first match, so
     * later duplicates are ignored.
     */
    public Option findCancelInsuranceOption() {
        Option option = null;
        for(Option optionOrder : this.getOptions()){
            if(ServiceOption.CANCEL_INSURANCE.getId().equals(optionOrder.getId())) {
                option = optionOrder;
                break;
            }
        }
        return option;
    }
}
