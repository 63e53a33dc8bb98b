/*
 * Thin wrapper forwarding two calls to a ZipcarApi. The status call builds a RequestInput carrying
 * only the order id, and the token call passes the context straight through. Both return the api's
 * Single unchanged, with no scheduler added here.
 */
package com.quavinia.idpass.service.facade;

import android.content.Context;

import com.quavinia.idpass.ws.api.ZipcarApi;
import com.quavinia.idpass.ws.model.inoutput.ContextOutput;
import com.quavinia.idpass.ws.model.inoutput.LocationResponse;
import com.quavinia.idpass.ws.model.inoutput.RequestInput;

import io.reactivex.Single;

public class ServiceFacade {

    private final ZipcarApi profileHandler;

    public ServiceFacade(ZipcarApi profileHandler) {
        this.profileHandler = profileHandler;
    }

    public Single<LocationResponse> fetchById(Context context, int orderId) {
        RequestInput loc = new RequestInput();
        loc.setOrderId(orderId);
        return profileHandler.getZipcarStatus(context, loc);
    }

    public Single<ContextOutput> fetch(Context context) {
        return profileHandler.getZipcarToken(context);
    }

}
