/*
 * Loads the signed-in user's timeline. getTimeline reads the profile, builds a ServiceClient from
 * its user ID and token, and calls the timeline endpoint.
 */
package com.quavinia.idpass.ws.api;

import android.content.Context;

import com.quavinia.idpass.errorhandling.NetworkErrorHandler;
import com.quavinia.idpass.model.profile.ProfileModel;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.ServiceClient;
import com.quavinia.idpass.ws.api.callbacks.StateCallback;
import com.quavinia.idpass.ws.api.swagger.SWGTimelineApi;
import com.quavinia.idpass.ws.model.inoutput.TimelineOutput;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class TimelineApi extends IdPassApi {
    private final ProfileModelHandler profileHandler;

    public TimelineApi(StateCallback stateCallback, ProfileModelHandler profileHandler) {
        super(stateCallback);
        this.profileHandler = profileHandler;
    }

    public Single<TimelineOutput> getTimeline(final Context apps) {
        // The context apps is handed to transformerFor with a new NetworkErrorHandler, so timeline
        // errors do not go through defaultTransformer. The handler wraps only the inner request,
        // not getProfile.
        return profileHandler.getProfile()
                .flatMap((Function<ProfileModel, SingleSource<? extends TimelineOutput>>) model -> new ServiceClient(model.getUserID(), model.getUserToken())
                        .createService(SWGTimelineApi.class)
                        .getTimeline()
                        .compose(transformerFor(apps, new NetworkErrorHandler())));
    }
}
