/*
 * Holds one suggestion entry read from JSON by Gson, whose @SerializedName keys map each field to
 * the JSON property of the same name. Every field starts null and stays null when its key is
 * absent. toString prints all five fields, while getters expose only the address, the airport
 * station and the train station.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.ConnectionCategory;
import com.quavinia.idpass.ws.model.GoogleAddress;
import com.quavinia.idpass.ws.model.StationRef;
import com.quavinia.idpass.ws.model.StationWattmob;

public class Suggestion {
  @SerializedName("googleAddress")
  private GoogleAddress googleAddress = null;

  @SerializedName("vlsStation")
  private ConnectionCategory vlsStation = null;

  @SerializedName("airportStation")
  private StationRef airportStation = null;

  @SerializedName("wattmobile")
  private StationWattmob wattmobile = null;

  @SerializedName("trainStation")
  private StationRef trainStation = null;


  public GoogleAddress getGoogleAddress() {
    return googleAddress;
  }

  public StationRef getAirportStation() {
    return airportStation;
  }

  public StationRef getTrainStation() {
    return trainStation;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Suggestion {\n");

    sb.append("    googleAddress: ").append(indentedString(googleAddress)).append("\n");
    sb.append("    vlsStation: ").append(indentedString(vlsStation)).append("\n");
    sb.append("    airportStation: ").append(indentedString(airportStation)).append("\n");
    sb.append("    wattmobile: ").append(indentedString(wattmobile)).append("\n");
    sb.append("    trainStation: ").append(indentedString(trainStation)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Returns the word null for a missing field; otherwise it adds four spaces after each newline so
   * a nested object's multi-line toString stays indented under its field label, e.g. "a\nb"
   * becomes "a\n    b".
   */
  private String indentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
