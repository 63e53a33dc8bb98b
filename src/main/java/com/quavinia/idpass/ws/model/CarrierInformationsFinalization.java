package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Holds only a phone number and a carrier name. Either string may be null and comes back null from
 * the parcel.
 *
 * Holds only the carrier's name and phone number. Both are raw strings from the payload with no
 * format check, and either stays null when its key is absent.
 */
public class CarrierInformationsFinalization implements Parcelable {

  @SerializedName("phoneNumber")
  private String phoneNumber = null;
  @SerializedName("carrierName")
  private String carrierName = null;

  public String getPhoneNumber() {
    return phoneNumber;
  }
  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public String getCarrierName() {
    return carrierName;
  }
  public void setCarrierName(String carrierName) {
    this.carrierName = carrierName;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // The header is the class name.
    sb.append("class CarrierInformationsFinalization {\n");

    sb.append("    phoneNumber: ").append(formatValue(phoneNumber)).append("\n");
    sb.append("    carrierName: ").append(formatValue(carrierName)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
  * Format the given Object into string with indentation applied to all lines except the first line.
  */
  private String formatValue(Object o) {
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Phone number first, then carrier name. The constructor reads in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getPhoneNumber());
        dest.writeString(getCarrierName());
    }

    public static final Parcelable.Creator<CarrierInformationsFinalization> CREATOR = new Parcelable.Creator<CarrierInformationsFinalization>() {
        @Override
        public CarrierInformationsFinalization createFromParcel(Parcel in) {
            return new CarrierInformationsFinalization(in);
        }

        @Override
        public CarrierInformationsFinalization[] newArray(int size) {
            return new CarrierInformationsFinalization[size];
        }
    };

    protected CarrierInformationsFinalization(Parcel in) {
        setPhoneNumber(in.readString());
        setCarrierName(in.readString());
    }

    public CarrierInformationsFinalization() {
        super();
    }
}
