/*
 * Name and value pair that Gson fills from keys of the same names; there are no setters.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;

public class SwgProperty {

  @SerializedName("name")
  private String name = null;

  @SerializedName("value")
  private String value = null;

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }
}
