/*
 * Shows the saved cards carried by the availability extra, hands the tapped card back to the
 * caller, and rebuilds the rows after a deletion. onCreate injects the payment service and reads
 * both extras before building rows, and the availability object is the one piece of state that the
 * rows, the result and the reload all share. The reload subscription is kept in a disposable set
 * that onDestroy clears.
 */
package com.quavinia.idpass.ui._4_reservation.driver.payment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.model.reservation.AvailabilityPriceOptionsInformations;
import com.quavinia.idpass.payment.StripePaymentService;
import com.quavinia.idpass.ui.adapters.creditcard.CreditCardItem;
import com.quavinia.idpass.ws.model.Card;
import com.quavinia.idpass.ws.model.inoutput.ApplyPromoCodeOutput;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Valet card choice: the chosen card goes back on the availability, under the key it came with.
 * "Add a card" opens the new-card payment; each row's action deletes its card, and a deleted card
 * reloads the list.
 */
public class ChoiceCreditCardEctorActivity extends AbstractChoiceCreditCardActivity {

    private static final String TAG = ChoiceCreditCardEctorActivity.class.getSimpleName();

    /**
     * Set by injection in onCreate; in this class only the reload after a deletion uses it.
     */
    @Inject
    StripePaymentService helper;

    /**
     * Read from the extras in onCreate. Its payment methods feed the rows, and its card field
     * carries the choice back.
     */
    private AvailabilityPriceOptionsInformations priceOptionsInformations;

    private ApplyPromoCodeOutput applyPromoCodeOutput;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((IdPassApplication) getApplication()).getComponent().inject(this);
        priceOptionsInformations = getIntent().getParcelableExtra("AVAILABILITY_PRICE_OPTIONS_INFORMATIONS_KEY");
        applyPromoCodeOutput = getIntent().getParcelableExtra("APPLY_PROMO_CODE_OUTPUT_KEY");
        // The caller must pass the availability extra, because showCards reads it at once.
        showCards();
    }

    private void showCards() {
        // Built fresh on every call from the current payment methods; an empty card list gives an
        // empty row list.
        List<CreditCardItem> cards = new ArrayList<>();
        for (Card card : priceOptionsInformations.getPaymentMethodsOutput().getCards()) {
            CreditCardItem item = new CreditCardItem(card.getLast4(), this);
            item.setCard(card);
            // A highlighted row shows its delete action.
            item.setHighlighted(true);
            cards.add(item);
        }
        showCreditCards(cards);
    }

    @Override
    public void onCreditCardClicked(CreditCardItem item) {
        // The card is set on the object read in onCreate, so every other value it carries goes
        // back unchanged.
        priceOptionsInformations.setCard(item.getCard());
        setResult(RESULT_OK, new Intent().putExtra("AVAILABILITY_PRICE_OPTIONS_INFORMATIONS_KEY", priceOptionsInformations));
        finish();
    }

    public void addCreditCardClick(View view) {
        navigateToEctorPayment(priceOptionsInformations, applyPromoCodeOutput);
    }

    public void onCreditCardDeleted() {
        // Fetches the payment methods again and moves to the main thread before touching views. On
        // failure the old rows stay on screen and the error is only logged.
        disposables.add(helper.getPaymentMethods(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paymentMethods -> {
                    hideLoading();
                    priceOptionsInformations.setPaymentMethodsOutput(paymentMethods);
                    showCards();
                }, throwable -> {
                    hideLoading();
                    Log.e(TAG, "onCreditCardDeleted", throwable);
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing here keeps a late reload from updating the views of a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected ScreenPage getScreenInfo() {
        return ScreenPage.VALET_PAYMENT_CHOICE;
    }
}
