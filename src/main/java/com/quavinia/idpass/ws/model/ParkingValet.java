/*
 * Parcelable valet profile that declares no fields of its own and carries six inherited profile
 * values across components.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.PassengerProfile;

/**
 * The valet who takes or brings back the car of an ector order.
 */
public class ParkingValet extends PassengerProfile implements Parcelable {

  public ParkingValet() {
  }

  /**
   * Restores first name, last name, mobile number, identifier, email and picture in the write
   * order. Adding a value to one method without the other shifts every read that follows it.
   */
  protected ParkingValet(Parcel in) {
    setFirstName(in.readString());
    setLastName(in.readString());
    setMobileNumber(in.readString());
    setIdentifier(in.readString());
    setEmail(in.readString());
    setPicture(in.readString());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The Parcel constructor reads the fields back in this order.
    dest.writeString(getFirstName());
    dest.writeString(getLastName());
    dest.writeString(getMobileNumber());
    dest.writeString(getIdentifier());
    dest.writeString(getEmail());
    dest.writeString(getPicture());
  }

  /**
   * Framework entry point for rebuilding valets from a parcel.
   */
  public static final Parcelable.Creator<ParkingValet> CREATOR = new Parcelable.Creator<ParkingValet>() {
    @Override
    public ParkingValet createFromParcel(Parcel source) {
      return new ParkingValet(source);
    }

    @Override
    public ParkingValet[] newArray(int size) {
      return new ParkingValet[size];
    }
  };
}
