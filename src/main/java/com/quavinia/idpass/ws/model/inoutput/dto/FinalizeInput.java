/*
 * Request body with an order reference, a price, card and token strings and a remember flag. Every
 * field starts null, and only setters exist.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

public class FinalizeInput extends BaseInput {

  @SerializedName("refOrder")
  private String refOrder = null;

  /**
   * Boxed Integer, so a price that was never set stays null rather than becoming zero.
   */
  @SerializedName("price")
  private Integer price = null;

  @SerializedName("card")
  private String card = null;

  @SerializedName("token")
  private String token = null;

  @SerializedName("remember")
  private Boolean remember = null;

  public void setRefOrder(String refOrder) {
    this.refOrder = refOrder;
  }

  public void setPrice(Integer price) {
    this.price = price;
  }

  public void setCard(String card) {
    this.card = card;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setRemember(Boolean remember) {
    this.remember = remember;
  }
}
