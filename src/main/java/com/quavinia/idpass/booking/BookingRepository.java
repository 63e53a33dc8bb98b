/*
 * Finalizes a booking paid either with a known payment id or with a new card, and can then fetch
 * the order the finalization created. Both finalize paths build a BookingPaymentInput and go
 * through finalizeBookingRequest, which sets the travel category phone number before calling the
 * API. The getOrderAfter methods run finalization first and use the returned order reference for a
 * second request, so an order is fetched only after a successful finalization. The shared
 * CodePromo is cleared after each successful finalization.
 */
package com.quavinia.idpass.booking;

import android.content.Context;

import com.quavinia.idpass.model.deeplink.CodePromo;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.model.reservation.AvailabilityBookingInformations;
import com.quavinia.idpass.model.reservation.NewCardPayementInformations;
import com.quavinia.idpass.ws.api.IdcabApi;
import com.quavinia.idpass.ws.model.TravelCategory;
import com.quavinia.idpass.ws.model.inoutput.BookingPaymentInput;
import com.quavinia.idpass.ws.model.inoutput.FinalizationOutput;
import com.quavinia.idpass.ws.model.inoutput.GetOrderInput;
import com.quavinia.idpass.ws.model.inoutput.GetOrderOutput;

import io.reactivex.Single;

public class BookingRepository {
    private final IdcabApi api;
    private final ProfileModelHandler profileHandler;
    /**
     * Shared with other holders of this CodePromo; a successful finalization here clears its code
     * for all of them.
     */
    private final CodePromo codePromo;

    public BookingRepository(final IdcabApi api, CodePromo codePromo, final ProfileModelHandler profileHandler) {
        this.api = api;
        this.codePromo = codePromo;
        this.profileHandler = profileHandler;
    }

    /**
     * Mutates the caller's bookingInput and replaces any travel category already on its booking.
     * The phone number is the one given when it is non-null, otherwise the stored profile's mobile
     * phone. The promo code is cleared inside the callback that receives the FinalizationOutput,
     * so it is cleared only once a response exists.
     */
    private Single<FinalizationOutput> finalizeBookingRequest(final Context context, final BookingPaymentInput bookingInput, String phoneNumber) {
        // getProfile runs even when phoneNumber is given, so a profile failure fails the
        // finalization before the API is called.
        return profileHandler.getProfile().flatMap(profile -> {
            TravelCategory category = new TravelCategory();
            if (phoneNumber != null) {
                category.setPhoneNumber(phoneNumber);
                bookingInput.getOrder().setTravelCategory(category);
            } else {
                category.setPhoneNumber(profile.getMobilePhone());
                bookingInput.getOrder().setTravelCategory(category);
            }

            // The API call is made only inside this flatMap, after the travel category is set, so
            // the request always carries a phone number source.
            return api.finalizeBooking(context, bookingInput)
                    .doOnSuccess((FinalizationOutput finalization) -> {
                        codePromo.cleanCode();
                    });
        });
    }

    /**
     * If finalization fails, flatMap skips getOrder and the returned Single fails with the same
     * error.
     */
    public Single<GetOrderOutput> getOrderAfterBooking(Context context, AvailabilityBookingInformations bookingInformations, String paymentId, String phoneNumber) {
        return finalizeBooking(context, bookingInformations, paymentId, phoneNumber)
                .flatMap((FinalizationOutput finalize) -> getOrder(context, finalize.getOrder().getRefOrder()));
    }


    public Single<FinalizationOutput> finalizeBooking(Context context, AvailabilityBookingInformations bookingInformations, String paymentId, String phoneNumber) {
        return finalizeBookingRequest(context, new BookingPaymentInput(bookingInformations, paymentId), phoneNumber);
    }

    /**
     * Builds a fresh GetOrderInput holding only the order reference.
     */
    private Single<GetOrderOutput> getOrder(Context context, String orderId) {
        GetOrderInput getOrderInput = new GetOrderInput();
        getOrderInput.setRefOrder(orderId);

        return api.getOrder(context, getOrderInput);
    }

    /**
     * The new-card input is built without a payment id; phoneNumber only sets the travel category
     * phone number in finalizeBookingRequest.
     */
    public Single<FinalizationOutput> finalizeNewCardBooking(Context context, NewCardPayementInformations newCardPayementInformations, String phoneNumber) {
        return finalizeBookingRequest(context, new BookingPaymentInput(newCardPayementInformations), phoneNumber);
    }


    public Single<GetOrderOutput> getOrderAfterNewCard(Context context, NewCardPayementInformations newCardPayementInformations, String phoneNumber) {
        // Same chain as getOrderAfterBooking, taking the order reference from the new-card
        // finalization result.
        return finalizeNewCardBooking(context, newCardPayementInformations, phoneNumber)
                .flatMap((FinalizationOutput payment) -> getOrder(context, payment.getOrder().getRefOrder()));
    }
}
