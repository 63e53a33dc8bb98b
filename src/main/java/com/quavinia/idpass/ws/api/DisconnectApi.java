/*
 * Ends the signed-in user's session on the backend. disconnect reads the profile, builds a
 * ServiceClient from its user ID and token, and calls the disconnect endpoint with
 * defaultTransformer applied to that request.
 */
package com.quavinia.idpass.ws.api;

import android.content.Context;

import com.quavinia.idpass.model.profile.ProfileModel;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.ServiceClient;
import com.quavinia.idpass.ws.api.callbacks.StateCallback;
import com.quavinia.idpass.ws.api.swagger.SWGDisconnectApi;
import com.quavinia.idpass.ws.model.inoutput.DisconnectOutput;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class DisconnectApi extends IdPassApi {

    private final ProfileModelHandler profileHandler;

    public DisconnectApi(StateCallback stateCallback, ProfileModelHandler profileHandler) {
        super(stateCallback);
        this.profileHandler = profileHandler;
    }

    public Single<DisconnectOutput> disconnect(final Context applicationContext) {
        // The profile is read when this Single runs, so it must still hold the user ID and token
        // at that point; clearing it before subscribing leaves the request without the credentials
        // it sends.
        return profileHandler.getProfile().flatMap(
                (Function<ProfileModel, SingleSource<? extends DisconnectOutput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGDisconnectApi.class)
                        .disconnect()
                        .compose(defaultTransformer(applicationContext)));
    }

}
