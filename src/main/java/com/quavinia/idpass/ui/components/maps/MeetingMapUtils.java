/*
 * Static helpers that place meeting points on a GoogleMap. findLocation picks a Location out of a
 * MeetingInformations, createMarkerOptions turns it into a labelled marker, and drawRoute fetches
 * directions, styles the polyline and fits the camera to it. showMeetingRoute and
 * showMeetingMarkers combine these steps for an origin and a destination, while showEctorMarker
 * adds a parking marker with its own info window and centres on the departure spot. No state is
 * kept between calls, and each map method returns the map it was given.
 */
package com.quavinia.idpass.ui.components.maps;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quavinia.idpass.R;
import com.quavinia.idpass.mapsearch.MapsDirectionsService;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.utils.maps.DirectionsUrlBuilder;
import com.quavinia.idpass.utils.maps.MapHelper;
import com.quavinia.idpass.ws.model.EctorOrder;
import com.quavinia.idpass.ws.model.Location;
import com.quavinia.idpass.ws.model.MeetingInformations;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;

import org.joda.time.DateTime;
import org.json.JSONException;

public class MeetingMapUtils {

    /**
     * Order is address, then station, then airport. The first non-null source wins even if its
     * location is null. Returns null when none of them is set.
     */
    public static Location findLocation(MeetingInformations meetingInformations) {
        // get meeting location
        Location ret = null;

        if (meetingInformations.getAddress() != null) {
            ret = meetingInformations.getAddress().getLocation();
        } else if (meetingInformations.getStationInformation() != null) {
            ret = meetingInformations.getStationInformation().getLocation();
        } else if (meetingInformations.getAirportInformation() != null) {
            ret = meetingInformations.getAirportInformation().getLocation();
        }
        return ret;
    }

    public static MarkerOptions createMarkerOptions(Context c, Location location, MeetingInformations meetingInformations, DateTime date,
                                                    String type) {

        return createMarkerOptions(c, location, meetingInformations, date, type, false, false);
    }

    public static MarkerOptions createMarkerOptions(Context c, Location location, MeetingInformations meetingInformations, DateTime date,
                                                    String type, boolean isLightTheme, boolean isForTransitParcours) {

        String name = meetingInformations.getDisplayName();
        String formattedDate = DateFormatEnum.HOUR_FORMAT.getDateTimeStringFromFormat(date);

        if (meetingInformations.getStationInformation() != null) {
            // Removes the SNCF and STATION strings wherever they occur in the display name, then
            // places what remains into the reservation_from_station format. Surrounding spaces are
            // not trimmed.
            String stationName = meetingInformations.getDisplayName().replace(c.getResources().getString(R.string.SNCF), "")
                    .replace(c.getResources().getString(R.string.STATION), "");
            name = c.getResources().getString(R.string.reservation_from_station, stationName);
        }

        // The station name is passed as well, so a station meeting provides both the rewritten
        // title and the raw station name.
        return MapHelper.createMarkerOptions(c, location, name, formattedDate, type, meetingInformations.getStationName(), isLightTheme, isForTransitParcours);
    }

    public static void drawRoute(Context c, Location start, Location dest, GoogleMap googleMap,
                                 MapsDirectionsService mapsDirectionsService, int paddingHorizontal, int paddingVertical) {

        String directionsUrl = DirectionsUrlBuilder.buildUrl(c, start, dest);

        try {
            // The directions arrive asynchronously and are handled on the main thread, where
            // GoogleMap must be changed, so this method returns before any line is drawn.
            mapsDirectionsService.getDirections(directionsUrl, start, dest).observeOn(AndroidSchedulers.mainThread()).subscribe(pathGoogle -> {
                // Width and colour are set on the options before addPolyline reads them, because
                // changing them afterwards would not restyle the drawn line.
                pathGoogle.getPolylineOptions().width(10F);
                pathGoogle.getPolylineOptions().color(ContextCompat.getColor(c, R.color.colorBondiBlue));

                googleMap.addPolyline(pathGoogle.getPolylineOptions());
                // Fits the camera to the route points using separate horizontal and vertical
                // padding.
                MapHelper.fitRouteWithPadding(c, pathGoogle.getPolylineOptions().getPoints(), googleMap, paddingHorizontal, paddingVertical);
            });
        } catch (IOException | JSONException e) {
            // Exceptions raised while starting the request are only logged, and no route is drawn.
            e.printStackTrace();
        }
    }

