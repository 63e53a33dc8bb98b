/*
 * Carries a carrier's booking terms, as mapped by Gson, between Android components as a
 * Parcelable. writeToParcel and the protected Parcel constructor, reached through CREATOR, must
 * keep the same nine-field order. toString lists each field through formatValue.
 * getPositionOrDefault derives an int from orderDelayImmediateDeparture through TimeUtils.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.utils.TimeUtils;

import org.joda.time.DateTime;

/**
 * Integer and Boolean fields go through writeValue, so a null survives the round trip instead of
 * becoming 0 or false.
 *
 * Carrier booking terms as mapped by Gson. Every field starts null and stays null when its key is
 * absent, so check the Integer and Boolean values for null before unboxing.
 */
public class Carrier implements Parcelable {

  @SerializedName("cancelFeesLastMinute")
  private Integer cancelFeesLastMinute = null;
  @SerializedName("phoneNumber")
  private String phoneNumber = null;
  @SerializedName("carrierName")
  private String carrierName = null;
  @SerializedName("orderTimeLimitLastMinute")
  private Integer orderTimeLimitLastMinute = null;
  @SerializedName("cancelTimeLimit")
  private DateTime cancelTimeLimit = null;
  @SerializedName("lastMinute")
  private Boolean lastMinute = null;
  @SerializedName("orderDelayImmediateDeparture")
  private Integer orderDelayImmediateDeparture = null;
  @SerializedName("datePickUp")
  private DateTime datePickUp = null;
  @SerializedName("surtaxLastMinute")
  private Integer surtaxLastMinute = null;

  public Integer getCancelFeesLastMinute() {
    return cancelFeesLastMinute;
  }
  public void setCancelFeesLastMinute(Integer cancelFeesLastMinute) {
    this.cancelFeesLastMinute = cancelFeesLastMinute;
  }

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

  public Integer getOrderTimeLimitLastMinute() {
    return orderTimeLimitLastMinute;
  }
  public void setOrderTimeLimitLastMinute(Integer orderTimeLimitLastMinute) {
    this.orderTimeLimitLastMinute = orderTimeLimitLastMinute;
  }

  public DateTime getCancelTimeLimit() {
    return cancelTimeLimit;
  }
  public void setCancelTimeLimit(DateTime cancelTimeLimit) {
    this.cancelTimeLimit = cancelTimeLimit;
  }

  public Boolean getLastMinute() {
    return lastMinute;
  }
  public void setLastMinute(Boolean lastMinute) {
    this.lastMinute = lastMinute;
  }

  public Integer getOrderDelayImmediateDeparture() {
    return orderDelayImmediateDeparture;
  }
  public void setOrderDelayImmediateDeparture(Integer orderDelayImmediateDeparture) {
    this.orderDelayImmediateDeparture = orderDelayImmediateDeparture;
  }

  public DateTime getDatePickUp() {
    return datePickUp;
  }
  public void setDatePickUp(DateTime datePickUp) {
    this.datePickUp = datePickUp;
  }

  public Integer getSurtaxLastMinute() {
    return surtaxLastMinute;
  }
  public void setSurtaxLastMinute(Integer surtaxLastMinute) {
    this.surtaxLastMinute = surtaxLastMinute;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // The header is the class name.
    sb.append("class Carrier {\n");

    sb.append("    cancelFeesLastMinute: ").append(formatValue(cancelFeesLastMinute)).append("\n");
    sb.append("    phoneNumber: ").append(formatValue(phoneNumber)).append("\n");
    sb.append("    carrierName: ").append(formatValue(carrierName)).append("\n");
    sb.append("    orderTimeLimitLastMinute: ").append(formatValue(orderTimeLimitLastMinute)).append("\n");
    sb.append("    cancelTimeLimit: ").append(formatValue(cancelTimeLimit)).append("\n");
    sb.append("    lastMinute: ").append(formatValue(lastMinute)).append("\n");
    sb.append("    orderDelayImmediateDeparture: ").append(formatValue(orderDelayImmediateDeparture)).append("\n");
    sb.append("    datePickUp: ").append(formatValue(datePickUp)).append("\n");
    sb.append("    surtaxLastMinute: ").append(formatValue(surtaxLastMinute)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
  * Format the given Object into string with indentation applied to all lines except the first line.
  */
  private String formatValue(Object o) {
    // Example: a value that prints as "a\nb" becomes "a\n    b", so its second line stays under
    // the field label.
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: cancel fees, phone, name, order time limit, cancel time limit, lastMinute,
        // immediate-departure delay, pick-up date, surtax. The constructor reads the same
        // sequence; a Parcel has no field names, so any mismatch gives the wrong value to every
        // later field.
        dest.writeValue(getCancelFeesLastMinute());
        dest.writeString(getPhoneNumber());
        dest.writeString(getCarrierName());
        dest.writeValue(getOrderTimeLimitLastMinute());
        // DateTime fields use Java serialization, and null is written and read back as null.
        dest.writeSerializable(getCancelTimeLimit());
        dest.writeValue(getLastMinute());
        dest.writeValue(getOrderDelayImmediateDeparture());
        dest.writeSerializable(getDatePickUp());
        dest.writeValue(getSurtaxLastMinute());
    }

    /**
     * CREATOR is the entry point Android uses to rebuild a Carrier, including when one is nested
     * in IdcabOrder and read through readParcelable.
     */
    public static final Parcelable.Creator<Carrier> CREATOR = new Parcelable.Creator<Carrier>() {
        @Override
        public Carrier createFromParcel(Parcel in) {
            return new Carrier(in);
        }

        @Override
        public Carrier[] newArray(int size) {
            return new Carrier[size];
        }
    };

    protected Carrier(Parcel in) {
        // readValue returns the boxed Integer or null, matching writeValue on the writing side. A
        // ClassCastException on one of these casts points to a read order that no longer matches
        // the writes.
        setCancelFeesLastMinute((Integer) in.readValue(Integer.class.getClassLoader()));
        setPhoneNumber(in.readString());
        setCarrierName(in.readString());
        setOrderTimeLimitLastMinute((Integer) in.readValue(Integer.class.getClassLoader()));
        setCancelTimeLimit((DateTime)in.readSerializable());
        setLastMinute((Boolean) in.readValue(Boolean.class.getClassLoader()));
        setOrderDelayImmediateDeparture((Integer) in.readValue(Integer.class.getClassLoader()));
        setDatePickUp((DateTime)in.readSerializable());
        setSurtaxLastMinute((Integer) in.readValue(Integer.class.getClassLoader()));
    }

    /**
     * Gson can use this constructor, leaving every field null until the payload sets it.
     */
    public Carrier() {
        super();
    }

    /**
     * Passes orderDelayImmediateDeparture and the floor 1 to TimeUtils.atLeast and returns its int
     * result. The field is a boxed Integer that is null whenever the payload lacked its key, so
     * the result in that case depends on how atLeast treats null.
     */
    public int getPositionOrDefault() {
        return TimeUtils.atLeast(getOrderDelayImmediateDeparture(), 1);
    }
}
