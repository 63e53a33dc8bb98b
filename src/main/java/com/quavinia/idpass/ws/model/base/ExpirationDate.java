/*
 * Carries a month and a year as Strings, so whatever text the JSON holds under "month" and "year"
 * is kept as given. The setters fill the fields and toString prints them.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;

public class ExpirationDate   {

  @SerializedName("month")
  private String month = null;

  @SerializedName("year")
  private String year = null;


  public void setMonth(String month) {
    this.month = month;
  }

  public void setYear(String year) {
    this.year = year;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ExpirationDate {\n");

    sb.append("    month: ").append(indentValue(this.month)).append("\n");
    sb.append("    year: ").append(indentValue(this.year)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * A null field prints as "null" instead of making toString throw.
   */
  private String indentValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
