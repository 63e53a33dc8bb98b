/*
 * Follows the driver of a confirmed order live on a map. onCreateView reads the order argument and
 * fills the addresses, a fixed no-cancellation notice and the contact view. Once the map is ready
 * and a location permission is granted, startDriverTracking subscribes to
 * etaProvider.getDriverFollowUp; each emission refreshes the trip details and passes through
 * handleDriverStatus, which places pickup or arrival markers, frames the camera, creates or moves
 * the driver marker with an ETA label, and on "DONE" leaves for the notation screen. onStart
 * connects the Google API client and resubscribes if a map exists, onStop cancels tracking, ETA
 * requests and location updates, and onDestroy clears the map and disconnects.
 */
package com.quavinia.idpass.ui._4_reservation.driver.detail.fiche;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.model.TravelMode;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.distance.OrderDistanceRepository;
import com.quavinia.idpass.mapsearch.MapsDirectionsService;
import com.quavinia.idpass.ui._4_reservation.driver.detail.DetailsReservationActivity;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.BaseFragment;
import com.quavinia.idpass.ui.components.view.contactidcab.ContactIdcabView;
import com.quavinia.idpass.ui.components.view.detail.LabelTextView;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.utils.GoogleApiManager;
import com.quavinia.idpass.utils.MoneyUnit;
import com.quavinia.idpass.utils.TimeUtils;
import com.quavinia.idpass.utils.maps.MapHelper;
import com.quavinia.idpass.ws.model.IdcabOrder;
import com.quavinia.idpass.ws.model.MeetingInformations;
import com.quavinia.idpass.ws.model.ServiceOption;
import com.quavinia.idpass.ws.model.inoutput.DriverPositionOutput;
import com.quavinia.idpass.ws.model.inoutput.dto.DriverPositionForTripOutput;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FicheReservationDIFragment extends BaseFragment implements OnMapReadyCallback {
    private static final String logTag = FicheReservationDIFragment.class.getSimpleName();
    private IdcabOrder idcabOrder;
    private GoogleMap googleMap;
    /**
     * The three markers are null until first created; handleDriverStatus checks them so that each
     * marker, and the camera move that comes with it, happens once.
     */
    private Marker driverMarker;
    private Marker arrivalMarker;
    private Marker pickupMarker;
    /**
     * Both view fields are overwritten each time createCarMarkerView inflates a new marker layout.
     */
    private TextView etaText;
    private ImageView carIcon;
    /**
     * The follow-up stream; null or disposed means tracking is off, which onStart tests before
     * resubscribing.
     */
    private Disposable subscription = null;
    /**
     * Holds the driving-duration requests so onStop can cancel all of them at once.
     */
    private final CompositeDisposable etaRequests = new CompositeDisposable();
    /**
     * Latest follow-up emission, read by onCallDriverClick; null until the first emission arrives.
     */
    private DriverPositionOutput driverStatus;
    /**
     * Order status seen by the previous showDriverPosition call, used to report a screen only when
     * the status changes.
     */
    private String lastDriverStatus;
    private GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle bundle) {
            // Location updates are requested only once a map has been accepted, which onMapReady
            // allows only with a location permission.
            if (googleMap != null) {
                Log.d(logTag, "onConnected: ");
                requestLocationUpdates();
            }
        }

        @Override
        public void onConnectionSuspended(int i) {
            Log.d(logTag, "onConnectionSuspended: ");
        }
    };

    OrderDistanceRepository etaProvider;

    protected MapsDirectionsService mapConfig;

    @BindView(R.id.reservation_from)
    protected LabelTextView fromView;

    @BindView(R.id.reservation_to)
    protected LabelTextView toView;

    @BindView(R.id.number_order)
    protected TextView numberOrderText;

    @BindView(R.id.time)
    protected TextView timeTripText;

    @BindView(R.id.price)
    protected TextView priceText;

    @BindView(R.id.condition_cancel)
    protected TextView conditionCancelText;

    @BindView(R.id.number_plate)
    protected TextView numberPlateText;

    @BindView(R.id.vehicle_name)
    protected TextView vehicleNameText;

    @BindView(R.id.contact_idcab)
    protected ContactIdcabView contactIdcabView;

    /**
     * Asks for a fix every 1000 ms at balanced power accuracy, and only while attached with fine
     * location granted; the updates go to locationListener.
     */
    private void requestLocationUpdates() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        if (getContext() != null && ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(GoogleApiManager.getInstance().getClient(),
                    locationRequest, locationListener);
        }
    }

    /**
     * Only logs each location; onStop removes it from the fused location API.
     */
    private final LocationListener locationListener =
            location -> Log.d(logTag, "requestLocationUpdates: new location update : " + location.toString());

    /**
     * The key must match the one readArguments reads.
     */
    public static FicheReservationDIFragment newInstance(IdcabOrder idcabOrder) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("IDCAB_ORDER_KEY", idcabOrder);
        FicheReservationDIFragment fragment = new FicheReservationDIFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ((IdPassApplication) getActivity().getApplication()).getComponent().inject(this);

        View v = inflater.inflate(R.layout.fragment_reservation_valid, container, false);
        ButterKnife.bind(this, v);

        // Runs right after binding because every populate step writes to bound views.
        populateViews();

        return v;
    }

    private void populateViews() {
        // Must come first, since the following calls read idcabOrder.
        readArguments();
        populateNoCancelCondition();
        populateAddresses();
        contactIdcabView.setIdcabOrder(idcabOrder);
    }

    private void populateAddresses() {
        populateFromView();
        populateToView();
    }

    private void populateFromView() {
        fromView.setFavoriteNameTextFromMeetingInformations(idcabOrder.getPickUp());
        if (idcabOrder.getPickUp().getAdditionalInformations() != null) {
            fromView.setAdditionalInformation(idcabOrder.getPickUp());
        }
    }

    private void populateToView() {
        toView.setFavoriteNameTextFromMeetingInformations(idcabOrder.getDropOff());
    }

    private void startDriverTracking() {
        ((BaseActivity) getActivity()).showLoading();
        // Results are observed on the main thread because every handler changes views or markers;
        // the first emission or an error hides the loader.
        subscription = etaProvider.getDriverFollowUp(idcabOrder)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DriverPositionOutput>() {
                    @Override
                    public void accept(DriverPositionOutput positionOutput) {
                        // Stored before the handlers run so the call button always sees the latest
                        // driver data.
                        driverStatus = positionOutput;
                        ((BaseActivity) getActivity()).hideLoading();
                        updateTripInfo(positionOutput);
                        handleDriverStatus(positionOutput);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ((BaseActivity) getActivity()).hideLoading();
                        Log.e(logTag, "startGetDriverPosition: ", throwable);
                    }
                });
    }

    private void handleDriverStatus(DriverPositionOutput positionOutput) {
        // "DONE" ends following: the screen is popped and the notation screen is opened for this
        // order.
        if ("DONE".equals(positionOutput.getOrderStatus())) {
            ((DetailsReservationActivity) getActivity()).onBackPressed();
            ((DetailsReservationActivity) getActivity()).navigateToNotation(idcabOrder);
        } else {
            if (driverMarker == null) {
                // Without a server ETA the marker is created asynchronously, so driverMarker can
                // stay null over several emissions; each starts another request, and the
                // callback's null check keeps a single marker.
                onDriverPositionUpdate(positionOutput);
            }
            // Until the driver is confirmed the route targets the pickup point, afterwards the destination
            if ("CONFIRMED".equals(positionOutput.getOrderStatus())) {
                // The pickup marker and the camera framing of pickup plus driver happen only on
                // the first CONFIRMED emission.
                if (pickupMarker == null) {
                    addPickupMarker();
                    googleMap = buildRouteMap(idcabOrder.getPickUp(), positionOutput.getDriver());
                }
            } else {
                if (arrivalMarker == null) {
                    addArrivalMarker();
                    googleMap = buildRouteMap(idcabOrder.getDropOff(), positionOutput.getDriver());
                }
                // The removed marker stays in pickupMarker, so a later CONFIRMED emission does not
                // add it again.
                removePickupMarker();
            }
            updateDriverDisplay(positionOutput);
        }
    }

    /**
     * Frames the meeting point and the driver's location with padding_xxxl in pixels; the map
     * returned by MapHelper.moveCameraToBounds replaces googleMap.
     */
    private GoogleMap buildRouteMap(MeetingInformations meetingInformations, ServiceOption serviceOption) {
        return MapHelper.moveCameraToBounds
                (meetingInformations.getLocation().toLatLng(), serviceOption.getLocation().toLatLng(), googleMap,
                        getResources().getDimensionPixelOffset(R.dimen.padding_xxxl));
    }

    /**
     * The marker icon is a bitmap rendered from a view showing the arrival-formatted drop-off hour
     * and its display name.
     */
    private void addArrivalMarker() {
        MeetingInformations toInformations = idcabOrder.getDropOff();
        LatLng position = new LatLng(toInformations.getLocation().getLat(),
                toInformations.getLocation().getLon());

        MarkerOptions arrivalMarkerOptions = new MarkerOptions().position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(
                        MapHelper.createBitmap(
                                createDestinationMarkerView(
                                        getString(R.string.arrival,
                                                DateFormatEnum.HOUR_FORMAT
                                                        .getDateTimeStringFromFormat(toInformations.getTime())),
                                        toInformations.getDisplayName()))));
        arrivalMarker = googleMap.addMarker(arrivalMarkerOptions);
    }

    /**
     * Same rendering as addArrivalMarker, but the pickup hour is shown without the arrival
     * wording.
     */
    private void addPickupMarker() {
        MeetingInformations fromInformations = idcabOrder.getPickUp();
        LatLng position
                = new LatLng(fromInformations.getLocation().getLat(),
                fromInformations.getLocation().getLon());

        MarkerOptions arrivalMarkerOptions = new MarkerOptions().position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(
                        MapHelper.createBitmap(
                                createOriginMarkerView(DateFormatEnum.HOUR_FORMAT
                                        .getDateTimeStringFromFormat(fromInformations.getTime()),
                                        fromInformations.getDisplayName()))));
        pickupMarker = googleMap.addMarker(arrivalMarkerOptions);
    }

    private void removePickupMarker() {
        if (pickupMarker != null) {
            pickupMarker.remove();
        }
    }

    /**
     * Only "ARRIVING" and "ARRIVED" driver statuses change the map and title; any other status
     * leaves them as they are.
     */
    private void updateDriverDisplay(DriverPositionOutput positionOutput) {
        ServiceOption serviceOption = positionOutput.getDriver();
        double latitude = serviceOption.getLocation().getLat();
        double longitude = serviceOption.getLocation().getLon();
        LatLng latLng =
                new LatLng(latitude, longitude);
        if ("ARRIVING".equals(positionOutput.getDriverStatus())) {
            // Moves driverMarker once onDriverPositionUpdate has created it.
            updateDriverEta(serviceOption, latLng);
            updateTitle(getString(R.string.title_driver_approach));
        } else if ("ARRIVED".equals(positionOutput.getDriverStatus())) {
            showDriverPosition(positionOutput, latLng);
            updateTitle(getString(R.string.title_driver_arrived));
        }
    }

    private void updateTitle(String title) {
        // The check makes the call a no-op when another activity hosts the fragment, instead of a
        // ClassCastException.
        if (getActivity() instanceof DetailsReservationActivity) {
            ((DetailsReservationActivity) getActivity()).showTitle(title);
        }
    }

    private void showDriverPosition(DriverPositionOutput positionOutput, LatLng latLng) {
        if (driverMarker == null) {
            // Creates the marker with a zero ETA if the asynchronous creation has not finished
            // yet.
            driverMarker = addDriverMarker(latLng, 0);
        }
        if ("ONDUTY".equals(positionOutput.getOrderStatus())) {
            // For example, two ONDUTY emissions in a row report DRIVER_PENDANT once; a later
            // change to another status reports DRIVER_ARRIVED.
            if (lastDriverStatus == null || !lastDriverStatus.equals(positionOutput.getOrderStatus())) {
                trackScreen(ScreenPage.DRIVER_PENDANT);
            }
            // Both branches set the same car icon with its info block hidden (null eta); they
            // differ only in the screen reported.
            BitmapDescriptor bitmapDescriptor =
                    BitmapDescriptorFactory.fromBitmap(MapHelper.createBitmap(
                            createCarMarkerView(null, 0)));
            driverMarker.setIcon(bitmapDescriptor);
        } else {
            if (lastDriverStatus == null || !lastDriverStatus.equals(positionOutput.getOrderStatus())) {
                trackScreen(ScreenPage.DRIVER_ARRIVED);
            }
            BitmapDescriptor bitmapDescriptor =
                    BitmapDescriptorFactory.fromBitmap(MapHelper.createBitmap(
                            createCarMarkerView(null, 0)));
            driverMarker.setIcon(bitmapDescriptor);
        }
        // Assigned only here, so it reflects the last emission that reached the "ARRIVED" branch.
        lastDriverStatus = positionOutput.getOrderStatus();
        driverMarker.setPosition(latLng);
    }

    /**
     * A server ETA string is parsed as an integer, so a non-numeric value throws
     * NumberFormatException. It is then passed through TimeUtils.hoursAtLeast with 1. Without a
     * server ETA, the driving duration from pickup to driver is fetched off the main thread. The
     * resulting minutes are shown on the main thread.
     */
    private void updateDriverEta(ServiceOption serviceOption, LatLng latLng) {
        // Until onDriverPositionUpdate has produced the marker, neither the position nor the label
        // changes.
        if (driverMarker == null) {
            return;
        }
        driverMarker.setPosition(latLng);
        String eta = serviceOption.getEta();
        if (eta == null) {
            MeetingInformations fromInformations = idcabOrder.getPickUp();
            LatLng departure =
                    new LatLng(fromInformations.getLocation().getLat(), fromInformations.getLocation().getLon());

            // Added to etaRequests so onStop cancels it; the callback uses whichever marker
            // driverMarker holds when the result arrives.
            etaRequests.add(etaProvider.getDurationSeconds(getContext(), departure, latLng,
                    TravelMode.DRIVING)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer seconds) {
                            driverMarker.setIcon(BitmapDescriptorFactory.fromBitmap(
                                    MapHelper.createBitmap(createEtaMarkerView(TimeUtils.hoursAtLeast(seconds, 1), 0))));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            Log.e(logTag, "updateDriverPosition: eta cannot be evaluate", throwable);
                        }
                    }));
        } else {
            driverMarker.setIcon(BitmapDescriptorFactory
                    .fromBitmap(
                            MapHelper.createBitmap(
                                    createEtaMarkerView(TimeUtils.hoursAtLeast(Integer.valueOf(eta), 1), 0))));
        }
    }

    /**
     * Creates the driver marker. Without a server ETA it depends on the driving-duration request, and a
     * failed request leaves no marker. With one, the parsed ETA goes through
     * TimeUtils.hoursAtLeast with 1, as in updateDriverEta.
     */
    private void onDriverPositionUpdate(DriverPositionForTripOutput driverPositionForTripOutput) {
        ServiceOption serviceOption = driverPositionForTripOutput.getDriver();
        double latitude = serviceOption.getLocation().getLat();
        double longitude = serviceOption.getLocation().getLon();
        LatLng latLng =
                new LatLng(latitude, longitude);

        // The ETA is measured from the pickup point to the driver's current position.
        MeetingInformations fromInformations = idcabOrder.getPickUp();
        LatLng departure = new LatLng(fromInformations.getLocation().getLat(),
                fromInformations.getLocation().getLon());

        String eta = serviceOption.getEta();
        if (eta == null) {
            etaRequests.add(etaProvider.getDurationSeconds(getContext(), departure, latLng,
                    TravelMode.DRIVING)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer seconds) {
                            // Several requests can be in flight at once; only the first result
                            // creates the marker.
                            if (driverMarker == null) {
                                driverMarker = addDriverMarker(latLng, TimeUtils.hoursAtLeast(seconds, 1));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            Log.e(logTag, "updateDriverPosition: eta cannot be evaluate", throwable);
                        }
                    }));
        } else {
            // Synchronous path: with a server ETA the marker is created at once, and
            // handleDriverStatus calls this only while driverMarker is null.
            driverMarker = addDriverMarker(latLng, TimeUtils.hoursAtLeast(Integer.parseInt(eta), 1));
        }
    }

    /**
     * The integer is rendered as the marker's ETA label through createEtaMarkerView; the marker
     * starts at latLng.
     */
    private Marker addDriverMarker(LatLng latLng, int moveInMeters) {
        MarkerOptions driverMarkerOptions = new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(
                        MapHelper.createBitmap(createEtaMarkerView(Integer.valueOf(moveInMeters), 0))));
        return googleMap.addMarker(driverMarkerOptions);
    }

    /**
     * Inflated without a parent so MapHelper.createBitmap can render it into a marker icon; a null
     * eta hides the info block, otherwise the text is shown, and the icon is rotated by the given
     * angle.
     */
    private View createCarMarkerView(String eta, float rotation) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.info_marker_car_incoming, null);
        LinearLayout blocInfo = (LinearLayout) view.findViewById(R.id.bloc_info);
        if (eta == null) {
            blocInfo.setVisibility(View.GONE);
        } else {
            blocInfo.setVisibility(View.VISIBLE);
            etaText = (TextView) view.findViewById(R.id.info_time_coming);
            etaText.setText(eta);
        }
        carIcon = (ImageView) view.findViewById(R.id.icon_marker);
        carIcon.setRotation(rotation);
        return view;
    }

    private View createOriginMarkerView(String hour, String origin) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.info_marker_title_map_origin, null);
        TextView infoHour = (TextView) view.findViewById(R.id.info_hour);
        infoHour.setText(hour);
        TextView infoDestination = (TextView) view.findViewById(R.id.info_destination);
        infoDestination.setText(origin);
        return view;
    }

    private View createDestinationMarkerView(String hour, String destination) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.info_marker_title_map_destination, null);
        TextView infoHour = (TextView) view.findViewById(R.id.info_hour);
        infoHour.setText(hour);
        TextView infoDestination = (TextView) view.findViewById(R.id.info_destination);
        infoDestination.setText(destination);
        return view;
    }

    private View createEtaMarkerView(Integer eta, float rotation) {
        // A null eta formats 0; otherwise the value goes through TimeUtils.atLeast with 1 before
        // filling driver_approach_estimate.
        return createCarMarkerView(getString(R.string.driver_approach_estimate, eta != null ? TimeUtils.atLeast(eta, 1) : 0), rotation);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // This key differs from the one used by FicheReservationDAFragment, so each fragment
            // reads only its own argument.
            idcabOrder = bundle.getParcelable("IDCAB_ORDER_KEY");
        }
    }


    private void updateTripInfo(DriverPositionOutput positionOutput) {
        // Trip details are filled only for "ARRIVING"; other statuses leave them as they already
        // are.
        if ("ARRIVING".equals(positionOutput.getDriverStatus())) {
            IdcabOrder idcabOrder = this.idcabOrder;
            String tripTime = getString(R.string.driver_approach_estimate, TimeUtils.hours(idcabOrder.getDuration()));
            String numberOrder = idcabOrder.getRefOrder();
            String price = MoneyUnit.EUROS.getAmountFromInteger(idcabOrder.getAmount());
            timeTripText.setText(tripTime);
            priceText.setText(price);
            numberOrderText.setText(getString(R.string.number_order, numberOrder));
            ServiceOption serviceOption = positionOutput.getDriver();
            // Vehicle brand and plate are skipped when the emission carries no driver.
            if (serviceOption != null) {
                String vehicleName = serviceOption.getVehicle().getBrand();
                String numberPlate = serviceOption.getVehicle().getLicensePlate();
                vehicleNameText.setText(vehicleName);
                numberPlateText.setText(numberPlate);
            }
        }
    }

    private void populateNoCancelCondition() {
        // Always shows the no-cancellation text; this screen has no cancel action.
        conditionCancelText.setText(getString(R.string.no_cancel_reservation));
    }


    @Override
    public void onMapReady(GoogleMap map) {
        // If detached, or if neither fine nor coarse location is granted, the map is not kept, so
        // googleMap stays null, onStart never resubscribes and the connection callback requests no
        // updates.
        if (getActivity() == null ||
                (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return;
        }

        googleMap = map;
        googleMap.getUiSettings().setAllGesturesEnabled(true);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        MapHelper.applyMapStyle(map, getContext());
        // The my-location layer needs a location permission, which the check above ensures.
        googleMap.setMyLocationEnabled(true);
        if (getActivity() instanceof DetailsReservationActivity) {
            ((DetailsReservationActivity) getActivity()).getTracker();
        }
        // Tracking begins here on first display; later restarts come from onStart.
        startDriverTracking();
        Log.d(logTag, "onMapReady: ");
    }

    @OnClick(R.id.call_driver)
    public void onCallDriverClick(View v) {
        // Taps do nothing until the first follow-up emission has arrived.
        if (driverStatus != null) {
            if ("ONDUTY".equals(driverStatus.getOrderStatus())) {
                // The call event is reported when no status has been recorded yet or the recorded
                // status equals the current one.
                if (lastDriverStatus == null || lastDriverStatus.equals(driverStatus.getOrderStatus())) {
                    ((BaseActivity) getActivity()).trackEvent(AnalyticsEvent.DRIVER_SUIVI_APPROCHE_CALL);
                }
            } else {
                if (lastDriverStatus == null || lastDriverStatus.equals(driverStatus.getOrderStatus())) {
                    ((BaseActivity) getActivity()).trackEvent(AnalyticsEvent.DRIVER_SUIVI_ARRIVE_CALL);
                }
            }

            // Dials only when the driver and a phone number are present; otherwise the tap is just
            // logged.
            if (driverStatus != null && driverStatus.getDriver() != null && driverStatus.getDriver().getPhoneNumber() != null) {
                String driverContact = driverStatus.getDriver().getPhoneNumber();
                ((BaseActivity) getActivity()).callPhone(driverContact);
            } else {
                Log.e(logTag, "onCallDriverClick: no driver phone number available");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connecting registers connectionCallbacks, which request location updates once the client
        // connects.
        GoogleApiManager.getInstance().connect(connectionCallbacks);
        // On the first start googleMap is still null, so tracking then starts from onMapReady
        // instead of here.
        if (googleMap != null && (subscription == null || subscription.isDisposed())) {
            startDriverTracking();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposing pauses tracking; onStart subscribes again once the map is set.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // clear disposes the pending requests but keeps the container usable for requests after
        // the next start, unlike dispose.
        etaRequests.clear();
        // Updates are removed only while the client is connected.
        if (GoogleApiManager.getInstance().getClient().isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(GoogleApiManager.getInstance().getClient(), locationListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (googleMap != null) {
            googleMap.clear();
        }
        // Disconnecting here pairs with the connect in onStart.
        GoogleApiManager.getInstance().disconnect();
    }

    @Override
    protected ScreenPage getScreenInfo() {
        // Identifies this screen to BaseFragment as DRIVER_FOLLOW.
        return ScreenPage.DRIVER_FOLLOW;
    }
}
