/*
 * Gson request body for account creation, with a newsletter flag, mobile phone, customer first
 * name, birth date, customer name and email. Every field starts null. writeToParcel writes the six
 * values in declaration order, and the Parcel constructor reads them in that order. The copy
 * constructor builds a second instance from another one through its getters.
 */
package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.inoutput.dto.BaseInput;

public class CreateAccountInput extends BaseInput implements Parcelable {

  /**
   * A Boolean rather than a boolean, so "not answered" stays null instead of becoming false.
   */
  @SerializedName("newsletter")
  private Boolean newsletter = null;

  @SerializedName("mobilePhone")
  private String mobilePhone = null;

  @SerializedName("customerFirstName")
  private String customerFirstName = null;

  @SerializedName("birthDate")
  private String birthDate = null;

  @SerializedName("customerName")
  private String customerName = null;

  @SerializedName("email")
  private String email = null;

  public Boolean getNewsletter() {
    return newsletter;
  }

  public void setNewsletter(Boolean newsletter) {
    this.newsletter = newsletter;
  }

  public String getMobilePhone() {
    return mobilePhone;
  }

  public void setMobilePhone(String mobilePhone) {
    this.mobilePhone = mobilePhone;
  }

  public String getCustomerFirstName() {
    return customerFirstName;
  }

  public void setCustomerFirstName(String customerFirstName) {
    this.customerFirstName = customerFirstName;
  }

  public String getBirthDate() {
    return birthDate;
  }

  public void setBirthDate(String birthDate) {
    this.birthDate = birthDate;
  }

  public String getCustomerName() {
    return customerName;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

    public CreateAccountInput() {
        // Constructor
    }

    /**
     * Copy constructor that copies the six fields one by one. A field added to this class is not
     * copied unless it is added here too. param must not be null.
     */
    public CreateAccountInput(CreateAccountInput param) {
        this.setNewsletter(param.getNewsletter());
        this.setMobilePhone(param.getMobilePhone());
        this.setCustomerFirstName(param.getCustomerFirstName());
        this.setBirthDate(param.getBirthDate());
        this.setCustomerName(param.getCustomerName());
        this.setEmail(param.getEmail());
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
        // The flag uses writeValue so null survives; the five strings follow in a fixed order.
        dest.writeValue(this.getNewsletter());
        dest.writeString(this.getMobilePhone());
        dest.writeString(this.getCustomerFirstName());
        dest.writeString(this.getBirthDate());
        dest.writeString(this.getCustomerName());
        dest.writeString(this.getEmail());
    }

    /**
     * Five consecutive strings come back in write order. Any reordering here or in writeToParcel
     * would shift names, phone and email into the wrong fields without an error.
     */
    protected CreateAccountInput(Parcel in) {
        this.setNewsletter((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.setMobilePhone(in.readString());
        this.setCustomerFirstName(in.readString());
        this.setBirthDate(in.readString());
        this.setCustomerName(in.readString());
        this.setEmail(in.readString());
    }

    /**
     * Android locates this field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<CreateAccountInput> CREATOR = new Parcelable.Creator<CreateAccountInput>() {
        @Override
        public CreateAccountInput createFromParcel(Parcel source) {
            return new CreateAccountInput(source);
        }

        @Override
        public CreateAccountInput[] newArray(int size) {
            return new CreateAccountInput[size];
        }
    };
}
