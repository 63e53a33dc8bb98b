package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Card;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodsOutput2 extends Response {

  @SerializedName("cards")
  private List<Card> cards = new ArrayList<>();

  public List<Card> getCards() {
    return cards;
  }

  public void setCards(List<Card> cards) {
    this.cards = cards;
  }
}
