/*
 * Gson-read question id and type. There are no setters, so Gson fills the fields directly.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;

public class Question {

  @SerializedName("id")
  private Integer id = null;

  @SerializedName("type")
  private String type = null;

  public Integer getId() {
    return id;
  }

  public String getType() {
    return type;
  }
}
