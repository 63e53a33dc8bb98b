/*
 * Gson response for finalization, with a billing id, an external id and the finalized order.
 * writeToParcel writes them in that order, and the Parcel constructor reads them back the same
 * way.
 */
package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.OrderOutputFinalization;
import com.quavinia.idpass.ws.model.inoutput.dto.Response;

public class FinalizationOutput extends Response implements Parcelable {

  @SerializedName("billingId")
  private String billingId = null;

  /**
   * Null until Gson or the setter fills it; writeString carries that null across a Parcel.
   */
  @SerializedName("externalId")
  private String externalId = null;

  @SerializedName("order")
  private OrderOutputFinalization order = null;

  public String getBillingId() {
    return billingId;
  }

  public void setBillingId(String billingId) {
    this.billingId = billingId;
  }

  public String getExternalId() {
    return externalId;
  }

  public void setExternalId(String externalId) {
    this.externalId = externalId;
  }

  public OrderOutputFinalization getOrder() {
    return order;
  }

  public void setOrder(OrderOutputFinalization order) {
    this.order = order;
  }

    public FinalizationOutput() {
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
        dest.writeString(this.getBillingId());
        dest.writeString(this.getExternalId());
        // The order is written with its class name, so a null order reads back as null.
        dest.writeParcelable(this.getOrder(), flags);
    }

    /**
     * Read order must match write order: billing id, external id, order.
     */
    protected FinalizationOutput(Parcel in) {
        this.setBillingId(in.readString());
        this.setExternalId(in.readString());
        // OrderOutputFinalization's class loader resolves the class name stored with the order.
        this.setOrder(in.readParcelable(OrderOutputFinalization.class.getClassLoader()));
    }

    public static final Parcelable.Creator<FinalizationOutput> CREATOR = new Parcelable.Creator<FinalizationOutput>() {
        @Override
        public FinalizationOutput createFromParcel(Parcel source) {
            return new FinalizationOutput(source);
        }

        @Override
        public FinalizationOutput[] newArray(int size) {
            return new FinalizationOutput[size];
        }
    };
}
