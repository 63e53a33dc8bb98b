package com.quavinia.idpass.ui._4_reservation.driver.payment;

import android.os.Bundle;
import android.util.Log;

import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.model.reservation.AvailabilityBookingInformations;
import com.quavinia.idpass.model.reservation.AvailabilityPriceOptionsInformations;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ws.model.inoutput.ApplyPromoCodeOutput;
import com.quavinia.idpass.ws.model.inoutput.FinalizationOutput;
import com.quavinia.idpass.ws.model.inoutput.GetOrderOutput;

/**
 * Base that reads the booking payload from the intent. It also holds the result and error handlers
 * shared by the payment screens.
 */
public class AbstractReservationPaymentActivity2 extends BaseActivity {

    private static final String TAG = AbstractReservationPaymentActivity2.class.getSimpleName();

    /**
     * The incoming informations about the availability check made beore.
     */
    protected AvailabilityBookingInformations availabilityBookingInformations;
    /**
     * The incoming informations about the options that is being reserved.
     */
    protected AvailabilityPriceOptionsInformations priceOptionsInformations;
    /**
     * The incomming information about promocode brought by the activity instance.
     */
    protected ApplyPromoCodeOutput applyPromoCodeOutput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the payload during onCreate, so subclasses can use these fields once
        // super.onCreate has returned.
        getTracker();
    }

    /**
     * Get the payload sent by the activity instance.
     */
    private void getTracker() {
        // Each field is set only when its extra is present. A missing key leaves the field null,
        // and all three keys are independent.
        if (getIntent().getParcelableExtra("AVAILABILITY_BOOKING_INFORMATIONS_KEY") != null) {
            availabilityBookingInformations = getIntent().getParcelableExtra("AVAILABILITY_BOOKING_INFORMATIONS_KEY");
        }
        if (getIntent().getParcelableExtra("AVAILABILITY_PRICE_OPTIONS_INFORMATIONS_KEY") != null) {
            priceOptionsInformations = getIntent().getParcelableExtra("AVAILABILITY_PRICE_OPTIONS_INFORMATIONS_KEY");
        }
        if (getIntent().getParcelableExtra("APPLY_PROMO_CODE_OUTPUT_KEY") != null) {
            applyPromoCodeOutput = getIntent().getParcelableExtra("APPLY_PROMO_CODE_OUTPUT_KEY");
        }
    }

    /**
     * Handle a finalization response: tracks the confirmation, hides the loading and navigates on.
     *
     * @param finalizationOutput The application core response.
     */
    protected void handleFinalizationOutput(FinalizationOutput finalizationOutput) {
        // Tracks first, hides the loading, then navigates last, so the spinner is gone before the
        // next screen opens.
        trackEvent(AnalyticsEvent.DRIVER_PAY_CONFIRMED);
        hideLoading();
        navigateToWaitImmediateDeparture(finalizationOutput);
    }

    /**
     * Handle an order response: tracks the confirmation, hides the loading and opens the reservation details.
     *
     * @param getOrderOutput The application core response, containing the order to show.
     */
    protected void handleGetOrderOutput(GetOrderOutput getOrderOutput) {
        trackEvent(AnalyticsEvent.DRIVER_PAY_CONFIRMED);
        hideLoading();
        // false is passed as the second argument to navigateToReservationDetails.
        navigateToReservationDetails(getOrderOutput.getOrder(), false);
    }

    /**
     * Common way to handle payement error
     *
     * @param throwable The error thrown by the service application.
     */
    protected void handlePaymentError(Throwable throwable) {
        // Hides the loading and logs the error. Nothing is shown to the user, and every payment
        // error shares the same log text.
        hideLoading();
        Log.e(TAG, "cryptoComplete: error", throwable);
    }
}
