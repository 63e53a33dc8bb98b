/*
 * Response pairing an EctorOrder with priceWithoutWelcome. Both are null when the server leaves
 * them out, and both have a getter and a setter.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.EctorOrder;

public class BookingOutput2 extends Response {

  /**
   * Boxed, so check it for null before unboxing it into an int.
   */
  @SerializedName("priceWithoutWelcome")
  private Integer priceWithoutWelcome = null;

  @SerializedName("order")
  private EctorOrder order = null;

  public Integer getPriceWithoutWelcome() {
    return priceWithoutWelcome;
  }

  public void setPriceWithoutWelcome(Integer priceWithoutWelcome) {
    this.priceWithoutWelcome = priceWithoutWelcome;
  }

  public EctorOrder getOrder() {
    return order;
  }

  public void setOrder(EctorOrder order) {
    this.order = order;
  }
}
