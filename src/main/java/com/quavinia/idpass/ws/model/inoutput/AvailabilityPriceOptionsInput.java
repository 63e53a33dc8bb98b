package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.inoutput.dto.AvailabilityPriceOptionsInput2;

import org.joda.time.DateTime;

public class AvailabilityPriceOptionsInput extends AvailabilityPriceOptionsInput2 implements Parcelable {

  public AvailabilityPriceOptionsInput() {
  }

  protected AvailabilityPriceOptionsInput(Parcel in) {
    setDepartureZone(in.readString());
    setArrivalZone(in.readString());
    setDepartureSpot(in.readString());
    setArrivalSpot(in.readString());
    setDepartureDate((DateTime) in.readSerializable());
    setArrivalDate((DateTime) in.readSerializable());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The Parcel constructor reads the fields back in this order.
    dest.writeString(getDepartureZone());
    dest.writeString(getArrivalZone());
    dest.writeString(getDepartureSpot());
    dest.writeString(getArrivalSpot());
    dest.writeSerializable(getDepartureDate());
    dest.writeSerializable(getArrivalDate());
  }

  public static final Parcelable.Creator<AvailabilityPriceOptionsInput> CREATOR = new Parcelable.Creator<AvailabilityPriceOptionsInput>() {
    @Override
    public AvailabilityPriceOptionsInput createFromParcel(Parcel source) {
      return new AvailabilityPriceOptionsInput(source);
    }

    @Override
    public AvailabilityPriceOptionsInput[] newArray(int size) {
      return new AvailabilityPriceOptionsInput[size];
    }
  };
}
