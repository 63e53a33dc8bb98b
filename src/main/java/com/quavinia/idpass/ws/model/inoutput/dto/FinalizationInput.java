/*
 * Request body combining an OrderFinalizationInput, a pnr string and a sendConfirmationMail flag.
 * Unlike most inputs here, its order can be read back through getOrder, which returns the stored
 * object itself.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.inoutput.OrderFinalizationInput;

public class FinalizationInput extends BaseInput {

  @SerializedName("order")
  private OrderFinalizationInput order = null;

  @SerializedName("pnr")
  private String pnr = null;

  @SerializedName("sendConfirmationMail")
  private Boolean sendConfirmationMail = null;

  public OrderFinalizationInput getOrder() {
    return order;
  }

  public void setOrder(OrderFinalizationInput order) {
    this.order = order;
  }

  public void setPnr(String pnr) {
    this.pnr = pnr;
  }

  public void setSendConfirmationMail(Boolean sendConfirmationMail) {
    this.sendConfirmationMail = sendConfirmationMail;
  }
}
