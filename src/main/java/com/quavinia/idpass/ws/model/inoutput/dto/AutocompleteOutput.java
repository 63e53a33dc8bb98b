/*
 * Response body holding LocationCategory suggestions, read from JSON by Gson and built on
 * Response; toString prints the list through formatValue.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.LocationCategory;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteOutput extends Response {

  /**
   * Starts empty, so a response without this key yields an empty list; an explicit JSON null
   * replaces it with null.
   */
  @SerializedName("suggestions")
  private List<LocationCategory> suggestions = new ArrayList<>();

  public List<LocationCategory> getSuggestions() {
    return suggestions;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AutocompleteOutput {\n");
    sb.append("    suggestions: ").append(formatValue(this.suggestions)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String formatValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
