/*
 * Response listing Station objects under "stations", starting empty. AllStationsOutput uses the
 * same key for StationEctor items.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Station;

import java.util.ArrayList;
import java.util.List;

public class NearByOutput extends Response {

  @SerializedName("stations")
  private List<Station> stations = new ArrayList<>();

  public List<Station> getStations() {
    return stations;
  }
}
