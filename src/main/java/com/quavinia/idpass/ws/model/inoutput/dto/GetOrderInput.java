/*
 * Request body identifying one order by refOrder together with a mail string. Both are set through
 * setters and never read here.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

public class GetOrderInput extends BaseInput {

  @SerializedName("refOrder")
  private String refOrder = null;

  @SerializedName("mail")
  private String mail = null;

  public void setRefOrder(String refOrder) {
    this.refOrder = refOrder;
  }

  public void setMail(String mail) {
    this.mail = mail;
  }
}
