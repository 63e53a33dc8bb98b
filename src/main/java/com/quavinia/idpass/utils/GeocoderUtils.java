package com.quavinia.idpass.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.Strings;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ws.api.IdPassApi;
import com.quavinia.idpass.ws.model.Location;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A class to get Geocoder data like Location from an address string
 */

public class GeocoderUtils {
    private final static String tag = GeocoderUtils.class.getSimpleName();
    /**
     * Fixed places resolved without the geocoder or the Places API. Every value in placeNamesById
     * must be a key in placeLocations, or getLatLng throws a NullPointerException for that id.
     */
    private static final Map<String, Location> placeLocations = new HashMap<>();
    private static final Map<String, String> placeNamesById = new HashMap<>();

    static{
        placeLocations.put("Môle Léon Gourret, Marseille, France", new Location() {{ setLat(43.3426504); setLon(5.3341334); }});
        placeNamesById.put("ChIJAfyQHMHByRIRo3r7Nqz_Dqg", "Môle Léon Gourret, Marseille, France");
    }

    /**
     * @param context App context
     * @param address Address to retrieve
     * @return The address latitude and longitude, or null
     */
    public static Location getLocation(Context context, String address){
        // Returns the preset entry for a known address. Otherwise it returns the first geocoder
        // match, or null when the geocoder is missing, finds nothing or fails. A null address
        // makes the geocoder throw IllegalArgumentException, which is caught and logged.
        Location location = null;
        if (placeLocations.containsKey(address)) {
            // Known place resolved without the geocoder
            location =  placeLocations.get(address);
        }
        else {
            try {
                if (!Geocoder.isPresent()) {
                    showGeocoderUnavailable(context, false);
                } else {
                    // Locale.FRANCE sets the language of the returned address text; only one
                    // result is requested.
                    Geocoder fwdGeocoder = new Geocoder(context, Locale.FRANCE);
                    List<Address> addresses = fwdGeocoder.getFromLocationName(address, 1);
                    if (!addresses.isEmpty()) {
                        location = new Location();
                        location.setLat(addresses.get(0).getLatitude());
                        location.setLon(addresses.get(0).getLongitude());
                    } else Log.w(tag, "getLocation: addresses is empty");
                }
            } catch (IOException e) {
                Log.e(tag, "getLocation: fail to get address from geocoder", e);
            } catch (IllegalArgumentException e){
                Log.e(tag, "getLocation: fail to get address from geocoder", e);
            }
        }
        return location;
    }

    /**
     * @param context App context
     * @param address Address to retrieve
     * @return The address latitude and longitude, or null
     */
    public static Location getLocationOrAlert(Context context, String address){
        // Same lookup as getLocation, except that a missing geocoder is reported with a dialog
        // instead of a toast.
        Location location = null;
        if (placeLocations.containsKey(address)) {
            // Known place resolved without the geocoder
            location =  placeLocations.get(address);
        }
        else {
            try {
                if (!Geocoder.isPresent()) {
                    showGeocoderUnavailable(context, true);
                } else {
                    Geocoder fwdGeocoder = new Geocoder(context, Locale.FRANCE);
                    List<Address> addresses = fwdGeocoder.getFromLocationName(address, 1);
                    if (!addresses.isEmpty()) {
                        location = new Location();
                        location.setLat(addresses.get(0).getLatitude());
                        location.setLon(addresses.get(0).getLongitude());
                    } else Log.w(tag, "getLocation: addresses is empty");
                }
            } catch (IOException e) {
                Log.e(tag, "getLocation: fail to get address from geocoder", e);
            } catch (IllegalArgumentException e){
                Log.e(tag, "getLocation: fail to get address from geocoder", e);
            }
        }
        return location;
    }

    /**
     * @param context App context
     * @param location Location to look up
     * @return The address at that location, or null
     */
    public static Address getAddress(Context context, android.location.Location location){
        // A null location gives null without touching the geocoder.
        return location==null? null : getAddress(context, location.getLatitude(), location.getLongitude());
    }

    /**
     * @param context App context
     * @return The address from latitude and longitude
     */
    public static Address getAddress(Context context, double latitude, double longitude){
        // Stays null unless the first result has a non-empty first address line. A latitude
        // outside -90..90 or a longitude outside -180..180 makes the geocoder throw
        // IllegalArgumentException, which is caught and logged here.
        Address address = null;

            try {
                if (!Geocoder.isPresent()) {
                    showGeocoderUnavailable(context, false);
                } else {
                    Geocoder fwdGeocoder = new Geocoder(context, Locale.FRANCE);
                    List<Address> addresses = fwdGeocoder.getFromLocation(latitude, longitude, 1);
                    if (!addresses.isEmpty()){
                        Address newAddress = addresses.get(0);
                        if (isValidAddress(newAddress))
                            address = newAddress;
                    } else Log.w(tag, "getLocation: addresses is empty");
                }
            } catch (IOException e) {
                Log.e(tag, "getLocation: fail to get address from geocoder", e);
            } catch (IllegalArgumentException e){
                Log.e(tag, "getLocation: fail to get address from geocoder", e);
            }

        return address;
    }

