/*
 * Flattens a Directions API JSON response into a list of string maps. parse walks the routes,
 * parseLegs records each leg's distance and duration texts, parseSteps decodes every step's
 * encoded polyline, and addPolylinePoints appends one lat/lng map per decoded point. All of these
 * methods write into the shared segments list, which parse then wraps as the single element of
 * routes. Both lists are instance fields that are never cleared, so each call adds to what earlier
 * calls left on the same instance.
 */
package com.quavinia.idpass.utils.maps;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class parses the Json datas from Google Directions API.
 */
public class DirectionsJsonParser {

    private static final String TAG = DirectionsJsonParser.class.getName();

    private List<HashMap<String, String>> segments = new ArrayList<>();
    private List<List<HashMap<String, String>>> routes = new ArrayList<>();

    public DirectionsJsonParser() {
    }

    /**
     * Every exception is logged and swallowed. If one comes from parseRoutes, the add below is
     * skipped and routes is returned without this call's segments.
     */
    public List<List<HashMap<String, String>>> parse(final JSONObject jObject) {

        try {
            this.parseRoutes(jObject);
            this.routes.add(this.segments);
        } catch (final JSONException e) {
            Log.e(TAG, e.toString());
        } catch (final Exception e) {
            Log.e(TAG, e.toString());
        }

        return this.routes;
    }


    public void parseRoutes(final JSONObject jObject) throws JSONException {

        final JSONArray jRoutes = jObject.getJSONArray("routes");
        for (int i = 0; i < jRoutes.length(); i++) {

            final JSONArray jLegs = ((JSONObject) jRoutes.get(i)).getJSONArray("legs");
            this.parseLegs(jLegs);
        }
    }


    public void parseLegs(final JSONArray jLegs) throws JSONException {
        for (int j = 0; j < jLegs.length(); j++) {

            final JSONObject jDistance = ((JSONObject) jLegs.get(j)).getJSONObject("distance");
            // For each leg the order is a distance map, then a duration map, then the point maps.
            // RouteFetcher.buildPath reads index 0 as distance and index 1 as duration.
            final HashMap<String, String> map = new HashMap<>();
            map.put("distance", jDistance.getString("text"));

            final JSONObject jDuration = ((JSONObject) jLegs.get(j)).getJSONObject("duration");
            final HashMap<String, String> mapDuration = new HashMap<>();
            mapDuration.put("duration", jDuration.getString("text"));

            this.segments.add(map);
            this.segments.add(mapDuration);

            this.parseSteps(((JSONObject) jLegs.get(j)).getJSONArray("steps"));
        }
    }


    public void parseSteps(final JSONArray jSteps) throws JSONException {
        for (int k = 0; k < jSteps.length(); k++) {

            // Each step's polyline object holds its encoded point string under points, and
            // PolyUtil.decode expands that string into LatLng values.
            final String polyline = (String) ((JSONObject) ((JSONObject) jSteps.get(k)).get("polyline")).get("points");
            final List<LatLng> list = PolyUtil.decode(polyline);
            this.addPolylinePoints(list);
        }
    }


    public void addPolylinePoints(final List<LatLng> list) {
        for (int l = 0; l < list.size(); l++) {

            final HashMap<String, String> hm = new HashMap<>();
            // Coordinates are stored as decimal strings, so 48.5 becomes "48.5", and
            // RouteFetcher.buildPath parses them back with Double.parseDouble.
            hm.put("lat", Double.toString((list.get(l)).latitude));
            hm.put("lng", Double.toString((list.get(l)).longitude));
            this.segments.add(hm);
        }
    }

}
