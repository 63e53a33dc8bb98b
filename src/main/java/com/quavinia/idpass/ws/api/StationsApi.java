/*
 * Looks up stations for the signed-in user: autocomplete from itr and pmr, a query by
 * GetStationsInput, and a nearby search by NearByInput. Each method reads the profile and builds a
 * ServiceClient from its user ID and token. It then calls one SWGStationsApi endpoint, with the
 * error transformer applied to that call inside the flatMap. getNearbyStations uses a
 * NoNetworkErrorHandler, while the other two use defaultTransformer.
 */
package com.quavinia.idpass.ws.api;

import android.content.Context;

import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.model.profile.ProfileModel;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.ServiceClient;
import com.quavinia.idpass.ws.api.callbacks.StateCallback;
import com.quavinia.idpass.ws.api.swagger.SWGStationsApi;
import com.quavinia.idpass.ws.model.inoutput.AutocompleteOutput;
import com.quavinia.idpass.ws.model.inoutput.GetStationsInput;
import com.quavinia.idpass.ws.model.inoutput.GetStationsOutput;
import com.quavinia.idpass.ws.model.inoutput.NearByInput;
import com.quavinia.idpass.ws.model.inoutput.NearByOutput;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class StationsApi extends IdPassApi {

    /**
     * Supplies the user ID and token for each station request.
     */
    private final ProfileModelHandler profileHandler;

    public StationsApi(StateCallback stateCallback, ProfileModelHandler profileHandler) {
        super(stateCallback);
        this.profileHandler = profileHandler;
    }

    public Single<AutocompleteOutput> autocompleteStations(Context applicationContext, final String itr, final String pmr) {
        // itr and pmr are passed to autocomplete unchanged and in that order.
        return profileHandler.getProfile().flatMap(
                (Function<ProfileModel, SingleSource<? extends AutocompleteOutput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGStationsApi.class)
                        .autocomplete(itr, pmr)
                        .compose(defaultTransformer(applicationContext)));

    }

    public Single<GetStationsOutput> getStations(Context applicationContext, GetStationsInput input) {
        // input is forwarded unchanged, and errors from getStations go through defaultTransformer.
        return profileHandler.getProfile().flatMap(
                (Function<ProfileModel, SingleSource<? extends GetStationsOutput>>) model-> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGStationsApi.class)
                        .getStations(input)
                        .compose(defaultTransformer(applicationContext)));
    }

    public Single<NearByOutput> getNearbyStations(Context applicationContext, NearByInput nearByInput) {
        // The only method here that uses NoNetworkErrorHandler in place of defaultTransformer; a
        // new handler is created on each call.
        return profileHandler.getProfile().flatMap(
                (Function<ProfileModel, SingleSource<? extends NearByOutput>>) model -> new ServiceClient(model.getUserID(), model.getUserToken())
                        .createService(SWGStationsApi.class)
                        .nearBy(nearByInput)
                        .compose(transformerFor(applicationContext, new NoNetworkErrorHandler()))
        );
    }

}
