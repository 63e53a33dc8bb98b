package com.quavinia.idpass.payment;

import android.content.Context;

import com.quavinia.idpass.ws.api.BookingApi;
import com.quavinia.idpass.ws.model.inoutput.EctorOrderOutput;

import io.reactivex.Single;

public class PaymentMethodService {

    private final BookingApi api;

    public PaymentMethodService(BookingApi api) {
        this.api = api;
    }

    /**
     * Fetches the order for reservationId through getOrder and returns it unchanged. No card data
     * is extracted here.
     */
    public Single<EctorOrderOutput> fetchCard(Context context, String reservationId) {
        return api.getOrder(context, reservationId);

    }
}
