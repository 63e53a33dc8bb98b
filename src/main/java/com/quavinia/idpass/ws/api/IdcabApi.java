/*
 * Ride booking calls for the current user: availability search, cancellation, eligibility,
 * finalization, driver position and order lookup. Each call loads the profile, then builds a
 * ServiceClient with the user's id and token. Error handling differs by method: some wrap the
 * whole chain, some only the inner request, and some apply none.
 */
package com.quavinia.idpass.ws.api;

import android.content.Context;

import com.quavinia.idpass.errorhandling.NetworkErrorHandler;
import com.quavinia.idpass.model.profile.ProfileModel;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.ServiceClient;
import com.quavinia.idpass.ws.api.callbacks.StateCallback;
import com.quavinia.idpass.ws.api.swagger.SWGIdcabApi;
import com.quavinia.idpass.ws.model.inoutput.AvailabilityBookingInput;
import com.quavinia.idpass.ws.model.inoutput.AvailabilityBookingOutput;
import com.quavinia.idpass.ws.model.inoutput.BookingPaymentInput;
import com.quavinia.idpass.ws.model.inoutput.CancelInput;
import com.quavinia.idpass.ws.model.inoutput.CancelOrderOutput2;
import com.quavinia.idpass.ws.model.inoutput.DriverPositionOutput;
import com.quavinia.idpass.ws.model.inoutput.EligibilityInput;
import com.quavinia.idpass.ws.model.inoutput.EligibilityOutput;
import com.quavinia.idpass.ws.model.inoutput.FinalizationOutput;
import com.quavinia.idpass.ws.model.inoutput.GetOrderInput;
import com.quavinia.idpass.ws.model.inoutput.GetOrderOutput;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class IdcabApi extends IdPassApi{

    private final ProfileModelHandler profileHandler;

    public IdcabApi(StateCallback apiConfig, ProfileModelHandler profileHandler) {
        super(apiConfig);
        this.profileHandler = profileHandler;
    }

    private Single<AvailabilityBookingOutput> availabilityBookingRequest(AvailabilityBookingInput availabilityBookingInput) {
        return profileHandler.getProfile()
                .flatMap((Function<ProfileModel, SingleSource<? extends AvailabilityBookingOutput>>) profile -> {
                    // No transformer here; the public callers below choose the error handling.
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGIdcabApi.class)
                            .availabilityBooking(availabilityBookingInput);
                });
    }

    /**
     * Search for a ride
     */
    public Single<AvailabilityBookingOutput> availabilityBooking(Context context, AvailabilityBookingInput availabilityBookingInput) {
        // The transformer wraps the whole chain, so a profile failure is also reported to the
        // StateCallback.
        return availabilityBookingRequest(availabilityBookingInput)
                .compose(defaultTransformer(context));
    }

    public Single<AvailabilityBookingOutput> availabilityBookingAndTrack(Context context, AvailabilityBookingInput availabilityBookingInput) {
        // The upstream subscribeOn takes effect over the one inside transformerFor, though both
        // use io. Errors go to a new NetworkErrorHandler instead of the stored callback.
        return availabilityBookingRequest(availabilityBookingInput)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(transformerFor(context, new NetworkErrorHandler()));
    }

    public Single<CancelOrderOutput2> cancelBooking(Context context, CancelInput cancelInput) {
        return profileHandler.getProfile()
                .flatMap((Function<ProfileModel, SingleSource<? extends CancelOrderOutput2>>) profile -> {
                    // The transformer wraps only the request, so a getProfile failure bypasses the
                    // callbacks.
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGIdcabApi.class)
                            .cancel(cancelInput)
                            .compose(defaultTransformer(context));
                });
    }

    public Single<EligibilityOutput> checkEligibility(EligibilityInput eligibilityInput) {
        return profileHandler.getProfile()
                .flatMap((Function<ProfileModel, SingleSource<? extends EligibilityOutput>>) profile -> {
                    // Only the scheduler is set, so the error field is not checked and no callback
                    // runs.
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGIdcabApi.class)
                            .eligibility(eligibilityInput)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io());
                });
    }

    public Single<FinalizationOutput> finalizeBooking(Context context, BookingPaymentInput bookingPaymentInput) {
        return profileHandler.getProfile()
                .flatMap((Function<ProfileModel, SingleSource<? extends FinalizationOutput>>) profile -> {
                    // Same pattern as cancelBooking.
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGIdcabApi.class)
                            .finalization(bookingPaymentInput)
                            .compose(defaultTransformer(context));
                });
    }

    public Single<DriverPositionOutput> getDriverPosition(String tripBookingV2Ref, String tripRefV2ID) {
        return profileHandler.getProfile()
                .flatMap((Function<ProfileModel, SingleSource<? extends DriverPositionOutput>>) profile -> {
                    // Only the scheduler is set; no error-field check or callbacks. Both
                    // references go to the service as given.
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGIdcabApi.class)
                            .getDriverPositionForTrip(tripBookingV2Ref, tripRefV2ID)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io());
                });
    }

    public Single<GetOrderOutput> getOrder(Context context, GetOrderInput orderInput){
        return profileHandler.getProfile()
                .flatMap((Function<ProfileModel, SingleSource<? extends GetOrderOutput>>) profile -> {
                    // Writes the profile email into the caller's input object before sending it,
                    // so the caller sees the change.
                    orderInput.setMail(profile.getMail());
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGIdcabApi.class)
                            .getOrder(orderInput)
                            .compose(defaultTransformer(context));
                });
    }

}
