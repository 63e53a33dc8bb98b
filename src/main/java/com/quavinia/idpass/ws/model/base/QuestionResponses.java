/*
 * Gson-read pairing of a question with its possible responses, typed here as StarStatus and
 * FareCategory.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.FareCategory;
import com.quavinia.idpass.ws.model.StarStatus;

import java.util.ArrayList;
import java.util.List;

public class QuestionResponses {

  @SerializedName("question")
  private StarStatus question = null;

  /**
   * Starts empty, so a body without this key gives an empty list rather than null.
   */
  @SerializedName("responses")
  private List<FareCategory> responses = new ArrayList<>();

  public StarStatus getQuestion() {
    return question;
  }

  public List<FareCategory> getResponses() {
    return responses;
  }
}
