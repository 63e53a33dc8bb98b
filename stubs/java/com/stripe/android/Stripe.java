// Stand-in for Stripe Android's Stripe client: Stripe's servers can't be had, so a card is checked here (the checks and messages Stripe answers with for a bad number, expiry or code) and turned into a token locally.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.UUID;

public class Stripe {
    public Stripe(Context context, String publishableKey) {
        if (publishableKey == null || publishableKey.isEmpty() || publishableKey.startsWith("sk_")) {
            throw new IllegalArgumentException("Invalid Publishable Key: You must use a valid publishable key to create a token.");
        }
    }

    /** The answer comes on the main thread, after the current work, as Stripe's does once its request returns. */
    public void createToken(Card card, TokenCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String error = !card.validateNumber() ? "Your card number is incorrect."
                    : !card.validateExpMonth() ? "Your card's expiration month is invalid."
                    : !card.validateExpiryDate() ? "Your card's expiration year is invalid."
                    : !card.validateCVC() ? "Your card's security code is invalid."
                    : null;
            if (error != null) {
                callback.onError(new Exception(error));
            } else {
                String id = "tok_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
                callback.onSuccess(new Token(id, card));
            }
        });
    }
}
