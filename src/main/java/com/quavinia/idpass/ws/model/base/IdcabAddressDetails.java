/*
 * Describes an address as a short label, a full address string and a nested location. Each is
 * mapped by Gson to the JSON key of the same name, and each may stay null when that key is absent.
 * The toString method prints all three, passing each through indentValue so that a multi-line
 * location prints one level deeper.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Location;

public class IdcabAddressDetails {

  @SerializedName("labelAddress")
  private String labelAddress = null;
  @SerializedName("location")
  private Location location = null;
  @SerializedName("completeAddress")
  private String completeAddress = null;

  public String getLabelAddress() {
    return labelAddress;
  }

  public void setLabelAddress(String labelAddress) {
    this.labelAddress = labelAddress;
  }

  public Location getLocation() {
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  public String getCompleteAddress() {
    return completeAddress;
  }

  public void setCompleteAddress(String completeAddress) {
    this.completeAddress = completeAddress;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class IdcabAddress {\n");

    sb.append("    labelAddress: ").append(indentValue(labelAddress)).append("\n");
    // The location's own text is re-indented here. For example, "a\nb" prints as "a\n    b" under
    // "location: ".
    sb.append("    location: ").append(indentValue(location)).append("\n");
    sb.append("    completeAddress: ").append(indentValue(completeAddress)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String indentValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
