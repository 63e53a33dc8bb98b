/*
 * Gson request body with a mobile phone and a birth date, both null until set. Parcel support
 * writes the two strings in that order, and the constructor reads them in the same order.
 */
package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.inoutput.dto.BaseInput;

public class ConnectionAccountInput extends BaseInput implements Parcelable {

  @SerializedName("mobilePhone")
  private String mobilePhone = null;

  /**
   * Kept as a plain string; no format is checked here.
   */
  @SerializedName("birthDate")
  private String birthDate = null;

  public String getMobilePhone() {
    return mobilePhone;
  }

  public void setMobilePhone(String mobilePhone) {
    this.mobilePhone = mobilePhone;
  }

  public String getBirthDate() {
    return birthDate;
  }

  public void setBirthDate(String birthDate) {
    this.birthDate = birthDate;
  }

    public ConnectionAccountInput() {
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
        // writeString accepts null, and readString returns null for it.
        dest.writeString(this.getMobilePhone());
        dest.writeString(this.getBirthDate());
    }

    /**
     * Both fields are strings, so swapping these reads would silently swap the values rather than
     * fail.
     */
    protected ConnectionAccountInput(Parcel in) {
        this.setMobilePhone(in.readString());
        this.setBirthDate(in.readString());
    }

    public static final Parcelable.Creator<ConnectionAccountInput> CREATOR = new Parcelable.Creator<ConnectionAccountInput>() {
        @Override
        public ConnectionAccountInput createFromParcel(Parcel source) {
            return new ConnectionAccountInput(source);
        }

        @Override
        public ConnectionAccountInput[] newArray(int size) {
            return new ConnectionAccountInput[size];
        }
    };
}
