/*
 * Saved-card model read by Gson. It adds a token to the inherited SWGCard values and can be passed
 * between components as a Parcelable.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.base.SWGCard;

/**
 * A saved payment card; token is what a payment with this card sends.
 */
public class Card extends SWGCard implements Parcelable {

  @SerializedName("token")
  private String token = null;

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public Card() {
  }

  /**
   * Restores four inherited values through their setters and then the token, matching the write
   * order.
   */
  protected Card(Parcel in) {
    setCardId(in.readString());
    setCardType(in.readString());
    setExpireAt(in.readString());
    setLast4(in.readString());
    setToken(in.readString());
  }

  /**
   * 0 because only strings are written.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The Parcel constructor reads the fields back in this order.
    dest.writeString(getCardId());
    dest.writeString(getCardType());
    dest.writeString(getExpireAt());
    dest.writeString(getLast4());
    dest.writeString(getToken());
  }

  /**
   * Rebuilds cards through the parcel constructor; newArray only sizes a typed array.
   */
  public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
    @Override
    public Card createFromParcel(Parcel source) {
      return new Card(source);
    }

    @Override
    public Card[] newArray(int size) {
      return new Card[size];
    }
  };
}
