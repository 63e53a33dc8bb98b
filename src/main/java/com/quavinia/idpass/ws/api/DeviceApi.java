/*
 * Fetches device content from the backend on the io scheduler through a ServiceClient built
 * without user credentials.
 */
package com.quavinia.idpass.ws.api;

import android.content.Context;

import com.quavinia.idpass.ws.ServiceClient;
import com.quavinia.idpass.ws.api.callbacks.StateCallback;
import com.quavinia.idpass.ws.api.swagger.SWGDeviceApi;
import com.quavinia.idpass.ws.model.inoutput.GetContentOutput;

import io.reactivex.Single;

public class DeviceApi extends IdPassApi {
    public DeviceApi(StateCallback stateCallback) {
        super(stateCallback);
    }

    public Single<GetContentOutput> getDeviceContent(final Context applicationContext) {
        // Only subscribeOn is applied, with no error transformer, so failures reach the subscriber
        // without passing through IdPassApi's handlers.
        return new ServiceClient()
                .createService(SWGDeviceApi.class)
                .getContent()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
