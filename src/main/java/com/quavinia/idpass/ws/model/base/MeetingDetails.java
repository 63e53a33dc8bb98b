/*
 * Gathers where and when a meeting happens: an address, station or airport details, free-text
 * notes and a Joda DateTime. Each is bound by Gson to the JSON key of the same name. The getters
 * and setters only store and return references, and nothing here checks which place field is set
 * or whether any is. The toString method prints all five fields through indentValue, so the
 * multi-line text of nested objects nests one level in.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.AirportInformation;
import com.quavinia.idpass.ws.model.IdcabAddress;
import com.quavinia.idpass.ws.model.StationInformation;

import org.joda.time.DateTime;

public class MeetingDetails {

  @SerializedName("address")
  private IdcabAddress address = null;

  @SerializedName("stationInformation")
  private StationInformation stationInformation = null;

  @SerializedName("additionalInformations")
  private String additionalInformations = null;

  @SerializedName("airportInformation")
  private AirportInformation airportInformation = null;

  @SerializedName("time")
  private DateTime time = null;


  public IdcabAddress getAddress() {
    return address;
  }

  public void setAddress(IdcabAddress address) {
    this.address = address;
  }

  public StationInformation getStationInformation() {
    return stationInformation;
  }

  public void setStationInformation(StationInformation stationInformation) {
    this.stationInformation = stationInformation;
  }

  public String getAdditionalInformations() {
    return additionalInformations;
  }

  public void setAdditionalInformations(String additionalInformations) {
    this.additionalInformations = additionalInformations;
  }

  public AirportInformation getAirportInformation() {
    return airportInformation;
  }

  public void setAirportInformation(AirportInformation airportInformation) {
    this.airportInformation = airportInformation;
  }

  public DateTime getTime() {
    return time;
  }

  public void setTime(DateTime time) {
    this.time = time;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MeetingInformations {\n");

    sb.append("    address: ").append(indentValue(address)).append("\n");
    sb.append("    stationInformation: ").append(indentValue(stationInformation)).append("\n");
    sb.append("    additionalInformations: ").append(indentValue(additionalInformations)).append("\n");
    sb.append("    airportInformation: ").append(indentValue(airportInformation)).append("\n");
    // Joda's DateTime.toString gives its ISO 8601 form, so the time prints on a single line.
    sb.append("    time: ").append(indentValue(time)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Returns "null" for a missing field. Otherwise every line break gains four spaces: an address
   * whose text is "class X {\n  a\n}" prints with its inner lines shifted right, so they sit under
   * "address: ".
   */
  private String indentValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
