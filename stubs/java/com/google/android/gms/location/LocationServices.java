// Stand-in for Google Play services' LocationServices: the fused location is what the device's LocationManager holds, from every provider but the passive one.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves locations straight from the platform LocationManager, with one registration per
 * non-passive provider. Updates therefore arrive from each provider separately, not as one fused
 * stream.
 */
public class LocationServices {
    public static final Api<?> API = new Api<>("LocationServices.API");
    public static final FusedLocationProviderApi FusedLocationApi = new Fused();

    private LocationServices() {
    }

    @SuppressWarnings("MissingPermission")
    private static final class Fused implements FusedLocationProviderApi {
        private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

        private static LocationManager manager(GoogleApiClient client) {
            return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        }

        /** The newest fix any provider holds, or null. */
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            // The client's connection is not checked here, whereas the real API throws
            // IllegalStateException for a client that is not connected yet.
            LocationManager manager = manager(client);
            Location best = null;
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            return requestLocationUpdates(client, request, listener, Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener, Looper looper) {
            removeLocationUpdates(client, listener);
            android.location.LocationListener forward = listener::onLocationChanged;
            LocationManager manager = manager(client);
            for (String provider : manager.getAllProviders()) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    manager.requestLocationUpdates(provider, request.getFastestInterval(), 0, forward, looper);
                }
            }
            listeners.put(listener, forward);
            return new PendingResult<>(new Status(0));
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener forward = listeners.remove(listener);
            if (forward != null) {
                manager(client).removeUpdates(forward);
            }
            return new PendingResult<>(new Status(0));
        }
    }
}
