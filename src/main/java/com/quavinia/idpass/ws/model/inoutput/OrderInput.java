package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * Parcelable order input. writeToParcel and the parcel constructor must handle the four
 * fields in the same order.
 */
public class OrderInput implements Parcelable {

  @SerializedName("accompanyingPerson")
  private Boolean accompanyingPerson = null;

  @SerializedName("trip")
  private TripInput trip = null;

  @SerializedName("promotionalCode")
  private String promotionalCode = null;

  @SerializedName("datePickUp")
  private DateTime datePickUp = null;

  public Boolean getAccompanyingPerson() {
    return accompanyingPerson;
  }

  public void setAccompanyingPerson(Boolean accompanyingPerson) {
    this.accompanyingPerson = accompanyingPerson;
  }

  public TripInput getTrip() {
    return trip;
  }

  public void setTrip(TripInput trip) {
    this.trip = trip;
  }

  public String getPromotionalCode() {
    return promotionalCode;
  }

  public void setPromotionalCode(String promotionalCode) {
    this.promotionalCode = promotionalCode;
  }

  public DateTime getDatePickUp() {
    return datePickUp;
  }

  public void setDatePickUp(DateTime datePickUp) {
    this.datePickUp = datePickUp;
  }

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeValue records a null, so a missing accompanying-person flag reads back as null, not
        // false.
        dest.writeValue(getAccompanyingPerson());
        dest.writeParcelable(getTrip(), flags);
        dest.writeString(getPromotionalCode());
        // The DateTime goes through Java serialization, and a null date reads back as null.
        dest.writeSerializable(getDatePickUp());
    }

    public OrderInput() {
        super();
    }

    /**
     * Instiatiate an object with data from a parcel.
     *
     * @param in The parcel to parse.
     */
    protected OrderInput(final Parcel in) {
        super();
        setAccompanyingPerson((Boolean) in.readValue(Boolean.class.getClassLoader()));
        setTrip((TripInput) in.readParcelable(TripInput.class.getClassLoader()));
        setPromotionalCode(in.readString());
        setDatePickUp((DateTime) in.readSerializable());
    }

    /**
     * The creator instance used by Android to get an instance from the parcel of his template.
     **/
    public static final Creator<OrderInput> CREATOR = new Creator<OrderInput>() {
        public OrderInput createFromParcel(final Parcel in) {
            return new OrderInput(in);
        }

        public OrderInput[] newArray(final int size) {
            return new OrderInput[size];
        }
    };
}
