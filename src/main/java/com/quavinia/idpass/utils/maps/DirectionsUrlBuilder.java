package com.quavinia.idpass.utils.maps;

import android.content.Context;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ws.model.Location;

/**
 * This Class build the google direction api request for a location to another location.
 */
public class DirectionsUrlBuilder {

    /**
     * Build the url.
     */
    public static String buildUrl(Context context, Location that, Location to) {

        // Origin of route
        String str_origin = "origin=" + that.getLat() + "," + that.getLon();

        // Destination of route
        String str_dest = "destination=" + to.getLat() + "," + to.getLon();

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + "key=" + context.getString(R.string.GOOGLE_API_WEB_KEY);

        // Output format
        String output = "json";

        // Building the url to the web service
        return System.getProperty("idpass.server", "https://maps.googleapis.com") + "/maps/api/directions/" + output + "?" + parameters;
    }

}
