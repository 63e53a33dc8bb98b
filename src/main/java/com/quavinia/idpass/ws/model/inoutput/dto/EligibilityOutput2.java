package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.EligibilitySuggestion;
import com.quavinia.idpass.ws.model.EligibilityVehiculesDipso;

import java.util.ArrayList;
import java.util.List;

public class EligibilityOutput2 extends Response {

  @SerializedName("immediateDeparture")
  private Boolean immediateDeparture = null;

  @SerializedName("eligible")
  private Boolean eligible = null;

  @SerializedName("suggestions")
  private List<EligibilitySuggestion> suggestions = new ArrayList<>();

  @SerializedName("vehiculesDispos")
  private List<EligibilityVehiculesDipso> vehiculesDispos = new ArrayList<>();

  public Boolean getImmediateDeparture() {
    return immediateDeparture;
  }

  public void setImmediateDeparture(Boolean immediateDeparture) {
    this.immediateDeparture = immediateDeparture;
  }

  public Boolean getEligible() {
    return eligible;
  }

  public void setEligible(Boolean eligible) {
    this.eligible = eligible;
  }

  public List<EligibilitySuggestion> getSuggestions() {
    return suggestions;
  }

  public void setSuggestions(List<EligibilitySuggestion> suggestions) {
    this.suggestions = suggestions;
  }

  public List<EligibilityVehiculesDipso> getVehiculesDispos() {
    return vehiculesDispos;
  }

  public void setVehiculesDispos(List<EligibilityVehiculesDipso> vehiculesDispos) {
    this.vehiculesDispos = vehiculesDispos;
  }
}
