/*
 * Static map helpers with no shared state. The marker methods inflate a layout, fill its text
 * views, render it through createBitmap and wrap the bitmap in MarkerOptions, choosing the layout
 * and anchor by whether key equals "ORIGIN". The camera methods gather points into a
 * LatLngBounds.Builder and defer the camera move to the map-loaded callback. The remaining methods
 * disable gestures, reposition the my-location button, add a parking icon or apply a raw JSON map
 * style.
 */
package com.quavinia.idpass.utils.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quavinia.idpass.R;
import com.quavinia.idpass.ws.model.EctorOrder;
import com.quavinia.idpass.ws.model.Location;

import java.util.List;

public class MapHelper {


    /**
     * A key of "ORIGIN" builds an origin view, either the compact createOriginInfoView or the
     * two-line createMarkerInfoView depending on onlyOriginAddressOrName. Any other key builds a
     * destination view whose first line is hour formatted through R.string.arrival.
     */
    public static MarkerOptions createMarkerOptions(final Context context, final Location l, final String destination, final String hour, final String key, final String customOrigin, final boolean onlyOriginAddressOrName, final boolean isMapAlternativePin) {
        View marker = null;

        if("ORIGIN".equals(key)) {
            if(onlyOriginAddressOrName) {
                marker = createOriginInfoView(context, hour, customOrigin, destination, isMapAlternativePin);
            } else {
                marker = createMarkerInfoView(context, hour, customOrigin, destination, isMapAlternativePin, key);
            }
        }else {
            marker = createDestinationInfoView(context, context.getString(R.string.arrival, hour), customOrigin, destination, key);
        }

        // Génération du marqueur
        final MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(l.getLat(), l.getLon()))
                .icon(BitmapDescriptorFactory.fromBitmap(MapHelper.createBitmap(marker)));

        // The anchor is the fraction of the icon placed on the coordinate. For a 100×200 px origin
        // icon, the point at (50, 160) sits on the location. Other icons rest on their bottom
        // centre.
        if("ORIGIN".equals(key)) {
            markerOptions.anchor((float) 0.5, (float) 0.8);
        } else {
            markerOptions.anchor((float) 0.5, (float) 1);
        }


