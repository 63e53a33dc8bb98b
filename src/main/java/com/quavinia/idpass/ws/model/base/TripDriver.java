package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Location;
import com.quavinia.idpass.ws.model.TicketCategory;

/**
 * Read-only Gson model of a driver. It has only getters, so its fields are filled by
 * deserialization, and no equals or hashCode, so comparison is by identity.
 */
public class TripDriver   {

  @SerializedName("phoneNumber")
  private String phoneNumber;

  /**
   * eta stays as the raw string from the payload; nothing here parses it.
   */
  @SerializedName("eta")
  private String eta;

  @SerializedName("name")
  private String name;

  @SerializedName("location")
  private Location location;

  @SerializedName("vehicle")
  private TicketCategory vehicle;

  /**
   * Numéro de téléphone du chauffeur
   * @return phoneNumber
  **/
  public String getPhoneNumber() {
    return phoneNumber;
  }

  /**
   * Get eta
   * @return eta
  **/
  public String getEta() {
    return eta;
  }


  /**
   * Get location
   * @return location
  **/
  public Location getLocation() {
    return location;
  }

  /**
   * Get vehicle
   * @return vehicle
  **/
  public TicketCategory getVehicle() {
    return vehicle;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TripDriver {\n");
    
    sb.append("    phoneNumber: ").append(indentedString(phoneNumber)).append("\n");
    sb.append("    eta: ").append(indentedString(eta)).append("\n");
    sb.append("    name: ").append(indentedString(name)).append("\n");
    sb.append("    location: ").append(indentedString(location)).append("\n");
    sb.append("    vehicle: ").append(indentedString(vehicle)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String indentedString(Object o) {
    // A null value prints as "null" instead of throwing.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
