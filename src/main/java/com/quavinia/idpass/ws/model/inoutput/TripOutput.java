/*
 * Parcelable, Gson-mapped trip result holding duration, amounts, distance, trip id, car
 * availability, accompanying-person data, vehicle type and a carrier. writeToParcel and the parcel
 * constructor handle the eleven fields in one fixed order, and CREATOR rebuilds instances from
 * that stream. getTotalDuration adds the carrier's immediate-departure delay to the trip duration.
 */
package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Carrier;

public class TripOutput implements Parcelable {

  @SerializedName("duration")
  private Integer duration = null;

  @SerializedName("amount")
  private Integer amount = null;

  @SerializedName("carrier")
  private Carrier carrier = null;

  @SerializedName("accompanyingPersonStatus")
  private String accompanyingPersonStatus = null;

  @SerializedName("promotionalAmount")
  private Integer promotionalAmount = null;

  @SerializedName("distance")
  private Integer distance = null;

  @SerializedName("originalAmount")
  private Integer originalAmount = null;

  @SerializedName("idTrip")
  private Integer idTrip = null;

  @SerializedName("carAvailable")
  private Boolean carAvailable = null;

  @SerializedName("priceAccompanyingPerson")
  private Integer priceAccompanyingPerson = null;

  @SerializedName("vehicleType")
  private String vehicleType = null;

  public Integer getDuration() {
    return duration;
  }

  public void setDuration(Integer duration) {
    this.duration = duration;
  }

  public Integer getAmount() {
    return amount;
  }

  public void setAmount(Integer amount) {
    this.amount = amount;
  }

  public Carrier getCarrier() {
    return carrier;
  }

  public void setCarrier(Carrier carrier) {
    this.carrier = carrier;
  }

  public String getAccompanyingPersonStatus() {
    return accompanyingPersonStatus;
  }

  public void setAccompanyingPersonStatus(String accompanyingPersonStatus) {
    this.accompanyingPersonStatus = accompanyingPersonStatus;
  }

  public Integer getPromotionalAmount() {
    return promotionalAmount;
  }

  public void setPromotionalAmount(Integer promotionalAmount) {
    this.promotionalAmount = promotionalAmount;
  }

  public Integer getDistance() {
    return distance;
  }

  public void setDistance(Integer distance) {
    this.distance = distance;
  }

  public Integer getOriginalAmount() {
    return originalAmount;
  }

  public void setOriginalAmount(Integer originalAmount) {
    this.originalAmount = originalAmount;
  }

  public Integer getIdTrip() {
    return idTrip;
  }

  public void setIdTrip(Integer idTrip) {
    this.idTrip = idTrip;
  }

  public Boolean getCarAvailable() {
    return carAvailable;
  }

  public void setCarAvailable(Boolean carAvailable) {
    this.carAvailable = carAvailable;
  }

  public Integer getPriceAccompanyingPerson() {
    return priceAccompanyingPerson;
  }

  public void setPriceAccompanyingPerson(Integer priceAccompanyingPerson) {
    this.priceAccompanyingPerson = priceAccompanyingPerson;
  }

  public String getVehicleType() {
    return vehicleType;
  }

  public void setVehicleType(String vehicleType) {
    this.vehicleType = vehicleType;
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
        // This write order is the parcel format and must match the parcel constructor field for
        // field. writeValue tags each boxed value, so a null Integer or Boolean is read back as
        // null instead of failing.
        dest.writeValue(getDuration());
        dest.writeValue(getAmount());
        // The carrier goes through its own Parcelable code, and a null carrier is written and read
        // back as null.
        dest.writeParcelable(getCarrier(), flags);
        dest.writeString(getAccompanyingPersonStatus());
        dest.writeValue(getPromotionalAmount());
        dest.writeValue(getDistance());
        dest.writeValue(getOriginalAmount());
        dest.writeValue(getIdTrip());
        dest.writeValue(getCarAvailable());
        dest.writeValue(getPriceAccompanyingPerson());
        dest.writeString(getVehicleType());
    }

    public TripOutput() {
        super();
    }

    /**
     * Instiatiate an object with data from a parcel.
     *
     * @param in The parcel to parse.
     */
    protected TripOutput(final Parcel in) {
        super();
        // Reads back in the same order as writeToParcel. Seven of the eleven fields are Integers,
        // so a misordered read could put one number into another field without any cast error.
        setDuration((Integer) in.readValue(Integer.class.getClassLoader()));
        setAmount((Integer) in.readValue(Integer.class.getClassLoader()));
        setCarrier((Carrier) in.readParcelable(Carrier.class.getClassLoader()));
        setAccompanyingPersonStatus(in.readString());
        setPromotionalAmount((Integer) in.readValue(Integer.class.getClassLoader()));
        setDistance((Integer) in.readValue(Integer.class.getClassLoader()));
        setOriginalAmount((Integer) in.readValue(Integer.class.getClassLoader()));
        setIdTrip((Integer) in.readValue(Integer.class.getClassLoader()));
        setCarAvailable((Boolean) in.readValue(Boolean.class.getClassLoader()));
        setPriceAccompanyingPerson((Integer) in.readValue(Integer.class.getClassLoader()));
        setVehicleType(in.readString());
    }

    /**
     * The creator instance used by Android to get an instance from the parcel of his template.
     */
    public static final Creator<TripOutput> CREATOR = new Creator<TripOutput>() {
        // Android calls this to rebuild an instance from a parcel. newArray only allocates an
        // empty array of the given size.
        public TripOutput createFromParcel(final Parcel in) {
            return new TripOutput(in);
        }

        public TripOutput[] newArray(final int size) {
            return new TripOutput[size];
        }
    };


    /**
     * Get the total duration of the trip including the carrier's delay.
     *
     * @return the total duration
     */
    public int getTotalDuration() {
        // Starts at 0, so a trip with no duration yields 0 even when the carrier has a delay.
        int total = 0;

        // The carrier must be set, because getCarrier() is dereferenced before any null check.
        // With a delay of 5 and a duration of 20 the total is 25, and the delay is added only when
        // both values are present.
        if (getCarrier().getOrderDelayImmediateDeparture() != null && getDuration() != null) {
            total = getCarrier().getOrderDelayImmediateDeparture() + getDuration();
        } else if (getDuration() != null) {
            total = getDuration();
        }

        return total;
    }
}
