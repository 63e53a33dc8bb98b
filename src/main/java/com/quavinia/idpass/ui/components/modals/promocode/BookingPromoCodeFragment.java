/*
 * Promo-code modal for a driver booking. newInstance stores an AvailabilityBookingInput as a
 * Parcelable argument. onCreate injects bookingService through the application component and reads
 * that input back. onButtonApplyClick writes the typed code into the input's order and asks
 * bookingService for availability information, observing the result on the main thread. On success
 * it hides the loading indicator, hands the new information to the host DetailPaymentActivity and
 * closes the modal. On failure it hides the loading indicator and shows a mapped error on the text
 * field. The casts require a BaseActivity host, and a DetailPaymentActivity for success.
 */
package com.quavinia.idpass.ui.components.modals.promocode;

import android.os.Bundle;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.model.reservation.AvailabilityBookingInformations;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.DetailPaymentActivity;
import com.quavinia.idpass.utils.ErrorMessages;
import com.quavinia.idpass.ws.model.inoutput.AvailabilityBookingInput;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Picker code promo
 */
public class BookingPromoCodeFragment extends ModalPromoCodeFragment {

    private AvailabilityBookingInput bookingInput;
    protected EligibilityLookup bookingService;

    public static BookingPromoCodeFragment newInstance(AvailabilityBookingInput bookingInput) {
        Bundle args = new Bundle();
        args.putParcelable("AVAILABILITY_BOOKING_INPUT_KEY", bookingInput);
        BookingPromoCodeFragment fragment = new BookingPromoCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((IdPassApplication) getActivity().getApplication()).getComponent().inject(this);

        if (getArguments().getParcelable("AVAILABILITY_BOOKING_INPUT_KEY") != null) {
            this.bookingInput = getArguments().getParcelable("AVAILABILITY_BOOKING_INPUT_KEY");
        }
    }


    /**
     * Tentative d'application de code promo
     */
    @Override
    public void onButtonApplyClick() {

        ((BaseActivity)getActivity()).hideKeyboard();

        // An empty field returns without a request, loading indicator or error; the text is not
        // trimmed, so " " is sent as a code.
        if (!promoCodeText.getText().toString().equals("")){
            // The code is set on the same bookingInput taken from the arguments, so it remains on
            // that order after a failed attempt too.
            bookingInput.getOrder().setPromotionalCode( promoCodeText.getText().toString());
            ((BaseActivity)getActivity()).showLoading();
            bookingService.getAvailabilityInformations(getContext(), bookingInput)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((AvailabilityBookingInformations availabilityBookingInformations) -> {
                        ((BaseActivity)getActivity()).hideLoading();
                        ((DetailPaymentActivity)getActivity()).applyPromoCode(availabilityBookingInformations);
                        dismiss();
                    },
                    error -> {
                        ((BaseActivity)getActivity()).hideLoading();
                        // The throwable's message is what ErrorMessages turns into a string
                        // resource id; the modal stays open so another code can be tried.
                        int errorResId = ErrorMessages.getErrorMessageResId(getContext(), error.getMessage());
                        promoCodeTextInputLayout.setError(getString(errorResId));
                    });
        }
    }
}