        return markerOptions;
    }

    /**
     * Builds a bare pin: the same origin or destination layout with the arrow and title container
     * hidden.
     */
    public static MarkerOptions createLabelMarker(Context context, Location l, String key) {
                // Génération du layout
        final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View marker;
        if("ORIGIN".equals(key)) {
            marker = inflater.inflate(R.layout.info_marker_title_map_origin, null);
        } else {
            marker = inflater.inflate(R.layout.info_marker_title_map_destination, null);
        }
        // Only the pin itself is shown, without arrow or title
        marker.findViewById(R.id.arrow).setVisibility(View.GONE);
        marker.findViewById(R.id.title_container).setVisibility(View.GONE);

        // Génération du marqueur
        final MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(l.getLat(), l.getLon()))
                .icon(BitmapDescriptorFactory.fromBitmap(MapHelper.createBitmap(marker)));

        // Origin pins are centred on the coordinate. Other keys keep the MarkerOptions default
        // anchor, which is the bottom centre.
        if("ORIGIN".equals(key)) {
            markerOptions.anchor((float) 0.5, (float) 0.5);
        }
        return markerOptions;
    }


    /**
     * The top line shows, in order of precedence, customOrigin when it is non-null, then the "my
     * position" string when isMapAlternativePin is set, otherwise hour. The second line always
     * shows destination.
     */
    public static View createOriginInfoView(final Context context, final String hour, final String customOrigin, final String destination, boolean isMapAlternativePin) {

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View marker = inflater.inflate(R.layout.info_marker_title_map_origin, null);

        if (customOrigin != null) {
            ((TextView) marker.findViewById(R.id.info_hour)).setText(customOrigin);
            ((TextView) marker.findViewById(R.id.info_destination)).setText(destination);
        } else {
            if(isMapAlternativePin) {
                ((TextView) marker.findViewById(R.id.info_hour)).setText(marker.getResources().getString(R.string.reservation_my_position));
                ((TextView) marker.findViewById(R.id.info_destination)).setText(destination);
            } else {
                ((TextView) marker.findViewById(R.id.info_hour)).setText(hour);
                ((TextView) marker.findViewById(R.id.info_destination)).setText(destination);
            }
        }
        return marker;
    }


    /**
     * Here the top line is always hour, and any customOrigin or "my position" text is placed
     * before destination on the second line, separated by a newline.
     */
    public static View createMarkerInfoView(final Context context, final String hour, final String customOrigin, final String destination, final boolean isMapAlternativePin, final String key) {

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View marker;

        if("ORIGIN".equals(key)) {
            marker = inflater.inflate(R.layout.info_marker_title_map_origin, null);
        } else {
            marker = inflater.inflate(R.layout.info_marker_title_map_destination, null);
        }

        // Définition du texte à afficher dans l'InfoWindow
        ((TextView) marker.findViewById(R.id.info_hour)).setText(hour);
        if (customOrigin != null) {
            ((TextView) marker.findViewById(R.id.info_destination)).setText(customOrigin + "\n" + destination);
        } else {
            if (isMapAlternativePin) {
                ((TextView) marker.findViewById(R.id.info_destination)).setText(marker.getResources().getString(R.string.reservation_my_position) + "\n" + destination);
            } else {
                ((TextView) marker.findViewById(R.id.info_destination)).setText(destination);
            }
        }
        return marker;
    }

    /**
     * Always passes false for isMapAlternativePin. The layout still follows key, so a key of
     * "ORIGIN" would inflate the origin layout here.
     */
    public static View createDestinationInfoView(final Context context, final String hour, final String customOrigin, final String destination, final String key) {
        return createMarkerInfoView(context, hour, customOrigin, destination, false, key);
    }

    /**
     * Renders a detached view into a bitmap of its own measured size.
     */
    public static Bitmap createBitmap(final View marker) {
        // Preparation des layouts
        final DisplayMetrics metrics = new DisplayMetrics();

        marker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // metrics is a fresh DisplayMetrics that never reads the display, so both sizes are 0. A
        // measure spec of 0 is MeasureSpec.UNSPECIFIED, which lets the wrap-content view take its
        // natural size.
        marker.measure(metrics.widthPixels, metrics.heightPixels);
        marker.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        marker.buildDrawingCache();

        // Création de l'InfoWindow
        final Bitmap bitmap = Bitmap.createBitmap(marker.getMeasuredWidth(), marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        marker.draw(canvas);

        return bitmap;
    }

    /**
     * zoomLevel is passed to newLatLngBounds as padding in pixels around the two points. The map
     * is returned only for chaining.
     */
    public static GoogleMap moveCameraToBounds(final LatLng originLatLng, final LatLng destinationLatLng, final GoogleMap mMap, final int zoomLevel) {
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(originLatLng);
        builder.include(destinationLatLng);
        // newLatLngBounds with only padding throws if the map has not been laid out yet, so the
        // move waits for the loaded callback. setOnMapLoadedCallback keeps one callback, so a
        // later call from any helper here replaces a pending one.
        mMap.setOnMapLoadedCallback(() -> {
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), zoomLevel));
        });
        return mMap;
    }

    /**
     * route must hold at least one point, because LatLngBounds.Builder.build throws
     * IllegalStateException when nothing was included, and that would happen inside the callback.
     */
    public static void fitRouteWithPadding(final Context context, final List<LatLng> route, final GoogleMap gooMap, final int heightHiddenBottom, final int heightMapCenterView) {
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (final LatLng latLngPoint : route) {
            builder.include(latLngPoint);
        }

        // The padding is set in the same callback as the move, so the fitting box is centred in
        // the area left between the top dimension and heightHiddenBottom.
        gooMap.setOnMapLoadedCallback(() -> {
            final DisplayMetrics metrics = context.getResources().getDisplayMetrics();

            final int topPadding = (int) context.getResources().getDimension(R.dimen.padding_top_map);
            gooMap.setPadding(0 , topPadding, 0, heightHiddenBottom);


            // Fits the route into a box half the screen wide and 80% of heightMapCenterView tall,
            // with no extra padding. On a 1080 px wide screen with heightMapCenterView at 1000,
            // the box is 540×800 px.
            gooMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), (int) (metrics.widthPixels * 0.5),
                    (int) (heightMapCenterView * 0.8), 0));
        });
    }

    /**
     * The same deferred fit as above, with uniform padding in pixels. An empty locations list
     * makes build throw once the map loads.
     */
    public static void fitBounds(final List<LatLng> locations, final GoogleMap gooMap, final int padding) {
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (final LatLng latLngPoint : locations) {
            builder.include(latLngPoint);
        }

        gooMap.setOnMapLoadedCallback(() -> {
            gooMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
        });
    }

    /**
     * Locks the map by disabling every gesture.
     */
    public static GoogleMap configureMap(final GoogleMap mMap) {
        mMap.getUiSettings().setAllGesturesEnabled(false);
        // Returning true consumes the click, so the default handling (centring the camera and
        // showing the info window) does not run; the info window is shown explicitly instead.
        mMap.setOnMarkerClickListener(marker -> {
            marker.showInfoWindow();
            return true;
        });

        return mMap;
    }

    /**
     * Must run after the fragment's view exists, because getView() is dereferenced directly. The
     * cast requires the button's parent to use RelativeLayout parameters.
     */
    public static void moveLocationButton(final SupportMapFragment mMapFragment) {
        final View locationButton = mMapFragment.getView().findViewWithTag("GoogleMapMyLocationButton");
        if (locationButton != null) {
            //position du bouton
            final RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
            // position on bottom
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            // Margins are in pixels: 30 on the right and 20 at the bottom.
            rlp.setMargins(0, 0, 30, 20);  //gauche,haut,droite,bas

            // The icon is replaced only if a view with id 2 is found.
            final ImageView imageLoc = mMapFragment.getView().findViewById(Integer.parseInt("2"));
            if (imageLoc != null) {
                imageLoc.setImageDrawable(ContextCompat.getDrawable(mMapFragment.getContext(), com.quavinia.idpass.R.drawable.recentrer));
            }
        }
    }

    /**
     * Uses the parking drawable as is, placed at the departure spot's location with the default
     * bottom-centre anchor.
     */
    public static MarkerOptions createParkingMarker(final EctorOrder list) {
        return new MarkerOptions()
                .position(list.getDepartureSpot().getLocation().toLatLng())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.parking));
    }


    /**
     * Returns the filled view rather than a bitmap, so turning it into a marker icon still needs
     * createBitmap.
     */
    public static View createInfoMarker(final Context context, final String title, final String content) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View marker = inflater.inflate(R.layout.info_marker, null);

        final TextView textTitre = (TextView) marker.findViewById(R.id.title_marker);
        final TextView textInfo = (TextView) marker.findViewById(R.id.info_marker);
        textTitre.setText(title);
        textInfo.setText(content);
        return marker;
    }

    public static void applyMapStyle(GoogleMap mMap, Context context) {
        MapStyleOptions styleOptions = MapStyleOptions.loadRawResourceStyle(context, com.quavinia.idpass.R.raw.style_json);
        boolean success = mMap.setMapStyle(styleOptions);
        // A style that fails to parse is only logged, and the method still returns normally.
        if (!success) {
            Log.e("GoogleMap", "Style parsing failed.");
        }
    }
}
