package com.quavinia.idpass.ws.api;

import android.content.Context;

import com.quavinia.idpass.model.profile.ProfileModel;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.ServiceClient;
import com.quavinia.idpass.ws.api.callbacks.StateCallback;
import com.quavinia.idpass.ws.api.swagger.SWGZipcarApi;
import com.quavinia.idpass.ws.model.inoutput.LocationResponse;
import com.quavinia.idpass.ws.model.inoutput.dto.ZipcarRegistrationTokenOutput;
import com.quavinia.idpass.ws.model.inoutput.dto.ZipcarStatusInput;

import io.reactivex.c.h;
import io.reactivex.u;
import io.reactivex.y;

/**
 * Zipcar calls. Each uses a ServiceClient built inside the lambda from the profile's user ID and
 * token, so no client outlives one request.
 */
public class ZipcarApi extends IdPassApi {

    private final ProfileModelHandler profileHandler;

    public ZipcarApi(StateCallback stateCallback, ProfileModelHandler profileHandler) {
        super(stateCallback);
        this.profileHandler = profileHandler;
    }

    /**
     * Takes no input. The request carries only the profile credentials set on the ServiceClient.
     */
    public u<ZipcarRegistrationTokenOutput> getZipcarToken2(final Context applicationContext) {
        return profileHandler.getProfile().a(
                (h<ProfileModel, y<? extends ZipcarRegistrationTokenOutput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGZipcarApi.class)
                        .getZipcarToken()
                        .a(defaultTransformer(applicationContext)));
    }

    /**
     * zipcarInput is passed to zipcarStatus unchanged. The result type is LocationResponse.
     */
    public u<LocationResponse> getZipcarStatus(final Context applicationContext, ZipcarStatusInput zipcarInput) {
        return profileHandler.getProfile().a(
                (h<ProfileModel, y<? extends LocationResponse>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGZipcarApi.class)
                        .zipcarStatus(zipcarInput)
                        .a(defaultTransformer(applicationContext)));
    }
}
