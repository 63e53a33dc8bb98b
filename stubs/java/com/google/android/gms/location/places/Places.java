// Stand-in for Google Play services' Places: Google's place database can't be had, so a place is looked up by its text through the device's Geocoder.
package com.google.android.gms.location.places;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Places {
    public static final Api<?> GEO_DATA_API = new Api<>("Places.GEO_DATA_API");
    public static final GeoDataApi GeoDataApi = (client, placeIds) -> {
        List<Place> found = new ArrayList<>();
        try {
            for (String id : placeIds) {
                List<Address> addresses = new Geocoder(client.getContext()).getFromLocationName(id, 1);
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).hasLatitude()) {
                    Address address = addresses.get(0);
                    found.add(() -> new LatLng(address.getLatitude(), address.getLongitude()));
                }
            }
        } catch (IOException e) {
            // 7 is Play services' NETWORK_ERROR.
            return new PendingResult<>(new PlaceBuffer(new Status(7, e.getMessage()), found));
        }
        return new PendingResult<>(new PlaceBuffer(new Status(0), found));
    };

    private Places() {
    }
}
