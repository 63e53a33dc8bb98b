// Stand-in for Stripe Android's Token: a card token made by the Stripe stand-in. As Stripe's servers do, it keeps the tokens made, so that the merchant's server reads the card's brand, last digits and expiry from the token's id.
package com.stripe.android.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Token {
    private static final Map<String, Token> MADE = new ConcurrentHashMap<>();

    private final String id;
    private final Card card;

    public Token(String id, Card card) {
        this.id = id;
        this.card = card;
        MADE.put(id, this);
    }

    /** The token with this id, as Stripe's API gives it to the merchant's server; null for an id it never made. */
    public static Token retrieve(String id) {
        return MADE.get(id);
    }

    public String getId() {
        return id;
    }

    public Card getCard() {
        return card;
    }
}
