package com.quavinia.idpass.payment;

import android.content.Context;

import com.quavinia.idpass.ws.api.BookingApi;
import com.quavinia.idpass.ws.model.inoutput.DeletePaymentMethodOutput;
import com.quavinia.idpass.ws.model.inoutput.EctorOrderOutput;
import com.quavinia.idpass.ws.model.inoutput.FinalizeInput;
import com.quavinia.idpass.ws.model.inoutput.PaymentMethodsOutput;
import com.stripe.android.a.j;
import com.stripe.android.c_2;

import io.reactivex.u;
import io.reactivex.x;

public class StripePaymentService {

    private final BookingApi api;

    public StripePaymentService(BookingApi api) {
        this.api = api;
    }

    /**
     * Submits input through finalizeOrder. No payment method is built locally.
     */
    public u<EctorOrderOutput> createPaymentMethod(Context context, FinalizeInput input) {
        return api.finalizeOrder(context, input);
    }

    public u<PaymentMethodsOutput> getPaymentMethods(Context context) {
        return api.getPaymentMethods2(context);
    }

    /**
     * Each subscription builds a new Stripe client and starts its own token request. The callback
     * forwards either the token or the error to the emitter.
     */
    public u<j> createStripeToken(final Context context, final com.stripe.android.a.b_2 paymentDetails) {
        return u.a((x<j>) emitter -> {
            c_2 callback = new c_2() {
                @Override
                public void a(j token) {
                    emitter.a(token);
                }

                @Override
                public void a(Exception error) {
                    emitter.a(error);
                }
            };
            new com.stripe.android.b_2(context, "pk_live_PLACEHOLDER").a(paymentDetails, callback);
        });
    }

    public u<DeletePaymentMethodOutput> deletePaymentMethod(Context context, String paymentMethodId) {
        return api.deletePaymentMethod2(context, paymentMethodId);
    }
}
