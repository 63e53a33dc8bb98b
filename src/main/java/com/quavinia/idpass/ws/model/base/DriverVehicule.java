/*
 * Models a driver's vehicle as Gson reads it from JSON. Plate and brand have getters, while range
 * can be read only through the multi-line toString text.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;

public class DriverVehicule {

  @SerializedName("licensePlate")
  private String licensePlate;

  @SerializedName("range")
  private String range;
  @SerializedName("brand")
  private String brand;

  public String getLicensePlate() {
    return licensePlate;
  }

  public String getBrand() {
    return brand;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DriverVehicule {\n");

    sb.append("    licensePlate: ").append(formatValue(licensePlate)).append("\n");
    // With no getter, range shows up outside this class only in this text.
    sb.append("    range: ").append(formatValue(range)).append("\n");
    sb.append("    brand: ").append(formatValue(brand)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
  * Format the given Object into string with indentation applied to all lines except the first line.
  */
  private String formatValue(Object o) {
    // Adding four spaces after each newline keeps multi-line values aligned under their labels.
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }
}
