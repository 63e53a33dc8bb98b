/*
 * Builds one card row per saved payment entry from the booking information in the intent, and
 * returns the tapped entry to the caller as the result.
 */
package com.quavinia.idpass.ui._4_reservation.driver.payment;

import android.content.Intent;
import android.os.Bundle;

import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.model.reservation.AvailabilityBookingInformations;
import com.quavinia.idpass.ui.adapters.creditcard.CreditCardItem;
import com.quavinia.idpass.ws.model.inoutput.PaymentInformationsOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * Driver card choice: returns the chosen saved card as CREDIT_CARD_EXTRA.
 */
public class ChoiceCreditCardActivity extends AbstractChoiceCreditCardActivity {

    private AvailabilityBookingInformations availabilityBookingInformations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is required: onCreate reads its output straight away.
        availabilityBookingInformations = getIntent().getParcelableExtra("AVAILABILITY_BOOKING_INFORMATIONS_KEY");
        List<CreditCardItem> cards = new ArrayList<>();
        // Rows are added in the same order as the payment list, which lets a row's index in items
        // find its payment entry later.
        for (PaymentInformationsOutput paymentInformations : availabilityBookingInformations.getOutput().getPaymentInformations()) {
            cards.add(new CreditCardItem(paymentInformations.getPaddedCode(), this));
        }
        showCreditCards(cards);
    }

    @Override
    public void onCreditCardClicked(CreditCardItem item) {
        // items.indexOf gives the row's index, so the third row gives 2 and picks the third
        // payment entry; the result is set before finish so the caller receives it.
        PaymentInformationsOutput paymentInformations = availabilityBookingInformations.getOutput().getPaymentInformations().get(items.indexOf(item));
        setResult(RESULT_OK, new Intent().putExtra("CREDIT_CARD_EXTRA", paymentInformations));
        finish();
    }

    @Override
    protected ScreenPage getScreenInfo() {
        return ScreenPage.DRIVER_PAYMENT_CHOICE;
    }
}
