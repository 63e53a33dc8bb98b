/*
 * Shows the quote results for a driver booking. It reads booking information from the launching
 * intent, fills a swipeable pager with one card per quote, sets up the nav bar and screen
 * tracking, and draws the pickup-to-dropoff route once the map is ready. onCreate has to bind
 * views and read the intent before the pager and nav bar are set up. The route is drawn later in
 * onMapReady, which reads the same bookingInformations field. When the intent carries no booking
 * information, the pager, nav bar, tracking and route are all skipped and only the styled map is
 * shown.
 */
package com.quavinia.idpass.ui._4_reservation.driver.result;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.model.reservation.AvailabilityBookingInformations;
import com.quavinia.idpass.mapsearch.MapsDirectionsService;
import com.quavinia.idpass.ui.adapters.vehicletype.VehicleType;
import com.quavinia.idpass.ui.adapters.vehicletype.VehicleTypeItem;
import com.quavinia.idpass.ui.adapters.vehicletype.VehicleTypePagerAdapter;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.maps.MeetingMapUtils;
import com.quavinia.idpass.ui.components.navigation.NavBar;
import com.quavinia.idpass.utils.MoneyUnit;
import com.quavinia.idpass.utils.TimeUtils;
import com.quavinia.idpass.utils.maps.MapHelper;
import com.quavinia.idpass.ws.model.MeetingInformations;
import com.quavinia.idpass.ws.model.inoutput.AvailabilityBookingOutput;
import com.quavinia.idpass.ws.model.inoutput.TripOutput;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

public class ResultActivity extends BaseActivity implements OnMapReadyCallback {


    /**
     * Injected in onCreate by the application component and handed to the route helper in
     * onMapReady.
     */
    @Inject
    protected MapsDirectionsService presenter;

    /**
     * Holds the map returned by the route helper; it stays null until onMapReady runs with booking
     * information present.
     */
    protected GoogleMap googleMap;

    /**
     * Read from the intent in getTracker; null when the extra is absent, and every
     * booking-dependent step checks for that.
     */
    private AvailabilityBookingInformations bookingInformations;

    @BindView(R.id.viewPager)
    protected ViewPager vehicleTypePager;

    @BindView(R.id.indicator)
    protected CircleIndicator indicator;

