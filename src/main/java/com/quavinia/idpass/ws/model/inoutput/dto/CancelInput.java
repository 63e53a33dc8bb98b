/*
 * Request body holding the CancelOrder to send and a sendConfirmationMail flag.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.inoutput.CancelOrder;

public class CancelInput extends BaseInput {

  @SerializedName("order")
  private CancelOrder order = null;

  /**
   * Boxed Boolean: a flag that was never set stays null, which is a different value from false.
   */
  @SerializedName("sendConfirmationMail")
  private Boolean sendConfirmationMail = null;

  public void setOrder(CancelOrder order) {
    this.order = order;
  }

  public void setSendConfirmationMail(Boolean sendConfirmationMail) {
    this.sendConfirmationMail = sendConfirmationMail;
  }
}
