package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * types starts as an empty list, so getTypes on a new instance returns an empty list, not null,
 * until setTypes is called.
 */
public class GoogleAddress2   {

  @SerializedName("types")
  private List<String> types = new ArrayList<String>();

  @SerializedName("id")
  private String id = null;

  @SerializedName("label")
  private String label = null;


  public List<String> getTypes() {
    return types;
  }

  /**
   * Keeps the caller's list itself, not a copy, so later changes to that list show through
   * getTypes.
   */
  public void setTypes(List<String> types) {
    this.types = types;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // The printed header is GoogleAddress, not this class's name.
    sb.append("class GoogleAddress {\n");

    sb.append("    types: ").append(indentValue(types)).append("\n");
    sb.append("    id: ").append(indentValue(id)).append("\n");
    sb.append("    label: ").append(indentValue(label)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String indentValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
