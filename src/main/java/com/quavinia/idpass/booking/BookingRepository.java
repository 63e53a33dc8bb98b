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

import io.reactivex.u;

public class BookingRepository {
    private final IdcabApi api;
    private final ProfileModelHandler profileHandler;
    private final CodePromo codePromo;

    public BookingRepository(final IdcabApi api, CodePromo codePromo, final ProfileModelHandler profileHandler) {
        this.api = api;
        this.codePromo = codePromo;
        this.profileHandler = profileHandler;
    }

    /**
     * Mutates the caller's bookingInput and replaces any travel category already on its booking.
     * The phone number is paymentId when that is non-null, otherwise the stored profile's mobile
     * phone. The promo code is cleared inside the callback that receives the FinalizationOutput,
     * so it is cleared only once a response exists.
     */
    private u<FinalizationOutput> finalizeBookingRequest(final Context context, final BookingPaymentInput bookingInput, String paymentId) {
        return profileHandler.getProfile().a(profile -> {
            TravelCategory category = new TravelCategory();
            if (paymentId != null) {
                category.setPhoneNumber(paymentId);
                bookingInput.getBooking().setTravelCategory(category);
            } else {
                category.setPhoneNumber(profile.getMobilePhone());
                bookingInput.getBooking().setTravelCategory(category);
            }

            return api.finalizeBooking(context, bookingInput)
                    .a((FinalizationOutput finalization) -> {
                        codePromo.cleanCode();
                    });
        });
    }

    /**
     * The two requests run in sequence, because getOrder needs the order id that finalization
     * returns. A finalization output without an order throws NullPointerException at
     * getOrder().getOrderId().
     */
    public u<GetOrderOutput> getOrderAfterBooking(Context context, AvailabilityBookingInformations bookingInformations, String paymentId, String codePromo) {
        return finalizeBooking(context, bookingInformations, paymentId, codePromo)
                .a((FinalizationOutput finalize) -> getOrder(context, finalize.getOrder().getOrderId()));
    }


    public u<FinalizationOutput> finalizeBooking(Context context, AvailabilityBookingInformations bookingInformations, String paymentId, String codePromo) {
        return finalizeBookingRequest(context, new BookingPaymentInput(bookingInformations, paymentId), codePromo);
    }

    private u<GetOrderOutput> getOrder(Context context, String orderId) {
        GetOrderInput getOrderInput = new GetOrderInput();
        getOrderInput.setOrderId(orderId);

        return api.getOrder2(context, getOrderInput);
    }

    /**
     * The new-card input is built without paymentId. Here paymentId only sets the travel category
     * phone number in finalizeBookingRequest.
     */
    public u<FinalizationOutput> finalizeNewCardBooking(Context context, NewCardPayementInformations newCardPayementInformations, String paymentId) {
        return finalizeBookingRequest(context, new BookingPaymentInput(newCardPayementInformations), paymentId);
    }


    /**
     * Same sequence as getOrderAfterBooking: finalize first, then look up the order by the id that
     * finalization returns.
     */
    public u<GetOrderOutput> getOrderAfterNewCard(Context context, NewCardPayementInformations newCardPayementInformations, String paymentId) {
        return finalizeNewCardBooking(context, newCardPayementInformations, paymentId)
                .a((FinalizationOutput payment) -> getOrder(context, payment.getOrder().getOrderId()));
    }
}
