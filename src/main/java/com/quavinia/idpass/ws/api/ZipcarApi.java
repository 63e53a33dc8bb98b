/*
 * Calls the Zipcar endpoints for the signed-in user. Both methods read the profile and build a
 * ServiceClient from its user ID and token. Each then calls one SWGZipcarApi endpoint and applies
 * defaultTransformer to that request inside the flatMap.
 */
package com.quavinia.idpass.ws.api;

import android.content.Context;

import com.quavinia.idpass.model.profile.ProfileModel;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.ServiceClient;
import com.quavinia.idpass.ws.api.callbacks.StateCallback;
import com.quavinia.idpass.ws.api.swagger.SWGZipcarApi;
import com.quavinia.idpass.ws.model.inoutput.ContextOutput;
import com.quavinia.idpass.ws.model.inoutput.LocationResponse;
import com.quavinia.idpass.ws.model.inoutput.RequestInput;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class ZipcarApi extends IdPassApi {

    private final ProfileModelHandler profileHandler;

    public ZipcarApi(StateCallback stateCallback, ProfileModelHandler profileHandler) {
        super(stateCallback);
        this.profileHandler = profileHandler;
    }

    public Single<ContextOutput> getZipcarToken(final Context applicationContext) {
        // Takes no input but the profile, and the token comes back inside a ContextOutput.
        return profileHandler.getProfile().flatMap(
                (Function<ProfileModel, SingleSource<? extends ContextOutput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGZipcarApi.class)
                        .getZipcarToken()
                        .compose(defaultTransformer(applicationContext)));
    }

    public Single<LocationResponse> getZipcarStatus(final Context applicationContext, RequestInput zipcarInput) {
        // zipcarInput is forwarded unchanged to zipcarStatus, and the reply is typed as
        // LocationResponse.
        return profileHandler.getProfile().flatMap(
                (Function<ProfileModel, SingleSource<? extends LocationResponse>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGZipcarApi.class)
                        .zipcarStatus(zipcarInput)
                        .compose(defaultTransformer(applicationContext)));
    }
}
