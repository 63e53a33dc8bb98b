/*
 * Request body sending an orderId, a partnerName and a list of ReservationCategory under
 * "questionResponses", the key under which MarkPartnerOutput reads PassengerCategory items.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.ReservationCategory;

import java.util.ArrayList;
import java.util.List;

public class MarkPartnerSaveResponsesInput extends BaseInput {

  /**
   * A Long here, while ZipcarStatusInput sends its orderId as an Integer.
   */
  @SerializedName("orderId")
  private Long orderId = null;

  @SerializedName("partnerName")
  private String partnerName = null;

  @SerializedName("questionResponses")
  private List<ReservationCategory> questionResponses = new ArrayList<>();

  public void setOrderId(Long orderId) {
    this.orderId = orderId;
  }

  public void setPartnerName(String partnerName) {
    this.partnerName = partnerName;
  }

  public void setQuestionResponses(List<ReservationCategory> questionResponses) {
    this.questionResponses = questionResponses;
  }
}
