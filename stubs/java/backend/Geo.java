// Stand-in for Google's Directions and Distance Matrix web services: routes along a street grid, timed by a speed per travel mode, for BackendServer.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Google's Directions and Distance Matrix web services (maps.googleapis.com
 * /maps/api/directions/json and /maps/api/distancematrix/json), used by BackendServer. Routes
 * follow the streets of a grid: first along the latitude, then along the longitude, so a route's
 * length is the sum of the two legs and its time comes from a speed per travel mode.
 */
final class Geo {

    private static final double EARTH_RADIUS_M = 6371000d;

    private Geo() {
    }

    /** Great-circle distance in meters. */
    static double straightMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1d, Math.sqrt(a)));
    }

    /** Length in meters of the grid route: along the latitude to the corner, then along the longitude. */
    static double routeMeters(double lat1, double lng1, double lat2, double lng2) {
        // Real Google routes follow the road network; this stub measures an L-shaped path instead,
        // a leg along the latitude at the starting longitude and then a leg along the longitude,
        // so the distance ignores roads entirely.
        return straightMeters(lat1, lng1, lat2, lng1) + straightMeters(lat2, lng1, lat2, lng2);
    }

    /** Meters per second for a Google travel mode (driving when absent or unknown). */
    static double speed(String mode) {
        // Google times a trip from road, traffic and timetable data; this stub gives each mode one
        // fixed speed (5, 15 or 20 km/h, else 30 km/h), so any mode it does not recognise is timed
        // as driving.
        if ("walking".equalsIgnoreCase(mode)) return 5d / 3.6;
        if ("bicycling".equalsIgnoreCase(mode)) return 15d / 3.6;
        if ("transit".equalsIgnoreCase(mode)) return 20d / 3.6;
        return 30d / 3.6;
    }

    static long seconds(double meters, String mode) {
        return Math.round(meters / speed(mode));
    }

    /** Google's text forms: "850 m" / "1,2 km" style, and "1 min" / "1 heure 5 min". */
    static JsonObject distanceJson(double meters) {
        JsonObject o = new JsonObject();
        long m = Math.round(meters);
        o.addProperty("value", m);
        o.addProperty("text", m < 1000 ? m + " m" : String.format(Locale.US, "%.1f km", m / 1000d));
        return o;
    }

    static JsonObject durationJson(long seconds) {
        JsonObject o = new JsonObject();
        o.addProperty("value", seconds);
        long minutes = Math.max(1, Math.round(seconds / 60d));
        // Google writes singular units such as "1 min" and "1 hour"; this stub always writes
        // "mins" and "hours".
        o.addProperty("text", minutes < 60 ? minutes + " mins" : (minutes / 60) + " hours " + (minutes % 60) + " mins");
        return o;
    }

    /** Google's encoded polyline algorithm format. */
    static String encodePolyline(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, sb);
            encodeValue(lng - lastLng, sb);
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    private static void encodeValue(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : (v << 1);
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    /** Points every ~100 m along the segment, ends included. */
    private static List<double[]> segment(double lat1, double lng1, double lat2, double lng2) {
        int n = Math.max(1, (int) Math.ceil(straightMeters(lat1, lng1, lat2, lng2) / 100d));
        List<double[]> pts = new ArrayList<>();
        for (int i = 0; i <= n; i++) {
            pts.add(new double[]{lat1 + (lat2 - lat1) * i / n, lng1 + (lng2 - lng1) * i / n});
        }
        return pts;
    }

    static double[] parseLatLng(String s) {
        // Only "lat,lng" text is understood here, and only the part before any "|"; Google would
        // geocode an address or place name, but this stub gives null for it, which the callers
        // report as NOT_FOUND.
        if (s == null) return null;
        String[] parts = s.split("\\|")[0].split(",");
        if (parts.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject latLngJson(double lat, double lng) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", lat);
        o.addProperty("lng", lng);
        return o;
    }

    private static JsonObject step(double lat1, double lng1, double lat2, double lng2, String mode) {
        double m = straightMeters(lat1, lng1, lat2, lng2);
        JsonObject step = new JsonObject();
        step.add("distance", distanceJson(m));
        step.add("duration", durationJson(seconds(m, mode)));
        step.add("start_location", latLngJson(lat1, lng1));
        step.add("end_location", latLngJson(lat2, lng2));
        step.addProperty("travel_mode", mode == null ? "DRIVING" : mode.toUpperCase(Locale.US));
        JsonObject poly = new JsonObject();
        poly.addProperty("points", encodePolyline(segment(lat1, lng1, lat2, lng2)));
        step.add("polyline", poly);
        return step;
    }

    /** The Directions answer: one route, one leg, two steps (to the corner, then on). */
    static JsonObject directions(String origin, String destination, String mode) {
        // Unlike Google's answer, geocoded_waypoints stays empty, the summary is blank, and the
        // single leg has exactly two straight steps with no html_instructions.
        JsonObject out = new JsonObject();
        double[] o = parseLatLng(origin);
        double[] d = parseLatLng(destination);
        JsonArray routes = new JsonArray();
        out.add("geocoded_waypoints", new JsonArray());
        if (o == null || d == null) {
            out.add("routes", routes);
            out.addProperty("status", origin == null || destination == null ? "INVALID_REQUEST" : "NOT_FOUND");
            return out;
        }
        double meters = routeMeters(o[0], o[1], d[0], d[1]);
        JsonObject leg = new JsonObject();
        leg.add("distance", distanceJson(meters));
        leg.add("duration", durationJson(seconds(meters, mode)));
        leg.add("start_location", latLngJson(o[0], o[1]));
        leg.add("end_location", latLngJson(d[0], d[1]));
        leg.addProperty("start_address", origin);
        leg.addProperty("end_address", destination);
        JsonArray steps = new JsonArray();
        steps.add(step(o[0], o[1], d[0], o[1], mode));
        steps.add(step(d[0], o[1], d[0], d[1], mode));
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        List<double[]> all = new ArrayList<>(segment(o[0], o[1], d[0], o[1]));
        all.addAll(segment(d[0], o[1], d[0], d[1]).subList(1, segment(d[0], o[1], d[0], d[1]).size()));
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        JsonObject overview = new JsonObject();
        overview.addProperty("points", encodePolyline(all));
        route.add("overview_polyline", overview);
        route.addProperty("summary", "");
        route.add("warnings", new JsonArray());
        routes.add(route);
        out.add("routes", routes);
        out.addProperty("status", "OK");
        return out;
    }

    /** The Distance Matrix answer: a row per origin, an element per destination. */
    static JsonObject distanceMatrix(String origins, String destinations, String mode) {
        JsonObject out = new JsonObject();
        if (origins == null || destinations == null) {
            out.addProperty("status", "INVALID_REQUEST");
            out.addProperty("error_message", "origins and destinations are required");
            return out;
        }
        JsonArray originAddresses = new JsonArray();
        JsonArray destinationAddresses = new JsonArray();
        for (String d : destinations.split("\\|")) destinationAddresses.add(d);
        JsonArray rows = new JsonArray();
        for (String os : origins.split("\\|")) {
            originAddresses.add(os);
            double[] o = parseLatLng(os);
            JsonArray elements = new JsonArray();
            for (String ds : destinations.split("\\|")) {
                double[] d = parseLatLng(ds);
                JsonObject e = new JsonObject();
                if (o == null || d == null) {
                    e.addProperty("status", "NOT_FOUND");
                } else {
                    double meters = routeMeters(o[0], o[1], d[0], d[1]);
                    e.addProperty("status", "OK");
                    e.add("distance", distanceJson(meters));
                    e.add("duration", durationJson(seconds(meters, mode)));
                }
                elements.add(e);
            }
            JsonObject row = new JsonObject();
            row.add("elements", elements);
            rows.add(row);
        }
        out.add("origin_addresses", originAddresses);
        out.add("destination_addresses", destinationAddresses);
        out.add("rows", rows);
        out.addProperty("status", "OK");
        return out;
    }
}
