/*
 * Tracks which Station sits behind each map Marker and fetches nearby stations for display.
 * searchStations calls the stations API and filters the result against the markers already stored,
 * so the caller should register each shown station with putStation for later searches to skip it.
 * The same map answers marker taps through getStation. Origin and destination are held here as
 * well, with getCurrentLocation falling back to resource coordinates when no origin is set.
 */
package com.quavinia.idpass.mapsearch;

import android.content.Context;

import com.google.android.gms.maps.model.Marker;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.quavinia.idpass.R;
import com.quavinia.idpass.ui._3_home._0_map.CarSharingType;
import com.quavinia.idpass.ws.api.StationsApi;
import com.quavinia.idpass.ws.model.Location;
import com.quavinia.idpass.ws.model.Station;
import com.quavinia.idpass.ws.model.inoutput.NearByInput;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

public class MapMarkerManager {

    private final StationsApi api;

    private Location origin;
    private Location destination;
    /**
     * Package-private and handed out by getStations as the live map, so changes made through
     * either path are visible to both.
     */
    HashMap<Marker, Station> markerStations;

    public MapMarkerManager(StationsApi api) {
        this.api = api;

        markerStations = new HashMap<>();

    }

    /**
     * The returned list excludes stations of unknown type and stations already on the map, so
     * repeated searches over the same area yield only new stations.
     */
    public Single<List<Station>> searchStations(Context context, NearByInput input) {
        return api.getNearbyStations(context, input)
                .map(nearByOutput -> {
                    return filterStations(nearByOutput.getStations());
                });

    }

    /**
     * Returns the origin if one is set, otherwise the default location from the resources.
     *
     * @param context context of the app
     * @return A location
     */
    public Location getCurrentLocation(Context context) {
        // Both defaults are read and parsed from string resources on every call, even when an
        // origin is set, so these resources must hold values that Float.valueOf can parse.
        double latDefault = Float.valueOf(context.getResources().getString(R.string.lat_default));
        double lonDefault = Float.valueOf(context.getResources().getString(R.string.lon_default));

        Location currentLocation = new Location();

        if (this.origin != null) {
            // The stored origin instance itself is returned, not a copy, so changing the result
            // also changes this manager's origin.
            currentLocation = this.origin;
        }else {
            currentLocation.setLat(latDefault);
            currentLocation.setLon(lonDefault);

        }

        return currentLocation;
    }


    /**
     * Collections2.filter yields a lazy view, and Lists.newArrayList copies it at once, so each
     * predicate check runs against the marker map as it stands at that moment.
     */
    private List<Station> filterStations(List<Station> stations) {
        List<Station> stationsFiltered = Lists.newArrayList(Collections2.filter(stations, new Predicate<Station>() {
            @Override
            public boolean apply(Station input) {
                // A station is kept only if getType() maps to a CarSharingType and no equal Station is
                // already in the map.
                return CarSharingType.getByType(input.getType()) != null && !containsStation(input);
            }
        }));
        return stationsFiltered;
    }

    public void putStation(Marker marker, Station station) {
        markerStations.put(marker, station);
    }

    public Station getStation(Marker marker) {
        return markerStations.get(marker);
    }

    /**
     * containsValue scans all map values using Station.equals, so the lookup cost grows with the
     * number of markers.
     */
    public boolean containsStation(Station station) {
        return markerStations.containsValue(station);
    }

    public void removeStation(Marker marker) {
        markerStations.remove(marker);
    }

    public HashMap<Marker, Station> getStations() {
        return markerStations;
    }

    public void setOrigin(Location origin) {
        this.origin = origin;
    }


    public void setDestination(Location destination) {
        this.destination = destination;
    }

    public Location getDestination() {
        return destination;
    }
}
