/*
 * Gson maps each field from its JSON key. Instances also travel between Android components as a
 * Parcelable, with the five strings written and read in one fixed order.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A postal address, as the web services send it.
 */
public class Address implements Parcelable {

  @SerializedName("street")
  private String street = null;

  @SerializedName("zipCode")
  private String zipCode = null;

  @SerializedName("city")
  private String city = null;

  @SerializedName("country")
  private String country = null;

  /**
   * Stored as given; nothing in this class builds it from the other parts.
   */
  @SerializedName("fullAddress")
  private String fullAddress = null;

  public String getStreet() {
    return street;
  }

  public void setStreet(String street) {
    this.street = street;
  }

  public String getZipCode() {
    return zipCode;
  }

  public void setZipCode(String zipCode) {
    this.zipCode = zipCode;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public String getFullAddress() {
    return fullAddress;
  }

  public void setFullAddress(String fullAddress) {
    this.fullAddress = fullAddress;
  }

  /**
   * Leaves every field null until the setters fill it.
   */
  public Address() {
  }

  /**
   * Reads in the order writeToParcel writes: street, zip code, city, country, full address. A null
   * string that was written comes back as null.
   */
  protected Address(Parcel in) {
    setStreet(in.readString());
    setZipCode(in.readString());
    setCity(in.readString());
    setCountry(in.readString());
    setFullAddress(in.readString());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags apply.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The Parcel constructor reads the fields back in this order.
    dest.writeString(getStreet());
    dest.writeString(getZipCode());
    dest.writeString(getCity());
    dest.writeString(getCountry());
    dest.writeString(getFullAddress());
  }

  /**
   * Android finds this static field named CREATOR to rebuild instances; createFromParcel delegates
   * to the parcel constructor.
   */
  public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
    @Override
    public Address createFromParcel(Parcel source) {
      return new Address(source);
    }

    @Override
    public Address[] newArray(int size) {
      return new Address[size];
    }
  };
}
