/*
 * Response listing PassengerCategory items under "questionResponses". The list starts empty, and
 * the getter hands back that same instance.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.PassengerCategory;

import java.util.ArrayList;
import java.util.List;

public class MarkPartnerOutput extends Response {

  @SerializedName("questionResponses")
  private List<PassengerCategory> questionResponses = new ArrayList<>();

  public List<PassengerCategory> getQuestionResponses() {
    return questionResponses;
  }
}
