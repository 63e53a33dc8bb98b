/*
 * Exposes the booking, order and payment endpoints of SWGEctorApi as RxJava Singles for the
 * signed-in user. Every method first reads the stored profile through ProfileModelHandler. It then
 * builds a new ServiceClient from that profile's user ID and token, creates the SWGEctorApi
 * service and calls one endpoint. The error transformer is composed inside the flatMap, so it
 * wraps the web call alone, and a failure from getProfile reaches the subscriber without passing
 * through it.
 */
package com.quavinia.idpass.ws.api;

import android.content.Context;

import com.quavinia.idpass.errorhandling.NetworkErrorHandler;
import com.quavinia.idpass.model.profile.ProfileModel;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.ServiceClient;
import com.quavinia.idpass.ws.api.callbacks.StateCallback;
import com.quavinia.idpass.ws.api.swagger.SWGEctorApi;
import com.quavinia.idpass.ws.model.inoutput.ApplyPromoCodeInput;
import com.quavinia.idpass.ws.model.inoutput.ApplyPromoCodeOutput;
import com.quavinia.idpass.ws.model.inoutput.AvailabilityPriceOptionsInput;
import com.quavinia.idpass.ws.model.inoutput.AvailabilityPriceOptionsOutput;
import com.quavinia.idpass.ws.model.inoutput.BookingInput;
import com.quavinia.idpass.ws.model.inoutput.BookingOutput;
import com.quavinia.idpass.ws.model.inoutput.CancelOrderOutput;
import com.quavinia.idpass.ws.model.inoutput.DeletePaymentMethodOutput;
import com.quavinia.idpass.ws.model.inoutput.EctorOrderOutput;
import com.quavinia.idpass.ws.model.inoutput.FinalizeInput;
import com.quavinia.idpass.ws.model.inoutput.PaymentMethodsOutput;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class BookingApi extends IdPassApi {

    /**
     * Source of the user ID and token sent with every request; this class keeps no credentials of
     * its own, so each call uses the profile as getProfile emits it.
     */
    private final ProfileModelHandler profileHandler;

    public BookingApi(StateCallback stateCallback, ProfileModelHandler profileHandler) {
        super(stateCallback);
        this.profileHandler = profileHandler;
    }

    /**
     * applyPromoCode, getAvailabilityPriceOptions and getPaymentMethods use transformerFor with
     * a NetworkErrorHandler. The other calls use defaultTransformer. Keep that split when adding
     * calls.
     */
    public Single<ApplyPromoCodeOutput> applyPromoCode(Context applicationContext, ApplyPromoCodeInput p) {
        // transformerFor with a NetworkErrorHandler takes the place of defaultTransformer for this
        // call, and p is forwarded unchanged to applyPromoCode.
        return profileHandler.getProfile().flatMap(
                (Function<ProfileModel, SingleSource<? extends ApplyPromoCodeOutput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGEctorApi.class)
                        .applyPromoCode(p)
                        .compose(transformerFor(applicationContext, new NetworkErrorHandler())));
    }

    /**
     * Follows the same profile-then-request chain as applyPromoCode with a NetworkErrorHandler,
     * calling availabilityPriceOptions with p unchanged.
     */
    public Single<AvailabilityPriceOptionsOutput> getAvailabilityPriceOptions(final Context applicationContext, AvailabilityPriceOptionsInput p) {
        return profileHandler.getProfile().flatMap(
                (Function<ProfileModel, SingleSource<? extends AvailabilityPriceOptionsOutput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGEctorApi.class)
                        .availabilityPriceOptions(p)
                        .compose(transformerFor(applicationContext, new NetworkErrorHandler())));
    }

    /**
     * createBooking, cancelOrder and deletePaymentMethod follow the same chain but use
     * defaultTransformer, so their errors go through the shared handling in IdPassApi.
     */
    public Single<BookingOutput> createBooking(final Context applicationContext, BookingInput input) {
        return profileHandler.getProfile().flatMap(
                (Function<ProfileModel, SingleSource<? extends BookingOutput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGEctorApi.class)
                        .booking(input)
                        .compose(defaultTransformer(applicationContext)));
    }

    /**
     * The id is passed straight to cancelOrder; this method does not check it for null or empty
     * values.
     */
    public Single<CancelOrderOutput> cancelOrder(Context applicationContext, String id) {
        return profileHandler.getProfile().flatMap(
                (Function<ProfileModel, SingleSource<? extends CancelOrderOutput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGEctorApi.class)
                        .cancelOrder(id)
                        .compose(defaultTransformer(applicationContext)));
    }

    public Single<DeletePaymentMethodOutput> deletePaymentMethod(final Context applicationContext, String paymentMethodId) {
        return profileHandler.getProfile().flatMap(
                (Function<ProfileModel, SingleSource<? extends DeletePaymentMethodOutput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGEctorApi.class)
                        .deletePaymentMethod(paymentMethodId)
                        .compose(defaultTransformer(applicationContext)));
    }

    /**
     * finalizeOrder and getOrder both return EctorOrderOutput, so callers can handle either
     * result the same way.
     */
    public Single<EctorOrderOutput> finalizeOrder(Context applicationContext, FinalizeInput input) {
        // The FinalizeInput is sent through the service's finalize call on a client built from the
        // current profile, with defaultTransformer applied.
        return profileHandler.getProfile().flatMap(
                (Function<ProfileModel, SingleSource<? extends EctorOrderOutput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGEctorApi.class)
                        .finalize(input)
                        .compose(defaultTransformer(applicationContext)));
    }

    /**
     * orderId goes straight to getOrder; this call and finalizeOrder both use defaultTransformer.
     */
    public Single<EctorOrderOutput> getOrder(final Context applicationContext, String orderId) {
        return profileHandler.getProfile().flatMap(
                (Function<ProfileModel, SingleSource<? extends EctorOrderOutput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGEctorApi.class)
                        .getOrder(orderId)
                        .compose(defaultTransformer(applicationContext)));
    }

    /**
     * Takes no input beyond the profile. This is the third call in this class that uses a
     * NetworkErrorHandler rather than defaultTransformer.
     */
    public Single<PaymentMethodsOutput> getPaymentMethods(final Context applicationContext) {
        return profileHandler.getProfile().flatMap(
                (Function<ProfileModel, SingleSource<? extends PaymentMethodsOutput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGEctorApi.class)
                        .getPaymentMethods()
                        .compose(transformerFor(applicationContext, new NetworkErrorHandler())));

    }
}
