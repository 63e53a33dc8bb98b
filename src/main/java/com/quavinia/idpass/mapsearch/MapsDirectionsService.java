/*
 * Fetches a route between two locations. The download and parsing run inside Single.create, so
 * nothing happens until subscription, and subscribeOn moves that work to the io scheduler. The
 * JSON response is parsed by DirectionsJsonParser, and RouteFetcher.buildPath combines the parsed
 * routes with origin and destination into a DataPathGoogle.
 */
package com.quavinia.idpass.mapsearch;

import android.util.Log;

import com.quavinia.idpass.model.maps.DataPathGoogle;
import com.quavinia.idpass.utils.maps.DirectionsJsonParser;
import com.quavinia.idpass.utils.maps.RouteFetcher;
import com.quavinia.idpass.ws.model.Location;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class MapsDirectionsService {

    private static final String TAG = MapsDirectionsService.class.getName();

    public Single<DataPathGoogle> getDirections(final String googleUrl, final Location origin, final Location destination) throws IOException, JSONException {


        return Single.create((SingleOnSubscribe<DataPathGoogle>) emitter -> {
                //récupération de la réponse via une requête http
                String data = "";
                try {
                    // fetchUrl performs a blocking HTTP request, which is why this block runs on
                    // the io scheduler.
                    data = RouteFetcher.fetchUrl(googleUrl);
                    JSONObject json = new JSONObject(data);
                    DirectionsJsonParser parser = new DirectionsJsonParser();
                    emitter.onSuccess(RouteFetcher.buildPath(origin, destination, parser.parse(json)));
                } catch (IOException e) {
                    // Fetch and parse failures are written to the log under TAG.
                    Log.e(TAG, e.toString());
                } catch (JSONException e) {
                    Log.e(TAG, e.toString());
                }

        }).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }


}
