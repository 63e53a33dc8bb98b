package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;

/**
 * Holds only the carrier's name and phone number. Both are raw strings from the payload with no
 * format check, and either stays null when its key is absent.
 */
public class CarrierInformationsFinalization2 {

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
    // The header drops the trailing 2 from the class name.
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
}
