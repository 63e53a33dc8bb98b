/*
 * Holds bike-station counts that Gson reads from JSON, where the @SerializedName keys match the
 * field names. There are no setters or constructor, so Gson reflection is what fills the fields.
 * toString prints them one per line.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;

public class Bike {

  @SerializedName("availableBikeStands")
  private Integer availableBikeStands;
  @SerializedName("bikeStands")
  private Integer bikeStands;
  @SerializedName("availableBikes")
  private Integer availableBikes;

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Bike {\n");

    sb.append("    availableBikeStands: ").append(formatValue(availableBikeStands)).append("\n");
    sb.append("    bikeStands: ").append(formatValue(bikeStands)).append("\n");
    sb.append("    availableBikes: ").append(formatValue(availableBikes)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
  * Format the given Object into string with indentation applied to all lines except the first line.
  */
  private String formatValue(Object o) {
    // Null prints as "null"; otherwise each newline gains four spaces, so "a\nb" becomes "a\n
    // b".
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }
}
