/*
 * Receives a tapped credit card row and its adapter position.
 */
package com.quavinia.idpass.ui.adapters.creditcard;

public interface CreditCardClickListener {
    void onItemClick(final CreditCardItem item, int position);
}
