package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.EligibleService;

import java.util.ArrayList;
import java.util.List;

public class EligibilityServiceOutput2 extends Response {

  @SerializedName("eligibleServices")
  private List<EligibleService> eligibleServices = new ArrayList<>();

  public List<EligibleService> getEligibleServices() {
    return eligibleServices;
  }

  public void setEligibleServices(List<EligibleService> eligibleServices) {
    this.eligibleServices = eligibleServices;
  }
}
