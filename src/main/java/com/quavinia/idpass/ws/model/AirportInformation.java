/*
 * Holds one airport stop, as read by Gson from the web service, and carries it between Android
 * components as a Parcelable. writeToParcel writes the six fields in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order.
 * toString prints each field through formatValue so that nested multi-line values stay indented.
 * equals compares five of the six fields and leaves number out.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * Airport stop parcelled field by field. The order in writeToParcel and in the Parcel constructor
 * must stay identical.
 *
 * Plain data holder filled by Gson. Every field starts null and stays null when its key is absent
 * from the payload.
 */
public class AirportInformation implements Parcelable {

  @SerializedName("number")
  private String number = null;
  @SerializedName("code")
  private String code = null;
  @SerializedName("planeDepartureDate")
  private DateTime planeDepartureDate = null;
  @SerializedName("location")
  private Location location = null;
  @SerializedName("label")
  private String label = null;
  @SerializedName("planeArrivalDate")
  private DateTime planeArrivalDate = null;

  public String getNumber() {
    return number;
  }
  public void setNumber(String number) {
    this.number = number;
  }

  public String getCode() {
    return code;
  }
  public void setCode(String code) {
    this.code = code;
  }

  public DateTime getPlaneDepartureDate() {
    return planeDepartureDate;
  }
  public void setPlaneDepartureDate(DateTime planeDepartureDate) {
    this.planeDepartureDate = planeDepartureDate;
  }

  public Location getLocation() {
    return location;
  }
  public void setLocation(Location location) {
    this.location = location;
  }

  public String getLabel() {
    return label;
  }
  public void setLabel(String label) {
    this.label = label;
  }

  public DateTime getPlaneArrivalDate() {
    return planeArrivalDate;
  }
  public void setPlaneArrivalDate(DateTime planeArrivalDate) {
    this.planeArrivalDate = planeArrivalDate;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // The header is the class name.
    sb.append("class AirportInformation {\n");

    sb.append("    number: ").append(formatValue(number)).append("\n");
    sb.append("    code: ").append(formatValue(code)).append("\n");
    sb.append("    planeDepartureDate: ").append(formatValue(planeDepartureDate)).append("\n");
    sb.append("    location: ").append(formatValue(location)).append("\n");
    sb.append("    label: ").append(formatValue(label)).append("\n");
    sb.append("    planeArrivalDate: ").append(formatValue(planeArrivalDate)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
  * Format the given Object into string with indentation applied to all lines except the first line.
  */
  private String formatValue(Object o) {
    // Example: a value whose toString is "a\nb" becomes "a\n    b", so its second line sits under
    // the field label; a null field prints as the word null.
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }

    @Override
    public boolean equals(Object o) {
        // Each field gets two clauses: the first requires both sides to be null or both non-null,
        // and the second compares with equals once this side is non-null. Example: code "CDG" on
        // both sides passes, but code null here and "CDG" there fails the first clause. number is
        // not compared, so two stops that differ only in number are equal. A
        // non-AirportInformation argument, including null, fails the instanceof test.
        return (o instanceof AirportInformation) &&
                (this.getCode() == null && ((AirportInformation) o).getCode() == null ||
                this.getCode() != null && ((AirportInformation) o).getCode() != null) &&
                (this.getCode() == null || this.getCode().equals(((AirportInformation) o).getCode())) &&
                (this.getLocation() == null && ((AirportInformation) o).getLocation() == null ||
                this.getLocation() != null && ((AirportInformation) o).getLocation() != null) &&
                (this.getLocation() == null || this.getLocation().equals(((AirportInformation) o).getLocation())) &&
                (this.getLabel() == null && ((AirportInformation) o).getLabel() == null ||
                this.getLabel() != null && ((AirportInformation) o).getLabel() != null) &&
                (this.getLabel() == null || this.getLabel().equals(((AirportInformation) o).getLabel())) &&
                (this.getPlaneArrivalDate() == null && ((AirportInformation) o).getPlaneArrivalDate() == null ||
                this.getPlaneArrivalDate() != null && ((AirportInformation) o).getPlaneArrivalDate() != null) &&
                (this.getPlaneArrivalDate() == null || this.getPlaneArrivalDate().equals(((AirportInformation) o).getPlaneArrivalDate())) &&
                (this.getPlaneDepartureDate() == null && ((AirportInformation) o).getPlaneDepartureDate() == null ||
                this.getPlaneDepartureDate() != null && ((AirportInformation) o).getPlaneDepartureDate() != null) &&
                (this.getPlaneDepartureDate() == null || this.getPlaneDepartureDate().equals(((AirportInformation) o).getPlaneDepartureDate()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (number, code, departure date, location, label, arrival date) must match
        // the reads in the Parcel constructor, because a Parcel holds no field names.
        dest.writeString(getNumber());
        dest.writeString(getCode());
        // DateTime goes through Java serialization; writeSerializable accepts null and
        // readSerializable returns it as null.
        dest.writeSerializable(getPlaneDepartureDate());
        // Location is written as a nested Parcelable with the caller's flags, and a null location
        // is read back as null.
        dest.writeParcelable(getLocation(), flags);
        dest.writeString(getLabel());
        dest.writeSerializable(getPlaneArrivalDate());
    }

    public static final Parcelable.Creator<AirportInformation> CREATOR = new Parcelable.Creator<AirportInformation>() {
        @Override
        public AirportInformation createFromParcel(Parcel in) {
            return new AirportInformation(in);
        }

        @Override
        public AirportInformation[] newArray(int size) {
            return new AirportInformation[size];
        }
    };

    /**
     * Reads back in exactly the write order; reading one value out of turn shifts every later read
     * onto the wrong data.
     */
    protected AirportInformation(Parcel in) {
        setNumber(in.readString());
        setCode(in.readString());
        setPlaneDepartureDate((DateTime)in.readSerializable());
        // Location's class loader lets readParcelable find Location.CREATOR.
        setLocation(in.readParcelable(Location.class.getClassLoader()));
        setLabel(in.readString());
        setPlaneArrivalDate((DateTime)in.readSerializable());
    }

    /**
     * Gson can instantiate through this constructor, leaving every field at its null default until
     * the payload fills it.
     */
    public AirportInformation() {
        super();
    }
}
