package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Location;

/**
 * Gson model for a station with keys codeRR, name and location. It has no equals or hashCode, so
 * comparison is by identity.
 */
public class TrainStation2 {
  @SerializedName("codeRR")
  private String codeRR = null;
  @SerializedName("name")
  private String name = null;
  @SerializedName("location")
  private Location location = null;

  public String getCodeRR() {
    return codeRR;
  }

  public void setCodeRR(String codeRR) {
    this.codeRR = codeRR;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Location getLocation() {
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TrainStation {\n");

    sb.append("    codeRR: ").append(indentedString(codeRR)).append("\n");
    sb.append("    name: ").append(indentedString(name)).append("\n");
    sb.append("    location: ").append(indentedString(location)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Indents every line after the first by four spaces; a null value prints as "null".
   */
  private String indentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
