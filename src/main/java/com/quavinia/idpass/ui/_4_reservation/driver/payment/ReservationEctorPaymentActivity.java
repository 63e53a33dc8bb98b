/*
 * Payment screen for a new card on the Ector flow, tracked as VALET_PAYMENT. It turns the card
 * into a Stripe token and sends the token with the order reference and price to complete payment.
 * setupViews fills the save-card checkbox label and hides the save option once the saved-card
 * limit is reached. onClickValidate builds a Card from the form and chains two asynchronous calls
 * on helper: token creation, then createPaymentMethod. On success it tracks the event and opens
 * the recap with the returned order. Card errors from token creation are shown on the matching
 * form fields.
 */
package com.quavinia.idpass.ui._4_reservation.driver.payment;

import android.text.SpannableString;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.model.reservation.NewCardPayementInformations;
import com.quavinia.idpass.utils.span.SpanStyles;
import com.quavinia.idpass.ws.model.inoutput.FinalizeInput;
import com.stripe.android.model.Card;

public class ReservationEctorPaymentActivity extends AbstractReservationPaymentActivity {

    /**
     * Saved-card limit; at three or more saved cards the save option is replaced by the limit
     * message.
     */
    private static int maxSavedCards = 3;

    @Override
    protected void setupViews() {
        super.setupViews();

        checkboxText.setText(getString(R.string.checkbox_infos, getString(R.string.checkbox_ector)));

        // Requires priceOptionsInformations, its payment methods output and its card list to be
        // set before setupViews runs.
        checkCardLimit();
    }

    private void checkCardLimit(){

        // Example: with 3 saved cards, 3 >= 3 shows the message; with 2, the save option stays
        // visible.
        if (priceOptionsInformations.getPaymentMethodsOutput().getCards().size() >= maxSavedCards) {
            showMaxCardsMessage();
        }
    }

    private void showMaxCardsMessage() {

        saveInfoContainer.setVisibility(View.GONE);

        maxCreditCardText.setVisibility(View.VISIBLE);

        SpannableString firstPart = new SpannableString(getString(R.string.ector_max_credit_card_1));
        SpannableString secondPart = SpanStyles.underlineBlueSpan(this, getString(R.string.ector_max_credit_card_2));

        // The first part is turned into plain text with a trailing space, then the underlined blue
        // second part is appended, so only that part keeps its span.
        maxCreditCardText.setText(firstPart+" ");
        maxCreditCardText.append(secondPart);

    }

    @Override
    @OnClick(R.id.validate)
    public void onClickValidate() {

        super.onClickValidate();

        if (isFormValid()) {
            // The checkbox state is read once, before the asynchronous calls, so toggling it later
            // does not change what is sent.
            final boolean saveCard = isSaveCardChecked();

            showLoading();
            final NewCardPayementInformations newCardPayementInformations = new NewCardPayementInformations();

            newCardPayementInformations.setAvailabilityBookingInformations(availabilityBookingInformations);
            newCardPayementInformations.setCardNumber(creditCardEditText.getText().toString());
            newCardPayementInformations.setCryptoCode(cryptogramme.getEditText().getText().toString());

            // Expects month/year, e.g. "08/27" splits into "08" and "27"; text with no slash
            // leaves the expiration fields unset.
            final String[] expirations = cardDateEditText.getText().toString().split("/");
            if (expirations != null && expirations.length >= 2) {
                newCardPayementInformations.setExpirationMonth(expirations[0]);
                newCardPayementInformations.setExpirationYear(expirations[1]);
            }

            newCardPayementInformations.setSaveCard(saveCard);

            Card cardToSave = new Card(
                    creditCardEditText.getText().toString(),
                    Integer.valueOf(newCardPayementInformations.getExpirationMonth()),
                    Integer.valueOf(newCardPayementInformations.getExpirationYear()),
                    cryptogrammeIcon.getText().toString());

            // Token creation runs first; only the token id, not the card data, goes into the
            // FinalizeInput sent to createPaymentMethod.
            helper.createStripeToken(this, cardToSave).subscribe(res -> {

                FinalizeInput input = new FinalizeInput();
                input.setToken(res.getId());

                input.setRefOrder(priceOptionsInformations.getBookingOutput().getOrder().getRefOrder());
                // When a promo code result came in, its promo price goes through Integer.valueOf;
                // otherwise the order's own price is sent.
                input.setPrice(applyPromoCodeOutput != null ? Integer.valueOf(applyPromoCodeOutput.getPriceWithPromo()) : priceOptionsInformations.getBookingOutput().getOrder().getPrice());
                input.setCard(null);
                input.setRemember(saveCard);

                helper.createPaymentMethod(this, input)
                        .subscribe(result -> {
                                trackEvent(AnalyticsEvent.VALET_PAY_CONFIRMED);
                                hideLoading();
                                Log.v(TAG, result.toString());
                                navigateToEctorRecap(result.getOrder());
                            }, throwable -> {
                                hideLoading();
                                Log.e(TAG, throwable.toString());
                            });

            }, throwable -> {
                Log.e(TAG, "onError: ", throwable);

                // Errors are matched on their exact message text, so any other wording leaves the
                // form without a field error; loading is hidden in every case.
                if ("Your card number is incorrect.".equals(throwable.getMessage())) {
                    creditCard.setError(getString(R.string.card_number_error));
                }
                if ("Your card's security code is invalid.".equals(throwable.getMessage())) {
                    cryptogramme.setError(getString(R.string.crypto_invalid));
                }
                if ("Your card's expiration month is invalid.".equals(throwable.getMessage())
                || "Your card's expiration year is invalid.".equals(throwable.getMessage())) {
                    cardDate.setError(getString(R.string.expiration_compulsory));
                }
                hideLoading();
            });
        }
    }

    /**
     * A click on the max_credit_card view finishes this activity.
     */
    @OnClick(R.id.max_credit_card)
    public void onRedirectDeleteCardClick() {
        finish();
    }

    /**
     * Tells the base class which screen to report for this payment page.
     */
    @Override
    protected ScreenPage getPaymentType() {
        return ScreenPage.VALET_PAYMENT;
    }

    @Override
    protected void trackHelp() {
        super.trackHelp();
        trackScreen(ScreenPage.VALET_PAYMENT_HELP_CRYPTO);
    }

    @Override
    protected void trackScanCard() {
        super.trackScanCard();
        trackEvent(AnalyticsEvent.VALET_SCAN_CB);
    }
}
