/*
 * Response carrying a list of SwgProperty under "content". The list starts empty, and getContent
 * returns it directly.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.base.SwgProperty;

import java.util.ArrayList;
import java.util.List;

public class GetContentOutput extends Response {

  @SerializedName("content")
  private List<SwgProperty> content = new ArrayList<>();

  public List<SwgProperty> getContent() {
    return content;
  }
}