    @BindView(R.id.navbartitle)
    protected NavBar navBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((IdPassApplication) getApplication()).getComponent().inject(this);
        setContentView(R.layout.activity_result);
        // Binding must follow setContentView, because the pager, indicator and nav bar are looked
        // up in the inflated layout.
        ButterKnife.bind(this);
        // Loads bookingInformations from the intent; it must run before the null check below, or
        // the pager and nav bar would never be set up.
        getTracker();
        final SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.google_map_view);
        MapHelper.moveLocationButton(mapFragment);
        // The route is drawn asynchronously in onMapReady, so it may run after the pager below is
        // already filled.
        mapFragment.getMapAsync(this);
        if (bookingInformations != null) {
            updateNavBar();
            setupPager();
            // isEnabled on the input picks the DI screen, otherwise DA; onBackPressed uses the
            // same split for its return event.
            trackScreen(bookingInformations.getInput().isEnabled() ? ScreenPage.DRIVER_DEVIS_DI : ScreenPage.DRIVER_DEVIS_DA);
        }
    }

    private void getTracker() {
        if (getIntent().getParcelableExtra("AVAILABILITY_BOOKING_INFORMATIONS_KEY") != null) {
            bookingInformations = getIntent().getParcelableExtra("AVAILABILITY_BOOKING_INFORMATIONS_KEY");
        }
    }

    private void updateNavBar() {
        if (bookingInformations.getInput().isEnabled()) {
            navBar.showDriverApproach(bookingInformations);
        } else {
            navBar.showDriverBooking(bookingInformations);
        }
    }

    private VehicleTypeItem buildVehicleTypeItem(final AvailabilityBookingOutput output) {
        String time = "-";
        if (output.getTrip().getDuration() != null) {
            // Integer division by 60 is passed to TimeUtils.atLeast with a floor of 1, so 150
            // gives 2; a null duration leaves the text as "-".
            time = String.valueOf(TimeUtils.atLeast(output.getTrip().getDuration() / 60, 1));
        }
        return new VehicleTypeItem(
                VehicleType.getByKey(output.getTrip().getVehicleType()),
                this.getString(R.string.time, time),
                MoneyUnit.EUROS.getAmountFromInteger(output.getTrip().getAmount())
        );
    }


    /**
     * The page indicator is attached only when there are at least two cards; with one card or none
     * it is left unattached.
     */
    private void setupPager() {
        populateAdapter();
        if (vehicleTypePager.getAdapter().getCount() > 1) {
            indicator.setViewPager(vehicleTypePager);
        }

    }

    /**
     * With three or more quotes, cards follow VehicleType declaration order, pulling the first
     * quote of each type out of a working list. Whatever remains (duplicates, unknown types, null
     * trips) is then appended in its original order. With fewer than three quotes, every quote is
     * added in the order received.
     */
    private void populateAdapter() {
        VehicleTypePagerAdapter vehicleTypePagerAdapater = new VehicleTypePagerAdapter(this);

        // Copied so that removals in removeOutputByType leave the booking's own list untouched.
        List<AvailabilityBookingOutput> outputs = new ArrayList<>(bookingInformations.getOutputs());
        if (!outputs.isEmpty() && outputs.size() >= 3) {
            for (VehicleType vehicleType : VehicleType.values()) {
                AvailabilityBookingOutput output = removeOutputByType(vehicleType.name(), outputs);
                if (output != null) {
                    vehicleTypePagerAdapater.addItem(buildVehicleTypeItem(output));
                }
            }

        }
        // Example: quotes typed B, A, B with enum order A, B give cards A, B, then the second B
        // from this loop.
        if (!outputs.isEmpty()) {
            for (AvailabilityBookingOutput output : outputs) {
                vehicleTypePagerAdapater.addItem(buildVehicleTypeItem(output));
            }
        }

        vehicleTypePager.setAdapter(vehicleTypePagerAdapater);
    }

    /**
     * Returns and removes the first quote whose trip vehicle type equals the given name, skipping
     * quotes with a null trip or type. Returns null and leaves the list unchanged when nothing
     * matches.
     */
    private AvailabilityBookingOutput removeOutputByType(String type, List<AvailabilityBookingOutput> outputs) {
        AvailabilityBookingOutput out = null;
        for (int i = 0; i < outputs.size(); i++) {
            if (outputs.get(i).getTrip() != null && outputs.get(i).getTrip().getVehicleType() != null && type.equals(outputs.get(i).getTrip().getVehicleType())) {
                out = outputs.get(i);
                // Removing inside the index loop is harmless only because the method returns right
                // after.
                outputs.remove(i);
                return out;
            }
        }
        return out;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (bookingInformations != null) {
            trackEvent(bookingInformations.getInput().isEnabled() ? AnalyticsEvent.DRIVER_DEVIS_DI_RETOUR : AnalyticsEvent.DRIVER_DEVIS_DA_RETOUR);
        }
        finish();
    }

    /**
     * The layout's own back button takes the same path as the system back key, so the return event
     * is tracked either way.
     */
    @OnClick(R.id.back_btn)
    public void onCustomBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // The style is applied even when there is no booking information.
        MapHelper.applyMapStyle(map, this);

        if (bookingInformations != null) {
            // Pickup and drop-off come from the order input, while the duration comes from the
            // single getOutput result rather than from any of the pager's quotes.
            MeetingInformations meetingInformations = bookingInformations.getInput().getOrder().getTrip().getPickUp();
            MeetingInformations depositInformations = bookingInformations.getInput().getOrder().getTrip().getDropOff();

            TripOutput tripOutput = bookingInformations.getOutput().getTrip();
            // The returned map is kept in googleMap; the bottom padding dimension, screen height
            // and my-position flag are passed straight to the helper.
            googleMap = MeetingMapUtils.showMeetingRoute(getBaseContext(), map, meetingInformations, depositInformations, presenter,
                    bookingInformations.getInput().getOrder().getDatePickUp(), tripOutput.getDuration(),
                    bookingInformations.getInput().isEnabled(),
                    (int) getResources().getDimension(R.dimen.padding_bottom_map),
                    getResources().getDisplayMetrics().heightPixels,
                    bookingInformations.isMyPosition()
            );

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            }
        }
    }
}
