/*
 * Carries a contract's cities, country code, contract name and commercial name as Gson maps them
 * from JSON, and prints each on its own labelled line through toString.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Contract {

  @SerializedName("cities")
  private List<String> cities;
  @SerializedName("countryCode")
  private String countryCode = null;
  @SerializedName("contractName")
  private String contractName = null;
  @SerializedName("commercialName")
  private String commercialName = null;



  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Contract {\n");

    // A List prints in its own bracketed one-line form, such as [A, B]; a missing list prints as
    // null.
    sb.append("    cities: ").append(formatValue(cities)).append("\n");
    sb.append("    countryCode: ").append(formatValue(countryCode)).append("\n");
    sb.append("    contractName: ").append(formatValue(contractName)).append("\n");
    sb.append("    commercialName: ").append(formatValue(commercialName)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
  * Format the given Object into string with indentation applied to all lines except the first line.
  */
  private String formatValue(Object o) {
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }
}
