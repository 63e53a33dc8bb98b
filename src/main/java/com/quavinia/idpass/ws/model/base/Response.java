package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;

/**
 * One possible answer to a rating question.
 */
public class Response {

  @SerializedName("id")
  private Integer id = null;

  public Integer getId() {
    return id;
  }
}
