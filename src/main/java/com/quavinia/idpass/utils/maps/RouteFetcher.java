/*
 * Fetches a Directions response and turns its parsed form into a drawable path. fetchUrl returns
 * the response body as one string. buildPath takes the nested list shape returned by
 * DirectionsJsonParser.parse and builds a polyline that runs from the origin, through every
 * decoded point, to the destination. It packages the line with the distance and duration texts in
 * a DataPathGoogle.
 */
package com.quavinia.idpass.utils.maps;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.quavinia.idpass.model.maps.DataPathGoogle;
import com.quavinia.idpass.ws.model.Location;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class fetch the routes for maps.
 */
public class RouteFetcher {

    private static final String TAG = RouteFetcher.class.getName();



    /**
     * Failures while connecting or reading, including an error status that makes getInputStream
     * throw, are logged and turned into an empty string. Only the closing calls in finally can
     * still throw IOException.
     */
    public static String fetchUrl(final String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            final URL url = new URL(strUrl);

            // Creating an http connection to communicate with url
            urlConnection = (HttpURLConnection) url.openConnection();

            // Connecting to url
            urlConnection.connect();

            // Reading data from url
            iStream = urlConnection.getInputStream();

            final BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            final StringBuffer sb = new StringBuffer();

            String line = "";
            // readLine drops line terminators, so the lines are joined with no separators, which
            // JSON parsing tolerates.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();

            br.close();

        } catch (final Exception e) {
            Log.d(TAG, e.toString());
        } finally {
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }


    /**
     * Each inner list must start with a distance map and a duration map, followed by lat/lng maps.
     * When there are several lists, the texts of the last one win. An empty result gives null
     * distance and duration and a two-point line from origin to destination.
     */
    public static DataPathGoogle buildPath(final Location that, final Location to, final List<List<HashMap<String, String>>> result) {
        final ArrayList<LatLng> points = new ArrayList<>();
        final PolylineOptions lineOptions = new PolylineOptions();

        final LatLng origin = new LatLng(that.getLat(), that.getLon());
        lineOptions.add(origin);


        String distance = null, duration = null;

        // Traversing through all the routes
        for (int i = 0; i < result.size(); i++) {
            // Fetching i-th route
            final List<HashMap<String, String>> path = result.get(i);
            // points is reused for each route, so it is cleared before each one, while lineOptions
            // keeps accumulating the points of every route.
            points.clear();

            // Fetching all the points in i-th route
            for (int j = 0; j < path.size(); j++) {
                final HashMap<String, String> point = path.get(j);
                // For example, [{distance:"5 km"}, {duration:"9 min"}, {lat:"1.5", lng:"2.5"}]
                // yields the line origin → (1.5, 2.5) → destination, plus the texts "5 km" and "9
                // min".
                if (j == 0) {    // Get distance from the list
                    distance = point.get("distance");
                    continue;
                } else if (j == 1) { // Get duration from the list
                    duration = point.get("duration");
                    continue;
                }

                final double lat = Double.parseDouble(point.get("lat"));
                final double lng = Double.parseDouble(point.get("lng"));
                final LatLng position = new LatLng(lat, lng);

                points.add(position);
            }

            lineOptions.addAll(points);
        }

        final LatLng destination = new LatLng(to.getLat(), to.getLon());
        lineOptions.add(destination);

        // The constructor takes duration first and distance second.
        return new DataPathGoogle(duration, distance, lineOptions);
    }



}
