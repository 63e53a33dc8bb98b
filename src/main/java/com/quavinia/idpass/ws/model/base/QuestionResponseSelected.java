/*
 * Outgoing answer that pairs a question id with a chosen response id. It has setters only, so it
 * is built to be serialized.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;

public class QuestionResponseSelected {

  @SerializedName("questionId")
  private Integer questionId = null;

  @SerializedName("responseId")
  private Integer responseId = null;

  public void setQuestionId(Integer questionId) {
    this.questionId = questionId;
  }

  public void setResponseId(Integer responseId) {
    this.responseId = responseId;
  }
}
