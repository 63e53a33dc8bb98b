/*
 * Builds request objects for eligibility checks, availability quotes, cancellation and order
 * lookups, sends them through the IdcabApi, and returns RxJava Singles, or a Flowable for order
 * polling. Before availability requests are built, ensureLocation gives coordinates to meeting
 * points whose station has no code: it geocodes the station label or falls back to a direct label
 * lookup. The CodePromo instance is shared state: its code is copied into each quote request and
 * cleared when a quote fails. The user's address comes from the last known device location, or
 * from a fresh update when none is cached, and only when a location permission is granted.
 */
package com.quavinia.idpass.account2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.Strings;
import com.quavinia.idpass.model.deeplink.CodePromo;
import com.quavinia.idpass.model.getcontent.GetContentEnum;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.model.reservation.AvailabilityBookingInformations;
import com.quavinia.idpass.utils.GeocoderUtils;
import com.quavinia.idpass.utils.GoogleApiManager;
import com.quavinia.idpass.utils.TimeUtils;
import com.quavinia.idpass.utils.TimelineHelper;
import com.quavinia.idpass.utils.meeting.MeetingProvider;
import com.quavinia.idpass.ws.api.IdcabApi;
import com.quavinia.idpass.ws.model.GoogleAddress;
import com.quavinia.idpass.ws.model.Location;
import com.quavinia.idpass.ws.model.MeetingInformations;
import com.quavinia.idpass.ws.model.OrderCategory;
import com.quavinia.idpass.ws.model.StationRef;
import com.quavinia.idpass.ws.model.inoutput.AvailabilityBookingInput;
import com.quavinia.idpass.ws.model.inoutput.AvailabilityBookingOutput;
import com.quavinia.idpass.ws.model.inoutput.CancelInput;
import com.quavinia.idpass.ws.model.inoutput.CancelOrder;
import com.quavinia.idpass.ws.model.inoutput.CancelOrderOutput2;
import com.quavinia.idpass.ws.model.inoutput.EligibilityInput;
import com.quavinia.idpass.ws.model.inoutput.EligibilityOutput;
import com.quavinia.idpass.ws.model.inoutput.FavoriteOutput;
import com.quavinia.idpass.ws.model.inoutput.GetOrderInput;
import com.quavinia.idpass.ws.model.inoutput.GetOrderOutput;
import com.quavinia.idpass.ws.model.inoutput.OrderInput;
import com.quavinia.idpass.ws.model.inoutput.TripInput;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class EligibilityLookup {

    private static final String logTag = EligibilityLookup.class.getSimpleName();

    private final IdcabApi api;
    private final GetContentModelHandler contentHandler;
    /**
     * Promotional code shared by all quote requests. getAvailabilityBookingInformations reads it
     * and clearPromoOnError empties it, so one failed quote removes it for all later quotes.
     */
    private final CodePromo codePromo;

    public EligibilityLookup(IdcabApi api, GetContentModelHandler contentHandler, CodePromo codePromo) {
        this.api = api;
        this.contentHandler = contentHandler;
        this.codePromo = codePromo;
    }

    /**
     * Common endpoint for the three eligibility variants, which differ only in how the request's
     * station code or location is filled.
     */
    private Single<EligibilityOutput> fetchEligibility(Context context, EligibilityInput request) {
        return api.checkEligibility(request);
    }

    /**
     * The station id is sent as the RR code for both airports and train stations. A station of
     * neither kind leaves the code unset and is only logged, and the request is still sent with
     * just the departure date.
     */
    public Single<EligibilityOutput> getEligibilityForStation(Context context, StationRef iStation, DateTime dateTime) {
        EligibilityInput request = new EligibilityInput();
        // CodeRR
        if (iStation.isAirport())
            request.setCodeRR(iStation.getId());
        else if (iStation.isTrain())
            request.setCodeRR(iStation.getId());
        else
            Log.e(logTag, "getEligibility: station Type inconnu");

        request.setDepartureDate(dateTime);
        return fetchEligibility(context, request);
    }

    public Single<EligibilityOutput> getEligibilityForFavorite(Context context, FavoriteOutput favorite, DateTime dateTime) {
        EligibilityInput request = new EligibilityInput();
        request.setLocation(favorite.getLocation());
        request.setDepartureDate(dateTime);
        return fetchEligibility(context, request);
    }

    /**
     * Location is resolved in this order: coordinates already on the address are used as is;
     * otherwise, if the address has an id, the id is geocoded to a LatLng; otherwise the label is
     * resolved with getLocationOrAlert.
     */
    public Single<EligibilityOutput> getEligibilityForAddress(final Context context, final GoogleAddress address, DateTime dateTime) {
        final EligibilityInput request = new EligibilityInput();
        request.setDepartureDate(dateTime);

        if (address.getLocation() == null) {
            if (!Strings.isNullOrEmpty(address.getId())) {
                return GeocoderUtils.getLatLng(address.getId())
                        .flatMap((Function) ((Function<LatLng, SingleSource>) latLng -> {
                            Location location = new Location();
                            location.setLat(latLng.latitude);
                            location.setLon(latLng.longitude);
                            request.setLocation(location);
                            return fetchEligibility(context, request);
                        }))
                        .onErrorResumeNext((e) -> {
                            // Reached if either the id geocoding or the eligibility call after it
                            // fails. The error is dropped and eligibility is requested again with
                            // the label-based location, so one failure leads to a second
                            // eligibility call.
                            Log.i(logTag, "getEligibility: GoogleApi failed to get client");
                            request.setLocation(GeocoderUtils.getLocationOrAlert(context, address.getLabel()));
                            return fetchEligibility(context, request);
                        });
            } else {
                request.setLocation(GeocoderUtils.getLocationOrAlert(context, address.getLabel()));
                return fetchEligibility(context, request);
            }
        } else {
            request.setLocation(address.getLocation());
            return fetchEligibility(context, request);
        }
    }

    /**
     * Emits the carrier's immediate-departure order delay from the booking response, passed
     * through TimeUtils.atLeast with 1. A response without a trip or carrier makes the map throw,
     * which fails the Single.
     */
    public Single<Integer> getRemainingPlaces(Context context, MeetingInformations location) {
        return getAvailabilityBooking(context, location).map(response -> TimeUtils.atLeast(response.getTrip().getCarrier().getOrderDelayImmediateDeparture(), 1));
    }

    /**
     * Probes availability at a single point: pick-up and drop-off are the same meeting, pick-up
     * time is now, there is no accompanying person, and the request is marked enabled but not
     * immediate. It is sent through the tracking variant of the availability call.
     */
    public Single<AvailabilityBookingOutput> getAvailabilityBooking(Context context, MeetingInformations location) {
        AvailabilityBookingInput request = new AvailabilityBookingInput();
        request.setImmediateDeparture(false);
        request.setEnabled(true);

        OrderInput order = new OrderInput();
        order.setAccompanyingPerson(false);

        TripInput trip = new TripInput();
        trip.setPickUp(location);
        trip.setDropOff(location);

        order.setTrip(trip);
        order.setDatePickUp(DateTime.now());
        request.setOrder(order);

        return api.availabilityBookingAndTrack(context, request);
    }

    /**
     * Coordinates are filled in before the probe, so a station known only by its label still
     * reaches the API with a location.
     */
    public Single<AvailabilityBookingOutput> getAvailabilityForMeeting(Context context, MeetingProvider provider) {
        return ensureLocation(context, provider.getMeetingInformations())
                .flatMap((Function<MeetingInformations, SingleSource<? extends AvailabilityBookingOutput>>)
                        info -> getAvailabilityBooking(context, info));
    }

    /**
     * Requests a quote for one vehicle type between two points. The request is always flagged
     * immediate, is enabled only when the date falls in TimelineHelper's imminent window, and
     * carries the shared promo code. The request is paired with the response so callers can see
     * what was asked.
     */
    public Single<AvailabilityBookingInformations> getAvailabilityBookingInformations(Context context, MeetingInformations pickUp, MeetingInformations dropOff, DateTime date, String vehicleType) {
        AvailabilityBookingInput request = new AvailabilityBookingInput();
        request.setImmediateDeparture(true);
        request.setEnabled(TimelineHelper.isWithinImminentWindow(date));

        OrderInput order = new OrderInput();
        order.setPromotionalCode(codePromo.getCode());
        order.setAccompanyingPerson(false);
        TripInput trip = new TripInput();
        trip.setPickUp(pickUp);
        trip.setDropOff(dropOff);
        trip.setVehicleType(vehicleType);
        order.setTrip(trip);

        order.setDatePickUp(date);
        request.setOrder(order);

        // Any failure of this quote clears the shared promo code before the error reaches the
        // subscriber.
        return api.availabilityBooking(context, request)
                .map(response -> new AvailabilityBookingInformations(request, response))
                .doOnError(e -> clearPromoOnError(e));
    }

    /**
     * Resolves pick-up and then drop-off coordinates in sequence, then sends one quote per vehicle
     * code, combined with Single.zip. The result array is in the order of codes: for example,
     * codes [A, B] give [quote for A, quote for B]. A single failing quote fails the whole result,
     * and the outer doOnError clears the promo code as well.
     */
    public Single<Object[]> getBookingsForCodes(Context context, MeetingProvider startMeeting, MeetingProvider endMeeting, DateTime date, List<String> codes) {
        MeetingInformations pickUp = startMeeting.getMeetingInformations();
        MeetingInformations dropOff = endMeeting.getMeetingInformations();

        // flatMap asynchronous wrapper observables
        return ensureLocation(context, pickUp)
                .flatMap((Function) ((Function<MeetingInformations, SingleSource>) pickUpLocation -> ensureLocation(context, dropOff)
                        .flatMap((Function) ((Function<MeetingInformations, SingleSource>) dropOffLocation -> {
                            List<Single<AvailabilityBookingInformations>> results = new ArrayList<>();
                            for (String code : codes)
                                results.add(getAvailabilityBookingInformations(context, pickUpLocation, dropOffLocation, date, code));
                            // The zip combiner returns the Object[] of results unchanged.
                            return Single.zip(results, os -> os);
                        }))))
                // clear the promo code on error
                .doOnError(e -> clearPromoOnError((Throwable) e));
    }

    /**
     * Clears the shared code for every error; the throwable is not examined.
     */
    private void clearPromoOnError(Throwable e) {
        codePromo.cleanCode();
    }

    /**
     * Sends a request built by the caller through the tracking availability call and pairs it with
     * the response; the promo code is not touched.
     */
    public Single<AvailabilityBookingInformations> getAvailabilityInformations(Context context, AvailabilityBookingInput request) {
        return api.availabilityBookingAndTrack(context, request)
                .map(response -> new AvailabilityBookingInformations(request, response));
    }

    /**
     * Builds a cancel request for an order reference within the given category and always asks for
     * a confirmation mail to be sent.
     */
    public Single<CancelOrderOutput2> cancelBooking(Context context, Integer categoryId, String refOrder) {
        OrderCategory category = new OrderCategory();
        category.setId(categoryId);

        CancelOrder order = new CancelOrder();
        order.setCategory(category);
        order.setRefOrder(refOrder);

        CancelInput cancelInput = new CancelInput();
        cancelInput.setSendConfirmationMail(true);
        cancelInput.setOrder(order);

        return api.cancelBooking(context, cancelInput);
    }

    /**
     * Only a station without a code needs coordinates. With a non-empty label, the label is
     * geocoded and fillStationLocation is used if that fails; without a label, fillStationLocation
     * is used directly. A meeting with no station, or whose station has a code, is emitted
     * unchanged.
     */
    private Single<MeetingInformations> ensureLocation(final Context context, final MeetingInformations information) {
        if (information.getStationInformation() != null && information.getStationInformation().getCode() == null) {
            if (information.getStationInformation().getCode() == null && !Strings.isNullOrEmpty(information.getStationInformation().getLabel()))
                return fillLocationFromAddress(information)
                        .onErrorResumeNext(e -> fillStationLocation(context, information));
            else
                return fillStationLocation(context, information);
        } else
            return Single.create(v1 -> {
                v1.onSuccess(information);
            });
    }

    /**
     * At subscription, sets the station location from getLocationOrAlert on the label, changing
     * the given object in place, and emits that same object.
     */
    private Single<MeetingInformations> fillStationLocation(Context context, MeetingInformations information) {
        return Single.create(v1 -> {
            information.getStationInformation().setLocation(GeocoderUtils.getLocationOrAlert(context, information.getStationInformation().getLabel()));
            v1.onSuccess(information);
        });
    }

    /**
     * Writes the geocoded coordinates into the station and emits the same changed object. Errors
     * from getLatLng propagate, which lets ensureLocation fall back.
     */
    private Single<MeetingInformations> fillLocationFromAddress(MeetingInformations information) {
        return GeocoderUtils.getLatLng(information.getStationInformation().getLabel())
                .map(latLng -> {
                    Location location = new Location();
                    location.setLat(latLng.latitude);
                    location.setLon(latLng.longitude);
                    information.getStationInformation().setLocation(location);
                    return information;
                });
    }

    /**
     * Loads the content once and reads the polling period in seconds from the
     * IDCAB_GET_ORDER_FREQUENCY entry. Each getOrder response is held back by that delay before it
     * is emitted, then repeat subscribes again. With "10", a response arrives about every 10
     * seconds until the subscriber cancels. A value that is not numeric makes parseLong throw,
     * which fails the Flowable. The chain is subscribed on the io scheduler.
     */
    public Flowable<GetOrderOutput> pollOrderStatus(Context context, String refOrder) {
        GetOrderInput request = new GetOrderInput();
        request.setRefOrder(refOrder);

        return (Flowable<GetOrderOutput>) contentHandler.getContent()
                .toFlowable().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(last -> api.getOrder(context, request).delay(
                        Long.parseLong((String) last.getContent().get(GetContentEnum.IDCAB_GET_ORDER_FREQUENCY.getValue()))
                        , TimeUnit.SECONDS).repeat());
    }

    /**
     * One-shot form of the order lookup, with no delay and no repeat.
     */
    public Single<GetOrderOutput> getOrder(Context context, String refOrder) {
        GetOrderInput request = new GetOrderInput();
        request.setRefOrder(refOrder);

        return api.getOrder(context, request);
    }

    /**
     * Fails at once without a location permission. Otherwise, at subscription, it takes the fused
     * provider's last known location from the shared Google API client. If there is none, it waits
     * for a fresh update; if there is one, it reverse-geocodes it and emits the Address, or an
     * error when no address is found.
     */
    public Single<Object> getUserAddress(final Context context) {
        return !hasLocationPermission(context)
                ? Single.error(new Throwable("Permission ACCESS_FINE_LOCATION needed"))
                : Single.create(t -> {
            Log.d(logTag, "getUserAddress: ");
            android.location.Location lastLocation = LocationServices.FusedLocationApi.
                    getLastLocation(GoogleApiManager.getInstance().getClient());
            if (lastLocation == null) {
                Log.d(logTag, "getUserAddress: last location null, request position updates");
                requestLocationUpdate(context, t);
            } else {
                Address address = GeocoderUtils.getAddress(context, lastLocation);
                if (address == null)
                    t.onError(new Throwable("No user address found"));
                else
                    t.onSuccess(address);
            }
        });
    }

    /**
     * Registers a high-accuracy listener with a 12 s interval. The first location delivered
     * settles the emitter with an address or an error.
     */
    private void requestLocationUpdate(final Context context, final SingleEmitter<Object> t) {
        if (hasLocationPermission(context)) {
            LocationRequest mLocationRequest = LocationRequest.create();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            mLocationRequest.setInterval(12000); // 12 s
            mLocationRequest.setFastestInterval(12000);

            final LocationListener listener = location -> {
                if (location == null)
                    t.onError(new Throwable("No user location found"));
                else {
                    Address address = GeocoderUtils.getAddress(context, location);
                    if (address == null)
                        t.onError(new Throwable("No user address found"));
                    else
                        t.onSuccess(address);
                }
            };
            // Set before registering, so both settling the emitter and disposing the Single run
            // this and remove the listener, which stops further updates.
            t.setCancellable(() -> LocationServices.FusedLocationApi.removeLocationUpdates(
                    GoogleApiManager.getInstance().getClient(), listener));
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    GoogleApiManager.getInstance().getClient(),
                    mLocationRequest,
                    listener);
        }
    }

    /**
     * A null context counts as having no permission. Either fine or coarse location permission is
     * enough.
     */
    private boolean hasLocationPermission(Context context) {
        return context != null &&
                (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }
}
