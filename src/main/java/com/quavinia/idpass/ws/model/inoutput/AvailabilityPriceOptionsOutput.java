/*
 * Gson response with a price, a price without the welcome reduction, a welcome percentage and a
 * list of options. equals and hashCode combine the parent Response's result with these four
 * fields, so equal objects always hash alike. Unlike the other fields-only parcels, writeToParcel
 * also writes the inherited warnings, error and message. The Parcel constructor restores all seven
 * values in the same order.
 */
package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Option;
import com.quavinia.idpass.ws.model.inoutput.dto.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable form of the price options output.
 * <p>
 * Gson response carrying prices as Integers and a list of options.
 */
public class AvailabilityPriceOptionsOutput extends Response implements Parcelable {

  /**
   * Prices and the percentage are Integers, so null means the key was absent. Any unit is set by
   * the server.
   */
  @SerializedName("percentWelcome")
  private Integer percentWelcome = null;

  @SerializedName("price")
  private Integer price = null;

  @SerializedName("priceWithoutWelcome")
  private Integer priceWithoutWelcome = null;

  /**
   * Starts empty so the getter returns a list when the key is missing.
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

  /**
   * Checks identity, then type with instanceof, then the parent's fields, then the four fields
   * here. The first mismatch returns false.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AvailabilityPriceOptionsOutput)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    AvailabilityPriceOptionsOutput c = (AvailabilityPriceOptionsOutput) o;
    // Each clause is null-safe: two nulls match, and null never matches a value. Options compare
    // with List.equals, which checks elements in order.
    return (this.percentWelcome != null ? this.percentWelcome.equals(c.percentWelcome) : c.percentWelcome == null) &&
        (this.price != null ? this.price.equals(c.price) : c.price == null) &&
        (this.priceWithoutWelcome != null ? this.priceWithoutWelcome.equals(c.priceWithoutWelcome) :
            c.priceWithoutWelcome == null) &&
        (this.options != null ? this.options.equals(c.options) : c.options == null);
  }

  /**
   * Starts from the parent hash and folds in each field with a multiplier of 31, counting null as
   * 0. For example, with parent hash h, percentWelcome 10, prices null and an empty options list
   * (hash 1), the result is ((31h+10)·31·31)·31+1 in wrapping int arithmetic.
   */
  @Override
  public int hashCode() {
    int hash = super.hashCode();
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
    // The parent's toString is nested first and indented like the other values.
    sb.append("    ").append(formatValue(super.toString())).append("\n");
    sb.append("    percentWelcome: ").append(formatValue(this.percentWelcome)).append("\n");
    sb.append("    price: ").append(formatValue(this.price)).append("\n");
    sb.append("    priceWithoutWelcome: ").append(formatValue(this.priceWithoutWelcome)).append("\n");
    sb.append("    options: ").append(formatValue(this.options)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Null becomes "null", and newlines in nested text get a four-space indent.
   */
  private String formatValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

    public AvailabilityPriceOptionsOutput() {
        // Constructor
    }

    /*
    Parcelable
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes three Integers with type tags so nulls survive, then the options list, then the
        // inherited warnings, error and message.
        dest.writeValue(this.getPercentWelcome());
        dest.writeValue(this.getPrice());
        dest.writeValue(this.getPriceWithoutWelcome());
        dest.writeTypedList(this.getOptions());
        // A null warnings list is written as -1 and comes back null from createStringArrayList.
        dest.writeStringList(this.getWarnings());
        dest.writeString(this.getError());
        dest.writeString(this.getMessage());
    }

    /**
     * Reads in write order. Option.CREATOR rebuilds each option from the typed list.
     */
    protected AvailabilityPriceOptionsOutput(Parcel in) {
        this.setPercentWelcome((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setPrice((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setPriceWithoutWelcome((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setOptions(in.createTypedArrayList(Option.CREATOR));
        this.setWarnings(in.createStringArrayList());
        this.setError(in.readString());
        this.setMessage(in.readString());
    }

    public static final Parcelable.Creator<AvailabilityPriceOptionsOutput> CREATOR = new Parcelable.Creator<AvailabilityPriceOptionsOutput>() {
        @Override
        public AvailabilityPriceOptionsOutput createFromParcel(Parcel source) {
            return new AvailabilityPriceOptionsOutput(source);
        }

        @Override
        public AvailabilityPriceOptionsOutput[] newArray(int size) {
            return new AvailabilityPriceOptionsOutput[size];
        }
    };
}