    /**
     * Retrieves the address for the given coordinates as a reactive source.
     * @param context The Context.
     * @param latitude The address Latitude.
     * @param longitude The address Longitude.
     * @return A source emitting the address.
     */
    public static Single<Address> getAddressObservable(Context context, double latitude, double longitude) {
        // Unlike getAddress, a missing geocoder, no valid address or a geocoder failure is passed
        // to the emitter as an error, and nothing is shown to the user.
        return Single.create((SingleOnSubscribe<Address>) emitter -> {

            try {
                if (!Geocoder.isPresent()) {
                    emitter.onError(new IllegalStateException("Geocoder not available."));
                } else {
                    Geocoder fwdGeocoder = new Geocoder(context, Locale.FRANCE);
                    List<Address> addresses = fwdGeocoder.getFromLocation(latitude, longitude, 1);

                    if (!addresses.isEmpty() && isValidAddress(addresses.get(0))) {
                        emitter.onSuccess(addresses.get(0));
                    } else {
                        Log.w(tag, "getLocation: addresses is empty");
                        emitter.onError(new IdPassApi.IdpassException("getLocation: addresses is empty"));
                    }
                }
            } catch (IOException e) {
                emitter.onError(e);
            } catch (IllegalArgumentException e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Retrieves the latlng of the place.
     * @param id The place id.
     * @return A source that emits the LatLng object.
     */
    public static Single<LatLng> getLatLng(String id) {
        // Preset ids answer at once without the Google API client.
        if (placeNamesById.containsKey(id)) {
            // Known place resolved without the Places API
            String address = placeNamesById.get(id);
            Location placeLocation = placeLocations.get(address);
            return Single.just(new LatLng(placeLocation.getLat(), placeLocation.getLon()));
        }
        return Single.create((SingleOnSubscribe<LatLng>) emitter -> {
            // GoogleApiManager.init must have run first, or getInstance throws
            // IllegalStateException.
            PendingResult<PlaceBuffer> result = Places.GeoDataApi.getPlaceById(
                    GoogleApiManager.getInstance().getClient(), id);
            result.setResultCallback(places -> {
                if (places.getStatus().isSuccess()) {
                    try {
                        // Only IllegalStateException from reading the buffer is caught; it is
                        // logged and forwarded.
                        Place place = places.get(0);
                        if (place != null)
                            emitter.onSuccess(place.getLatLng());
                        else
                            emitter.onError(new GoogleApiException("No place found"));
                    } catch (IllegalStateException e) {
                        Log.w(tag, "Fail to get place or its coordinates", e);
                        emitter.onError(e);
                    }
                } else {
                    emitter.onError(new GoogleApiException("Places get status error"));
                }
                // The buffer is released on every path, after the result or error has been passed
                // on.
                places.release();
            });
        });
    }

    /**
     * Displays a dialog or a toast to inform the user that the Geocoder is not available.
     * @param context The Context.
     * @param isDialogActive Whether to show a dialog instead of a toast.
     */
    public static void showGeocoderUnavailable(Context context, boolean isDialogActive) {
        // context must be a BaseActivity; a null context does nothing. The event is tracked
        // before the message is shown.
        if (context != null) {
            ((BaseActivity)context).trackEvent(AnalyticsEvent.SERVICE_GEOCODER);
            if (isDialogActive) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(context.getString(R.string.service_google_not_available)).setTitle(R.string.info_idpass).setNeutralButton(R.string.OK, (dialog, which) -> dialog.dismiss());
                builder.create().show();
            } else {
                final Toast toast = Toast.makeText(context, context.getString(R.string.service_google_not_available_toast), Toast.LENGTH_LONG);
                toast.show();
                // The same toast is shown again from the timer callbacks over the next 2500 ms to
                // keep the message visible longer.
                new CountDownTimer(2500, 2500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        toast.show();
                    }

                    @Override
                    public void onFinish() {
                        toast.show();
                    }
                }.start();
            }
        }
    }

    /**
     * Checks if the address object is valid or not.
     * @param address The Address object to check.
     * @return If the address object is valid or not.
     */
    private static boolean isValidAddress(Address address) {
        // An address counts only if its first address line is non-empty.
        return address != null && !Strings.isNullOrEmpty(address.getAddressLine(0));
    }
}
