/*
 * Holds the result of applying a promo code to an order: the order reference, old price, code,
 * discount amount and percentage, and the discounted price. All six are strings, which Gson fills
 * from the JSON keys named in SerializedName. It extends Response, and equals and hashCode combine
 * the parent's result with these six fields. It is Parcelable so it can travel between Android
 * components: writeToParcel writes the six strings, the protected Parcel constructor reads them
 * back through the setters, and CREATOR is the entry point Android uses to rebuild it.
 */
package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.inoutput.dto.Response;

public class ApplyPromoCodeOutput extends Response implements Parcelable {

  @SerializedName("refOrder")
  private String refOrder = null;

  @SerializedName("oldPrice")
  private String oldPrice = null;

  @SerializedName("promoCode")
  private String promoCode = null;

  @SerializedName("amountDiscount")
  private String amountDiscount = null;

  @SerializedName("priceWithPromo")
  private String priceWithPromo = null;

  @SerializedName("percentDiscount")
  private String percentDiscount = null;

  public String getRefOrder() { return refOrder; }

  public void setRefOrder(String refOrder) { this.refOrder = refOrder; }

  public String getOldPrice() { return oldPrice; }

  public void setOldPrice(String oldPrice) { this.oldPrice = oldPrice; }

  public String getPromoCode() { return promoCode; }

  public void setPromoCode(String promoCode) { this.promoCode = promoCode; }

  public String getAmountDiscount() { return amountDiscount; }

  public void setAmountDiscount(String amountDiscount) { this.amountDiscount = amountDiscount; }

  public String getPriceWithPromo() { return priceWithPromo; }

  public void setPriceWithPromo(String priceWithPromo) { this.priceWithPromo = priceWithPromo; }

  public String getPercentDiscount() { return percentDiscount; }

  public void setPercentDiscount(String percentDiscount) { this.percentDiscount = percentDiscount; }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof also accepts subclasses, and a null argument fails this test, so equals(null)
    // gives false.
    if (!(o instanceof ApplyPromoCodeOutput)) {
      return false;
    }
    // The part held by Response must match as well, so two outputs with the same six strings are
    // still unequal if their parent parts differ.
    if (!super.equals(o)) {
      return false;
    }

    ApplyPromoCodeOutput swgApplyPromoCodeOutput = (ApplyPromoCodeOutput) o;
    // Each field is compared null-safely: two nulls count as equal, while a null against a
    // non-null value does not.
    return (this.refOrder != null ? this.refOrder.equals(swgApplyPromoCodeOutput.refOrder) : swgApplyPromoCodeOutput.refOrder == null) &&
        (this.oldPrice != null ? this.oldPrice.equals(swgApplyPromoCodeOutput.oldPrice) : swgApplyPromoCodeOutput.oldPrice == null) &&
        (this.promoCode != null ? this.promoCode.equals(swgApplyPromoCodeOutput.promoCode) : swgApplyPromoCodeOutput.promoCode == null) &&
        (this.amountDiscount != null ? this.amountDiscount.equals(swgApplyPromoCodeOutput.amountDiscount) : swgApplyPromoCodeOutput.amountDiscount == null) &&
        (this.priceWithPromo != null ? this.priceWithPromo.equals(swgApplyPromoCodeOutput.priceWithPromo) : swgApplyPromoCodeOutput.priceWithPromo == null) &&
        (this.percentDiscount != null ? this.percentDiscount.equals(swgApplyPromoCodeOutput.percentDiscount) : swgApplyPromoCodeOutput.percentDiscount == null);
  }

  @Override
  public int hashCode() {
    // Starting from the parent's hash keeps equal objects, which equals requires to be equal in
    // Response too, hashing alike.
    int hash = super.hashCode();
    // Each field folds in as 31 times the running value plus its hash, and a null field adds 0.
    // With a parent hash of 1 and refOrder "a" (hash 97), this gives 31 + 97 = 128, and a null
    // oldPrice then gives 3968.
    int _hash = (31 * hash) + (this.refOrder != null ? this.refOrder.hashCode() : 0);
    _hash = (31 * _hash) + (this.oldPrice != null ? this.oldPrice.hashCode() : 0);
    _hash = (31 * _hash) + (this.promoCode != null ? this.promoCode.hashCode() : 0);
    _hash = (31 * _hash) + (this.amountDiscount != null ? this.amountDiscount.hashCode() : 0);
    _hash = (31 * _hash) + (this.priceWithPromo != null ? this.priceWithPromo.hashCode() : 0);
    _hash = (31 * _hash) + (this.percentDiscount != null ? this.percentDiscount.hashCode() : 0);
    return _hash;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SWGApplyPromoCodeOutput {\n");
    // The parent's own text comes first, passed through formatValue so that its lines nest under
    // this class's header.
    sb.append("    ").append(formatValue(super.toString())).append("\n");
    sb.append("    refOrder: ").append(formatValue(this.refOrder)).append("\n");
    sb.append("    oldPrice: ").append(formatValue(this.oldPrice)).append("\n");
    sb.append("    promoCode: ").append(formatValue(this.promoCode)).append("\n");
    sb.append("    amountDiscount: ").append(formatValue(this.amountDiscount)).append("\n");
    sb.append("    priceWithPromo: ").append(formatValue(this.priceWithPromo)).append("\n");
    sb.append("    percentDiscount: ").append(formatValue(this.percentDiscount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * A null value prints as "null". Otherwise each newline in the value's text is followed by four
   * spaces, so "a\nb" becomes "a\n    b" and nested lines stay indented.
   */
  private String formatValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Gson and code building a request use this constructor; every field stays null until it is set.
   */
  public ApplyPromoCodeOutput() {
  }

  /**
   * Reached through CREATOR. A string written as null by writeString comes back as null from
   * readString, so unset fields stay unset after the round trip.
   */
  protected ApplyPromoCodeOutput(Parcel in) {
    setRefOrder(in.readString());
    setOldPrice(in.readString());
    setPromoCode(in.readString());
    setAmountDiscount(in.readString());
    setPriceWithPromo(in.readString());
    setPercentDiscount(in.readString());
  }

  @Override
  public int describeContents() {
    // Nothing written here is a file descriptor, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The Parcel constructor reads the fields back in this order.
    dest.writeString(getRefOrder());
    dest.writeString(getOldPrice());
    dest.writeString(getPromoCode());
    dest.writeString(getAmountDiscount());
    dest.writeString(getPriceWithPromo());
    dest.writeString(getPercentDiscount());
  }

  /**
   * Android finds this static field by its name when it unparcels the object; newArray supplies
   * typed arrays for reading lists of these outputs.
   */
  public static final Parcelable.Creator<ApplyPromoCodeOutput> CREATOR = new Parcelable.Creator<ApplyPromoCodeOutput>() {
    @Override
    public ApplyPromoCodeOutput createFromParcel(Parcel source) {
      return new ApplyPromoCodeOutput(source);
    }

    @Override
    public ApplyPromoCodeOutput[] newArray(int size) {
      return new ApplyPromoCodeOutput[size];
    }
  };
}
