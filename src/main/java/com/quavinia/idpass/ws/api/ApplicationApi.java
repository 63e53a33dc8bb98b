/*
 * Saves a device token for the current user. It loads the profile, then sends the request with
 * that user's id and token headers.
 */
package com.quavinia.idpass.ws.api;

import com.quavinia.idpass.model.profile.ProfileModel;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.ServiceClient;
import com.quavinia.idpass.ws.api.callbacks.StateCallback;
import com.quavinia.idpass.ws.api.swagger.SWGApplicationApi;
import com.quavinia.idpass.ws.model.inoutput.SaveTokenDeviceInput;
import com.quavinia.idpass.ws.model.inoutput.SaveTokenDeviceOutput;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class ApplicationApi extends IdPassApi{


    protected ProfileModelHandler profileHandler;

    public ApplicationApi(StateCallback apiConfig, ProfileModelHandler profileHandler) {
        super(apiConfig);
        this.profileHandler = profileHandler;
    }

    public Single<SaveTokenDeviceOutput> saveTokenDevice(SaveTokenDeviceInput tokenDeviceInput) {
        return profileHandler.getProfile()
                .flatMap((Function<ProfileModel, SingleSource<? extends SaveTokenDeviceOutput>>) profile -> {
                    // No transformer is applied here, so an error field in the response is not
                    // turned into an error, no StateCallback runs, and the thread is left to the
                    // profile source or the caller.
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGApplicationApi.class)
                            .saveTokenDevice(tokenDeviceInput);
                });
    }

}
