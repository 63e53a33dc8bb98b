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

import io.reactivex.c.h;
import io.reactivex.u;
import io.reactivex.y;

public class IdcabApi extends IdPassApi{

    private final ProfileModelHandler profileHandler;

    public IdcabApi(StateCallback apiConfig, ProfileModelHandler profileHandler) {
        super(apiConfig);
        this.profileHandler = profileHandler;
    }

    /**
     * No error transformer is applied here. Each public caller picks its own, so the server error
     * field is checked only there.
     */
    private u<AvailabilityBookingOutput> availabilityBookingRequest(AvailabilityBookingInput availabilityBookingInput) {
        return profileHandler.getProfile()
                .a((h<ProfileModel, y<? extends AvailabilityBookingOutput>>) profile -> {
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGIdcabApi.class)
                            .availabilityBooking(availabilityBookingInput);
                });
    }

    /**
     * Search for a ride
     */
    public u<AvailabilityBookingOutput> availabilityBooking(Context context, AvailabilityBookingInput availabilityBookingInput) {
        return availabilityBookingRequest(availabilityBookingInput)
                .a(defaultTransformer(context));
    }

    /**
     * Same request as availabilityBooking, but errors go to a new NetworkErrorHandler instead of
     * the constructor's callback.
     */
    public u<AvailabilityBookingOutput> availabilityBookingAndTrack(Context context, AvailabilityBookingInput availabilityBookingInput) {
        return availabilityBookingRequest(availabilityBookingInput)
                .b(io.reactivex.g.a_2.b())
                .a(transformerFor(context, new NetworkErrorHandler()));
    }

    public u<CancelOrderOutput2> cancelBooking(Context context, CancelInput cancelInput) {
        return profileHandler.getProfile()
                .a((h<ProfileModel, y<? extends CancelOrderOutput2>>) profile -> {
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGIdcabApi.class)
                            .cancel(cancelInput)
                            .a(defaultTransformer(context));
                });
    }

    /**
     * No error transformer is applied. A response carrying an error string is emitted as a value,
     * and no StateCallback is notified.
     */
    public u<EligibilityOutput> checkEligibility(EligibilityInput eligibilityInput) {
        return profileHandler.getProfile()
                .a((h<ProfileModel, y<? extends EligibilityOutput>>) profile -> {
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGIdcabApi.class)
                            .eligibility(eligibilityInput)
                            .b(io.reactivex.g.a_2.b());
                });
    }

    public u<FinalizationOutput> finalizeBooking(Context context, BookingPaymentInput bookingPaymentInput) {
        return profileHandler.getProfile()
                .a((h<ProfileModel, y<? extends FinalizationOutput>>) profile -> {
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGIdcabApi.class)
                            .finalization(bookingPaymentInput)
                            .a(defaultTransformer(context));
                });
    }

    /**
     * Like checkEligibility, this applies no error transformer, so server errors and failures
     * reach only the subscriber.
     */
    public u<DriverPositionOutput> getDriverPosition(String tripBookingV2Ref, String tripRefV2ID) {
        return profileHandler.getProfile()
                .a((h<ProfileModel, y<? extends DriverPositionOutput>>) profile -> {
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGIdcabApi.class)
                            .getDriverPositionForTrip(tripBookingV2Ref, tripRefV2ID)
                            .b(io.reactivex.g.a_2.b());
                });
    }

    public u<GetOrderOutput> getOrder(Context context, GetOrderInput orderInput){
        return profileHandler.getProfile()
                .a((h<ProfileModel, y<? extends GetOrderOutput>>) profile -> {
                    // This changes the caller's input object, replacing any mail already set with
                    // the profile's mail, before the request is sent.
                    orderInput.setMail(profile.getMail());
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGIdcabApi.class)
                            .getOrder(orderInput)
                            .a(defaultTransformer(context));
                });
    }

}
