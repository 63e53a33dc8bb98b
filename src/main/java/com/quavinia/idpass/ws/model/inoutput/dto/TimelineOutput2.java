package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.TimelineTravel;

import java.util.ArrayList;
import java.util.List;

public class TimelineOutput2 extends Response {

  @SerializedName("travels")
  private List<TimelineTravel> travels = new ArrayList<>();

  public List<TimelineTravel> getTravels() {
    return travels;
  }

  public void setTravels(List<TimelineTravel> travels) {
    this.travels = travels;
  }
}
