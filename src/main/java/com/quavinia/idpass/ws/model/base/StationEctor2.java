package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Spot;
import com.quavinia.idpass.ws.model.StationRef;

import java.util.ArrayList;
import java.util.List;

/**
 * A valet station: a station with its spots. Being a StationRef, the station lists of
 * stations/getStations serve both the valet screens and the driver destinations.
 */
public class StationEctor2 extends StationRef {

  @SerializedName("spots")
  private List<Spot> spots = new ArrayList<>();

  @SerializedName("ectorType")
  private String ectorType = null;

  public List<Spot> getSpots() {
    return spots;
  }

  public void setSpots(List<Spot> spots) {
    this.spots = spots;
  }

  public String getEctorType() {
    return ectorType;
  }

  public void setEctorType(String ectorType) {
    this.ectorType = ectorType;
  }
}
