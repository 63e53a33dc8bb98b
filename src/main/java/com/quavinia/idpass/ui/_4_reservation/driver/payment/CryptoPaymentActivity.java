/*
 * Collects a three-digit code from a custom keyboard and submits the booking as soon as the third
 * digit is typed. Keyboard emissions either clear the last filled field or fill the next empty
 * one, in first, second, third order. getTracker joins the three fields, and that string goes with
 * the stored phone number to finalizeBooking or getOrderAfterBooking, chosen by the input's
 * isEnabled flag. On success the confirmation event is tracked and the output goes to the parent's
 * handlers; any failure goes to handlePaymentError.
 */
package com.quavinia.idpass.ui._4_reservation.driver.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.booking.BookingRepository;
import com.quavinia.idpass.ui.components.keyboard.CryptoKeyboard;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class CryptoPaymentActivity extends AbstractReservationPaymentActivity2 {

    @Inject
    BookingRepository paymentService;

    @BindView(R.id.back_btn)
    protected ImageView backBtn;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.firstNumber)
    TextView firstNumber;
    @BindView(R.id.secondNumber)
    TextView secondNumber;
    @BindView(R.id.thirdNumber)
    TextView thirdNumber;

    @BindView(R.id.keyboard)
    CryptoKeyboard cryptoKeyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.payment_cryptogramme);

        // Binding needs the layout set just above, and setupKeyboard needs cryptoKeyboard bound,
        // so these three steps must keep this order.
        ButterKnife.bind(this);

        ((IdPassApplication) getApplication()).getComponent().inject(this);

        setupKeyboard();
    }

    private void setupKeyboard() {
        cryptoKeyboard.observeDigits().subscribe(digitPressed -> {
            // The delete key is recognized by comparing the emission with the KEYBOARD_DEL string
            // resource; any other emission is taken as a digit.
            if (getString(R.string.KEYBOARD_DEL).equals(digitPressed)) {
                clearLastDigit();
            } else {
                addDigit(digitPressed);
            }
        });
    }

    /**
     * Scans from the third field back to the first and clears only the last filled one; for
     * example, with "4" and "7" typed, the second field is emptied. With all three empty it does
     * nothing.
     */
    private void clearLastDigit() {
        if (!thirdNumber.getText().toString().isEmpty()) {
            thirdNumber.setText("");
        } else if (!secondNumber.getText().toString().isEmpty()) {
            secondNumber.setText("");
        } else if (!firstNumber.getText().toString().isEmpty()) {
            firstNumber.setText("");
        }
    }

    /**
     * Only setting the third field triggers submitPayment, so a further digit while all three are
     * full is ignored. Deleting the third digit and typing again submits again.
     */
    private void addDigit(String digit) {
        if (firstNumber.getText().toString().isEmpty()) {
            firstNumber.setText(digit);
        } else if (secondNumber.getText().toString().isEmpty()) {
            secondNumber.setText(digit);
        } else if (thirdNumber.getText().toString().isEmpty()) {
            thirdNumber.setText(digit);
            submitPayment();
        }
    }

    private void submitPayment() {
        showLoading();

        // Both calls receive getTracker's joined digits and the phone number already stored on the
        // booking object.
        if (availabilityBookingInformations.getInput().isEnabled()) {
            paymentService.finalizeBooking(this, availabilityBookingInformations,
                    getTracker(), availabilityBookingInformations.getPhoneNumber())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            paiementSuccess -> {
                                // The confirmation event is tracked only on success, before the
                                // output is handled.
                                trackEvent(AnalyticsEvent.DRIVER_PAIEMENT_SAISIE_CRYPTO_CONFIRMATION);
                                handleFinalizationOutput(paiementSuccess);
                            },
                            this::handlePaymentError);
        } else {
            paymentService.getOrderAfterBooking(this, availabilityBookingInformations, getTracker(), availabilityBookingInformations.getPhoneNumber())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        getOrderSuccess -> {
                            trackEvent(AnalyticsEvent.DRIVER_PAIEMENT_SAISIE_CRYPTO_CONFIRMATION);
                            handleGetOrderOutput(getOrderSuccess);
                        },
                        this::handlePaymentError);
        }
    }

    @OnClick(R.id.back_btn)
    public void onCustomBackClick(View view) {
        trackEvent(AnalyticsEvent.DRIVER_PAIEMENT_SAISIE_CRYPTO_BACK);
        onBackPressed();
    }

    /**
     * Within this class it is called only after the third field is set; for example, "1", "2", "3"
     * gives "123".
     */
    public String getTracker() {
        return firstNumber.getText().toString() + secondNumber.getText() + thirdNumber.getText();
    }

    @Override
    protected ScreenPage getScreenInfo() {
        return ScreenPage.DRIVER_PAYMENT_CRYPTO;
    }
}
