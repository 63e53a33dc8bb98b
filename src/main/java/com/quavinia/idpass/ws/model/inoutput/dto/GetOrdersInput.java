/*
 * Request body choosing an OrderType and a list of partner names.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetOrdersInput extends BaseInput {

  @SerializedName("orderType")
  private OrderType orderType = null;

  /**
   * Defaults to an empty list, so unset partners are sent as [] rather than left out.
   */
  @SerializedName("partners")
  private List<String> partners = new ArrayList<>();

  public void setOrderType(OrderType orderType) {
    this.orderType = orderType;
  }

  public void setPartners(List<String> partners) {
    this.partners = partners;
  }

  /**
   * Which orders the search returns.
   */
  public enum OrderType {
    /**
     * The annotation fixes the JSON string, so renaming a constant keeps the wire value.
     */
    @SerializedName("CURRENT_AND_X_FINISHED") CURRENT_AND_X_FINISHED,
    @SerializedName("X_FIRST_FINISHED") X_FIRST_FINISHED
  }
}
