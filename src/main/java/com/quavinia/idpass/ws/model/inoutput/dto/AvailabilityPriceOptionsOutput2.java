package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Option;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract Gson response base carrying prices as Integers and a list of options.
 */
public abstract class AvailabilityPriceOptionsOutput2 extends Response {

  @SerializedName("percentWelcome")
  private Integer percentWelcome = null;

  @SerializedName("price")
  private Integer price = null;

  @SerializedName("priceWithoutWelcome")
  private Integer priceWithoutWelcome = null;

  /**
   * Starts empty, but setOptions accepts null. The getter returns the live list.
   */
  @SerializedName("options")
  private List<Option> options = new ArrayList<>();

  public Integer getPercentWelcome() { return percentWelcome; }

  public void setPercentWelcome(Integer percentWelcome) { this.percentWelcome = percentWelcome; }

  public Integer getPrice() { return price; }

  public void setPrice(Integer price) { this.price = price; }

  public Integer getPriceWithoutWelcome() { return priceWithoutWelcome; }

  public void setPriceWithoutWelcome(Integer priceWithoutWelcome) { this.priceWithoutWelcome = priceWithoutWelcome; }

  public List<Option> getOptions() { return options; }

  public void setOptions(List<Option> options) { this.options = options; }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AvailabilityPriceOptionsOutput2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    AvailabilityPriceOptionsOutput2 c = (AvailabilityPriceOptionsOutput2) o;
    // The options lists are compared with List.equals: same elements in the same order. Any
    // difference in order makes the objects unequal. An empty list never equals a null one.
    return (this.percentWelcome != null ? this.percentWelcome.equals(c.percentWelcome) : c.percentWelcome == null) &&
        (this.price != null ? this.price.equals(c.price) : c.price == null) &&
        (this.priceWithoutWelcome != null ? this.priceWithoutWelcome.equals(c.priceWithoutWelcome) :
            c.priceWithoutWelcome == null) &&
        (this.options != null ? this.options.equals(c.options) : c.options == null);
  }

  @Override
  public int hashCode() {
    int hash = super.hashCode();
    // The fold starts from the Response hash so that it agrees with equals. A null field adds 0,
    // while an empty options list adds the empty-list hash of 1.
    int _hash = (31 * hash) + (this.percentWelcome != null ? this.percentWelcome.hashCode() : 0);
    _hash = (31 * _hash) + (this.price != null ? this.price.hashCode() : 0);
    _hash = (31 * _hash) + (this.priceWithoutWelcome != null ? this.priceWithoutWelcome.hashCode() : 0);
    _hash = (31 * _hash) + (this.options != null ? this.options.hashCode() : 0);
    return _hash;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SWGAvailabilityPriceOptionsOutput {\n");
    // The Response text is printed first, nested one level.
    sb.append("    ").append(formatValue(super.toString())).append("\n");
    sb.append("    percentWelcome: ").append(formatValue(this.percentWelcome)).append("\n");
    sb.append("    price: ").append(formatValue(this.price)).append("\n");
    sb.append("    priceWithoutWelcome: ").append(formatValue(this.priceWithoutWelcome)).append("\n");
    sb.append("    options: ").append(formatValue(this.options)).append("\n");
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
