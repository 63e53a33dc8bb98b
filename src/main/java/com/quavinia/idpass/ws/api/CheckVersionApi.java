/*
 * Asks the backend about the app's API version through a ServiceClient built without profile
 * credentials.
 */
package com.quavinia.idpass.ws.api;

import android.content.Context;

import com.quavinia.idpass.ws.ServiceClient;
import com.quavinia.idpass.ws.api.callbacks.StateCallback;
import com.quavinia.idpass.ws.api.swagger.SWGCheckVersionApi;
import com.quavinia.idpass.ws.model.inoutput.ApiVersionInput;
import com.quavinia.idpass.ws.model.inoutput.CheckVersionOutput;

import io.reactivex.Single;

public class CheckVersionApi extends IdPassApi {

    public CheckVersionApi(StateCallback stateCallback) {
        super(stateCallback);
    }

    public Single<CheckVersionOutput> checkVersion(Context applicationContext, ApiVersionInput input) {

        // The request is only moved to the io scheduler, with no call to defaultTransformer or
        // transformerFor, so errors reach the subscriber without passing through IdPassApi's
        // handlers.
        return new ServiceClient()
                .createService(SWGCheckVersionApi.class)
                .checkVersion(input)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
