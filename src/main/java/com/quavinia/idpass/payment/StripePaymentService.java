package com.quavinia.idpass.payment;

import android.content.Context;

import com.quavinia.idpass.ws.api.BookingApi;
import com.quavinia.idpass.ws.model.inoutput.DeletePaymentMethodOutput;
import com.quavinia.idpass.ws.model.inoutput.EctorOrderOutput;
import com.quavinia.idpass.ws.model.inoutput.FinalizeInput;
import com.quavinia.idpass.ws.model.inoutput.PaymentMethodsOutput;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

/**
 * Wraps the payment operations on BookingApi and the Stripe card tokenizer behind RxJava Singles.
 * Finalizing an order, listing payment methods and deleting one are passed directly to BookingApi.
 * Tokenizing a card adapts Stripe's callback-based createToken into a Single.
 */
public class StripePaymentService {

    private final BookingApi api;

    public StripePaymentService(BookingApi api) {
        this.api = api;
    }

    /**
     * Creating a payment method goes through the API's finalizeOrder call with the given
     * FinalizeInput.
     */
    public Single<EctorOrderOutput> createPaymentMethod(Context context, FinalizeInput input) {
        return api.finalizeOrder(context, input);
    }

    public Single<PaymentMethodsOutput> getPaymentMethods(Context context) {
        return api.getPaymentMethods(context);
    }

    public Single<Token> createStripeToken(final Context context, final Card paymentDetails) {
        // Single.create defers the work, so a token request is sent only on subscription, and each
        // subscription sends its own request.
        return Single.create((SingleOnSubscribe<Token>) emitter -> {
            TokenCallback callback = new TokenCallback() {
                @Override
                public void onSuccess(Token token) {
                    // The callback completes the Single exactly once, with either the token or the
                    // error, so subscribers receive a single outcome.
                    emitter.onSuccess(token);
                }

                @Override
                public void onError(Exception error) {
                    emitter.onError(error);
                }
            };
            // A new Stripe client is built per subscription, using the given context and a
            // publishable key fixed in the code.
            new Stripe(context, "pk_live_PLACEHOLDER").createToken(paymentDetails, callback);
        });
    }

    public Single<DeletePaymentMethodOutput> deletePaymentMethod(Context context, String paymentMethodId) {
        return api.deletePaymentMethod(context, paymentMethodId);
    }
}
