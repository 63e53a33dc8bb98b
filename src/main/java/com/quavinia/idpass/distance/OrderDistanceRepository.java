package com.quavinia.idpass.distance;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.DistanceMatrixApi;
import com.google.maps.GeoApiContext;
import com.google.maps.OkHttpRequestHandler;
import com.google.maps.model.DistanceMatrix;
import com.google.maps.model.TravelMode;
import com.quavinia.idpass.R;
import com.quavinia.idpass.model.getcontent.GetContentEnum;
import com.quavinia.idpass.model.getcontent.GetContentModel;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.ws.api.IdcabApi;
import com.quavinia.idpass.ws.model.IdcabOrder;
import com.quavinia.idpass.ws.model.inoutput.DriverPositionOutput;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class OrderDistanceRepository {
    private final IdcabApi api;
    private final GetContentModelHandler contentHandler;

    public OrderDistanceRepository(final IdcabApi api, final GetContentModelHandler contentHandler) {
        this.api = api;
        this.contentHandler = contentHandler;
    }

    /**
     * The pickup time, when a pickup exists, takes precedence over the order date. The
     * window in minutes is read as a string from IDCAB_AFFICHAGETEMPSAPPROCHEMINUTE. For example,
     * "15" with a pickup at 10:20 gives true from 10:05 on, and also for any pickup already past.
     * A non-numeric value throws NumberFormatException.
     */
    public Single<Boolean> isApproachingDeparture(IdcabOrder order) {
        DateTime startDate = order.getDate();

        if (order.getPickUp() != null) {
            startDate = order.getPickUp().getTime();
        }

        if (startDate == null) {
            return Single.error(new Throwable("No date to compare"));
        }

        final DateTime startDateFinal = startDate;

        return contentHandler.getContent()
                .map(model -> {
                    Integer warningTime = Integer.parseInt((String) model.getContent().get(GetContentEnum.IDCAB_AFFICHAGETEMPSAPPROCHEMINUTE.getValue()));

                    return DateTime.now().plusMinutes(warningTime).isAfter(startDateFinal);
                });
    }

    /**
     * IDCAB_FREQUENCESUIVIDRIVER is parsed as a whole number of seconds, so "10" means 10 s. A
     * non-numeric value throws NumberFormatException. The trip id is sent as its
     * String.valueOf text.
     */
    public Flowable<DriverPositionOutput> getDriverFollowUp(final IdcabOrder order) {
        return contentHandler.getContent()
                    .subscribeOn(Schedulers.io()).toFlowable()
                    .flatMap((GetContentModel model) ->
                            api.getDriverPosition(order.getRefOrder(), String.valueOf(order.getIdTrip())).delay(Long.parseLong((String) model.getContent().get(GetContentEnum.IDCAB_FREQUENCESUIVIDRIVER.getValue())), TimeUnit.SECONDS).repeat()
                    );
    }

    // The idpass.server setting replaces the Distance Matrix host, keeping the path.
    private static OkHttpRequestHandler.Builder distanceMatrixHandler() {
        OkHttpRequestHandler.Builder handler = new OkHttpRequestHandler.Builder();
        String server = System.getProperty("idpass.server", "https://maps.googleapis.com");
        handler.okHttpClientBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().toString().replace("https://maps.googleapis.com", server)).build()));
        return handler;
    }

    /**
     * Queries the Distance Matrix service with one origin and one destination, so only
     * rows[0].elements[0] is read. await() blocks the thread that runs this callable. A missing
     * row, element or duration fails the Single (fromCallable refuses the null), which callers
     * handle as a failed request. The long seconds are narrowed to int, which holds about 68 years.
     */
    public Single<Integer> getDurationSeconds(Context context, LatLng origin, LatLng destination, TravelMode travelMode) {
        return Single.fromCallable(() -> {
            GeoApiContext geoApiContext = new GeoApiContext.Builder(distanceMatrixHandler()).apiKey(context.getString(R.string.GOOGLE_API_WEB_KEY)).build();
            com.google.maps.model.LatLng originPosition = new com.google.maps.model.LatLng(origin.latitude, origin.longitude);
            com.google.maps.model.LatLng destinationPosition = new com.google.maps.model.LatLng(destination.latitude, destination.longitude);

            DistanceMatrix distanceMatrix;
            try {
                distanceMatrix = DistanceMatrixApi.newRequest(geoApiContext)
                        .origins(originPosition)
                        .destinations(destinationPosition)
                        .mode(travelMode)
                        .await();
            } finally {
                geoApiContext.shutdown();
            }

            if (distanceMatrix != null && distanceMatrix.rows != null && distanceMatrix.rows.length > 0 && distanceMatrix.rows[0].elements != null && distanceMatrix.rows[0].elements.length > 0
                    && distanceMatrix.rows[0].elements[0].duration != null) {
                return new Long(distanceMatrix.rows[0].elements[0].duration.inSeconds).intValue();
            }

            return null;
        });
    }

    /**
     * Same request as getDurationSeconds, but reads the distance; a missing distance fails the
     * Single the same way. As an int, meters hold up to about 2.1 million km.
     */
    public Single<Integer> getDistanceMeters(Context context, LatLng origin, LatLng destination, TravelMode travelMode) {
        return Single.fromCallable(() -> {
            GeoApiContext geoApiContext = new GeoApiContext.Builder(distanceMatrixHandler()).apiKey(context.getString(R.string.GOOGLE_API_WEB_KEY)).build();
            com.google.maps.model.LatLng originPosition = new com.google.maps.model.LatLng(origin.latitude, origin.longitude);
            com.google.maps.model.LatLng destinationPosition = new com.google.maps.model.LatLng(destination.latitude, destination.longitude);

            DistanceMatrix distanceMatrix;
            try {
                distanceMatrix = DistanceMatrixApi.newRequest(geoApiContext)
                        .origins(originPosition)
                        .destinations(destinationPosition)
                        .mode(travelMode)
                        .await();
            } finally {
                geoApiContext.shutdown();
            }

            if (distanceMatrix != null && distanceMatrix.rows != null && distanceMatrix.rows.length > 0 && distanceMatrix.rows[0].elements != null && distanceMatrix.rows[0].elements.length > 0
                    && distanceMatrix.rows[0].elements[0].distance != null) {
                return new Long(distanceMatrix.rows[0].elements[0].distance.inMeters).intValue();
            }

            return null;
        });
    }

    /**
     * Location.distanceBetween computes meters on the WGS84 ellipsoid locally with no network
     * call. It writes the result into results[0], so a one-element array is enough.
     */
    public Single<Float> getStraightLineDistance(LatLng origin, LatLng destination) {
        return Single.fromCallable(() -> {
            float [] distance = new float[1];
            Location.distanceBetween(origin.latitude, origin.longitude, destination.latitude, destination.longitude, distance);
            return distance[0];
        }).subscribeOn(Schedulers.io());
    }
}
