package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Location;

import org.joda.time.DateTime;

/**
 * Plain data holder filled by Gson. Every field starts null and stays null when its key is absent
 * from the payload.
 */
public class AirportInformation2 {

  @SerializedName("number")
  private String number = null;
  @SerializedName("code")
  private String code = null;
  /**
   * Both plane dates are Joda DateTime, so reading them depends on the DateTime adapter registered
   * with the Gson instance.
   */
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
    // The header drops the trailing 2 from the class name.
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
    // Null prints as "null". Newlines inside a nested value, such as the location's own dump, get
    // four spaces of indent.
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }
}
