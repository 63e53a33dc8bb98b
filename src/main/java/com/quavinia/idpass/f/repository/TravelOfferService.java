/*
 * Builds station requests for StationsApi and returns their Singles. The three fetch methods
 * differ only in the type they send: the TRAIN or AIRPORT StationType value, or the ECTOR partner
 * name. Nearby requests are also forced to the ECTOR type.
 */
package com.quavinia.idpass.f.repository;

import android.content.Context;

import com.quavinia.idpass.utils.PartnerType;
import com.quavinia.idpass.utils.StationType;
import com.quavinia.idpass.ws.api.StationsApi;
import com.quavinia.idpass.ws.model.inoutput.AutocompleteOutput;
import com.quavinia.idpass.ws.model.inoutput.GetStationsInput;
import com.quavinia.idpass.ws.model.inoutput.GetStationsOutput;
import com.quavinia.idpass.ws.model.inoutput.NearByInput;
import com.quavinia.idpass.ws.model.inoutput.NearByOutput;

import io.reactivex.Single;

public class TravelOfferService {

    private final StationsApi api;

    public TravelOfferService(StationsApi api) {
        this.api = api;
    }

    public Single<GetStationsOutput> fetchTrainOffers(Context context) {
        GetStationsInput request = new GetStationsInput();
        request.setType(StationType.TRAIN.getType());
        return api.getStations(context, request);
    }

    public Single<GetStationsOutput> fetchAirportOffers(Context context) {
        GetStationsInput request = new GetStationsInput();
        request.setType(StationType.AIRPORT.getType());
        return api.getStations(context, request);
    }

    public Single<GetStationsOutput> fetchEctorOffers(Context context) {
        GetStationsInput request = new GetStationsInput();
        request.setType(PartnerType.ECTOR.getName());
        return api.getStations(context, request);
    }

    /**
     * Passes start and destination directly to the autocomplete endpoint, with no request object.
     */
    public Single<AutocompleteOutput> searchByCodes(Context context, String start, String destination) {
        return api.autocompleteStations(context, start, destination);
    }

    /**
     * Overwrites any type already on the caller's request with the ECTOR partner name, changing
     * the passed object before it is sent.
     */
    public Single<NearByOutput> submitProviderRequest(Context context, NearByInput request) {
        request.setType(PartnerType.ECTOR.getName());
        return api.getNearbyStations(context, request);
    }
}
