package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one option. There is no equals or hashCode, so two Option2 instances with the
 * same id are still unequal, and collections compare them by identity.
 */
public   class Option2   {

  /**
   * price is boxed and null when absent. Unboxing it without a null check throws.
   */
  @SerializedName("price")
  private Integer price = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("description")
  private String description = null;

  @SerializedName("id")
  private String id = null;


  public Integer getPrice() {
    return price;
  }

  public void setPrice(Integer price) {
    this.price = price;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // The printed header is Option, not this class's name.
    sb.append("class Option {\n");

    sb.append("    price: ").append(indentValue(price)).append("\n");
    sb.append("    name: ").append(indentValue(name)).append("\n");
    sb.append("    description: ").append(indentValue(description)).append("\n");
    sb.append("    id: ").append(indentValue(id)).append("\n");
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
