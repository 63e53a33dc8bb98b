package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.inoutput.dto.ApplyPromoCodeOutput2;

public class ApplyPromoCodeOutput extends ApplyPromoCodeOutput2 implements Parcelable {

  public ApplyPromoCodeOutput() {
  }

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
