/*
 * Driver payment screen for a new card. On validate it copies the form into
 * NewCardPayementInformations and sends it, with the booking's phone number, through
 * paymentService. The input's isEnabled flag picks the call: finalizeNewCardBooking leads to
 * handleFinalizationOutput, and getOrderAfterNewCard leads to handleGetOrderOutput. Both results
 * are observed on the main thread so the handlers can update views, and failures go to
 * handlePaymentError. The other overrides add driver-specific analytics on top of the base
 * behaviour.
 */
package com.quavinia.idpass.ui._4_reservation.driver.payment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.model.reservation.NewCardPayementInformations;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ReservationPaymentActivity extends AbstractReservationPaymentActivity {

    @Override
    protected void setupViews() {
        super.setupViews();
        checkboxText.setText(getString(R.string.checkbox_infos, getString(R.string.checkbox_driver)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen tracking comes after the base onCreate, so the base setup has already run.
        trackScreen(ScreenPage.DRIVER_PAIEMENT_NEW);
    }

    @Override
    @OnClick(R.id.validate)
    public void onClickValidate() {
        super.onClickValidate();
        // Tracked on every tap, before validation, so invalid attempts are counted too.
        trackEvent(AnalyticsEvent.DRIVER_PAIEMENT_NEW_VALIDER);
        if (isFormValid()) {
            // Read once, before the asynchronous call, so later toggles do not affect the request.
            final boolean saveCard = isSaveCardChecked();

            showLoading();
            final NewCardPayementInformations newCardPayementInformations = new NewCardPayementInformations();
            newCardPayementInformations.setAvailabilityBookingInformations(availabilityBookingInformations);
            newCardPayementInformations.setCardNumber(creditCardEditText.getText().toString());
            newCardPayementInformations.setCryptoCode(cryptogramme.getEditText().getText().toString());

            // Text such as "11/26" gives month "11" and year "26"; input without a slash leaves
            // both unset.
            final String[] expirations = cardDateEditText.getText().toString().split("/");
            if (expirations != null && expirations.length >= 2) {
                newCardPayementInformations.setExpirationMonth(expirations[0]);
                newCardPayementInformations.setExpirationYear(expirations[1]);
            }

            newCardPayementInformations.setSaveCard(saveCard);

            // Example: isEnabled true sends the card data to finalizeNewCardBooking; false sends
            // it to getOrderAfterNewCard.
            if (availabilityBookingInformations.getInput().isEnabled()) {
                // observeOn moves the result and error callbacks onto the main thread, where
                // hideLoading and navigation need to run.
                paymentService.finalizeNewCardBooking(this, newCardPayementInformations, availabilityBookingInformations.getPhoneNumber())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(finalizationOutput -> {
                            // The driver-specific confirm event is tracked before the shared
                            // handler runs.
                            trackEvent(AnalyticsEvent.DRIVER_PAIEMENT_NEW_CONFIRM);
                            handleFinalizationOutput(finalizationOutput);
                        }, this::handlePaymentError);
            } else {
                paymentService.getOrderAfterNewCard(this, newCardPayementInformations, availabilityBookingInformations.getPhoneNumber())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getOrderOutput -> {
                            trackEvent(AnalyticsEvent.DRIVER_PAIEMENT_NEW_CONFIRM);
                            handleGetOrderOutput(getOrderOutput);
                        }, this::handlePaymentError);
            }
        }
    }

    @Override
    protected ScreenPage getPaymentType() {
        return ScreenPage.DRIVER_PAYMENT;
    }

    /**
     * A help tap reports both an event and a help screen view on top of the base tracking.
     */
    @Override
    protected void trackHelp() {
        super.trackHelp();
        trackEvent(AnalyticsEvent.DRIVER_PAIEMENT_NEW_HELP);
        trackScreen(ScreenPage.DRIVER_PAYMENT_HELP_CRYPTO);
    }

    @Override
    protected void trackScanCard() {
        super.trackScanCard();
        trackEvent(AnalyticsEvent.DRIVER_PAIEMENT_NEW_SCAN_CB);
    }

    @Override
    public void showCGU(View view) {
        super.showCGU(view);
        trackEvent(AnalyticsEvent.DRIVER_PAIEMENT_NEW_CGU);
    }

    @Override
    public void onCustomBackClick(View v) {
        super.onCustomBackClick(v);
        trackEvent(AnalyticsEvent.DRIVER_PAIEMENT_NEW_BACK);
    }
}