    public static void drawRoute(Context c, Location start, Location dest, GoogleMap googleMap,
                                 MapsDirectionsService mapsDirectionsService, int padding) {

        String directionsUrl = DirectionsUrlBuilder.buildUrl(c, start, dest);

        try {
            mapsDirectionsService.getDirections(directionsUrl, start, dest).observeOn(AndroidSchedulers.mainThread()).subscribe(pathGoogle -> {
                pathGoogle.getPolylineOptions().width(10F);
                pathGoogle.getPolylineOptions().color(ContextCompat.getColor(c, R.color.colorBondiBlue));

                googleMap.addPolyline(pathGoogle.getPolylineOptions());
                // Unlike the other drawRoute, this one fits the route through fitBounds with a
                // single padding value.
                MapHelper.fitBounds(pathGoogle.getPolylineOptions().getPoints(), googleMap, padding);
            });
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    public static GoogleMap showMeetingRoute(Context c, GoogleMap googleMap, MeetingInformations start, MeetingInformations dest,
                                             MapsDirectionsService mapsDirectionsService, DateTime date, Integer duration, int padding) {

        // The single padding becomes paddingVertical and paddingHorizontal is 0, so a padding of
        // 40 gives 0 horizontal and 40 vertical. Both theme and transit flags are false.
        return showMeetingRoute(c, googleMap, start, dest, mapsDirectionsService, date, duration, false, 0, padding, false);
    }

    public static GoogleMap showMeetingRoute(Context c, GoogleMap googleMap, MeetingInformations start, MeetingInformations dest,
                                             MapsDirectionsService mapsDirectionsService, DateTime date, Integer duration, Boolean isLightTheme,
                                             int paddingHorizontal, int paddingVertical, boolean isForTransitParcours) {

        // findLocation returns null when a meeting has no source set, and that null is passed on
        // as is to the markers and the route.
        Location startLocation = findLocation(start);
        Location destLocation = findLocation(dest);

        MarkerOptions markerOptionsStart = createMarkerOptions(c, startLocation, start, date, "ORIGIN", isLightTheme, isForTransitParcours);
        // The destination time is date plus duration seconds, so 10:00 with a duration of 1800
        // becomes 10:30. duration is unboxed here and must not be null. This marker never takes
        // the theme or transit flags given for the origin.
        MarkerOptions markerOptionsDestination = createMarkerOptions(c, destLocation, dest, date.plusSeconds(duration), "DESTINATION");

        // Hides the map toolbar that Google Maps otherwise shows when a marker is tapped.
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.addMarker(markerOptionsStart);
        googleMap.addMarker(markerOptionsDestination);

        // The markers are on the map when it is returned, but the route and camera fit arrive
        // later.
        drawRoute(c, startLocation, destLocation, googleMap, mapsDirectionsService, paddingHorizontal, paddingVertical);

        return googleMap;
    }

    public static GoogleMap showMeetingMarkers(Context c, GoogleMap googleMap, MeetingInformations start, MeetingInformations dest,
                                               MapsDirectionsService mapsDirectionsService, int padding) {

        Location startLocation = findLocation(start);
        Location destLocation = findLocation(dest);

        // These markers are built from only the location and the type, with no name or time,
        // unlike those in showMeetingRoute.
        MarkerOptions markerOptionsStart = MapHelper.createLabelMarker(c, startLocation, "ORIGIN");
        MarkerOptions markerOptionsDestination = MapHelper.createLabelMarker(c, destLocation, "DESTINATION");

        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.addMarker(markerOptionsStart);
        googleMap.addMarker(markerOptionsDestination);

        drawRoute(c, startLocation, destLocation, googleMap, mapsDirectionsService, padding);

        return googleMap;
    }

    public static GoogleMap showEctorMarker(Context context, EctorOrder order, String title, DateTime time, GoogleMap googleMap) {
        Marker marker = googleMap.addMarker(MapHelper.createParkingMarker(order));

        // The adapter is set on the whole map, so it replaces any earlier adapter and applies to
        // every marker on this map, not only the parking one.
        googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                                           @Override
                                           public View getInfoWindow(Marker marker) {
                                               // Returning null keeps the default window frame, and
                                               // the map then asks getInfoContents for the inner
                                               // view.
                                               return null;
                                           }

                                           @Override
                                           public View getInfoContents(Marker marker) {
                                               // The contents are rebuilt each time the window is
                                               // shown. order.getDepartureParkingValet() must not be null.
                                               String userName = order.getDepartureParkingValet().getFirstName();
                                               String startTime = DateFormatEnum.HOUR_FORMAT.getDateTimeStringFromFormat(time);
                                               String infoContentText = context.getString(R.string.info_rdv_ector, userName,
                                                       startTime);

                                               return MapHelper.createInfoMarker(context, title, infoContentText);
                                           }
                                       });

        // Opens the info window at once, which calls getInfoContents to build its contents.
        marker.showInfoWindow();
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // Moves without animation to the meeting point at zoom 13. The meeting spot and its
        // location must not be null.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(order.getDepartureSpot().getLocation().toLatLng(), 13f));

        return googleMap;
    }
}
