/*
 * Holds a longitude and latitude pair, bound by Gson to the JSON keys "lon" and "lat". The
 * toString method renders it as an indented multi-line text block.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;

public class Coordinates {

  @SerializedName("lon")
  private Double lon = null;

  @SerializedName("lat")
  private Double lat = null;


  public Double getLon() {
    return lon;
  }

  public void setLon(Double lon) {
    this.lon = lon;
  }

  public Double getLat() {
    return lat;
  }

  public void setLat(Double lat) {
    this.lat = lat;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Location {\n");

    sb.append("    lon: ").append(indentValue(lon)).append("\n");
    sb.append("    lat: ").append(indentValue(lat)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * A null value becomes the text "null". Otherwise four spaces are added after each line break,
   * so nested text lines up under this block.
   */
  private String indentValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
