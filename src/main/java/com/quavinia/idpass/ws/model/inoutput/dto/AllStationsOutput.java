/*
 * Response adding a list of StationEctor under "stations". The list starts empty, and getStations
 * returns that same list rather than a copy.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.StationEctor;

import java.util.ArrayList;
import java.util.List;

public class AllStationsOutput extends Response {

  @SerializedName("stations")
  private List<StationEctor> stations = new ArrayList<>();

  public List<StationEctor> getStations() {
    return stations;
  }
}
