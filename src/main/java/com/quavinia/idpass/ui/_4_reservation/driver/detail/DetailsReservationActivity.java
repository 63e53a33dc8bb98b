/*
 * Shows the detail sheet of a driver reservation over a map, switching between a DA sheet and a DI
 * sheet. The intent supplies the order, the starting mode and whether the screen was opened from
 * the timeline. In DA mode the repository is asked once whether departure is near. If it is,
 * driver follow-up is polled until the statuses show the driver arriving, arrived or on duty, and
 * the DI sheet then replaces the DA one. Polling pauses in onStop and resumes in onStart, and when
 * the calendar parameter is active the order is added once to the device calendar after permission
 * is granted.
 */
package com.quavinia.idpass.ui._4_reservation.driver.detail;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.SupportMapFragment;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.interactor.PermissionRequester;
import com.quavinia.idpass.distance.OrderDistanceRepository;
import com.quavinia.idpass.ui._4_reservation.driver.detail.fiche.FicheReservationDAFragment;
import com.quavinia.idpass.ui._4_reservation.driver.detail.fiche.FicheReservationDIFragment;
import com.quavinia.idpass.ui._4_reservation.driver.payment.AbstractReservationPaymentActivity2;
import com.quavinia.idpass.ui.adapters.vehicletype.VehicleType;
import com.quavinia.idpass.ui.components.navigation.NavBar;
import com.quavinia.idpass.utils.CalendarHelper;
import com.quavinia.idpass.utils.ParameterEnum;
import com.quavinia.idpass.utils.maps.MapHelper;
import com.quavinia.idpass.ws.model.IdcabOrder;
import com.quavinia.idpass.ws.model.inoutput.DriverPositionOutput;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DetailsReservationActivity extends AbstractReservationPaymentActivity2 {
    private static final String LOG_TAG = DetailsReservationActivity.class.getName();

    /**
     * Answers the one-shot departure-approach check and streams the driver follow-up that
     * pollDriverPosition reads.
     */
    @Inject
    protected OrderDistanceRepository presenter;

    /**
     * Used only to ask for calendar permission before the order is written to the calendar.
     */
    @Inject
    protected PermissionRequester calendarService;

    @BindView(R.id.navbartitle)
    protected NavBar navBar;

    @BindView(R.id.back_btn)
    ImageView backButton;

    @BindView(R.id.vehicle_type)
    protected TextView vehicleTypeText;

    @BindView(R.id.vehicle_image)
    protected ImageView vehicleTypeImage;

    @BindView(R.id.transparent_image)
    protected ImageView transparentImageOnMap;

    @BindView(R.id.scroll_view_container)
    protected ScrollView scrollView;

    @BindView(R.id.ok_button)
    TextView okButton;

    private IdcabOrder order;
    private SupportMapFragment mapFragment;
    /**
     * Null means polling never started or ended with the switch to the DI sheet. Disposed but
     * non-null means lifecycle stopped it, and onStart will restart it.
     */
    private Disposable positionDisposable;
    private Disposable calendarPermissionDisposable;
    /**
     * True opens straight on the DI sheet, which skips the approach check and polling entirely.
     */
    private boolean isDiMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((IdPassApplication) getApplication()).getComponent().inject(this);

        setContentView(R.layout.activity_fiche_reservation);
        ButterKnife.bind(this);

        // Extras are read after binding because they set the visibility of the bound buttons. They
        // are read before initScreen because every sheet uses order.
        readIntentExtras();
        initScreen();
    }

    private void readIntentExtras() {
        // Without this extra, order stays null, yet bindVehicleType and onBackPressed dereference
        // it. Callers therefore need to pass an order, as newIntent does.
        if (getIntent().getParcelableExtra("GET_IDCAB_ORDER_KEY") != null) {
            order = getIntent().getParcelableExtra("GET_IDCAB_ORDER_KEY");
        }
        // When opened from the timeline, the screen shows the back arrow and hides the OK button.
        // Otherwise OK is shown and the back arrow is INVISIBLE, which keeps its space in the
        // layout.
        okButton.setVisibility(getIntent().getBooleanExtra("FROM_TIME_LINE", false) ? View.GONE : View.VISIBLE);
        backButton.setVisibility(getIntent().getBooleanExtra("FROM_TIME_LINE", false) ? View.VISIBLE : View.INVISIBLE);
        isDiMode = getIntent().getBooleanExtra("GET_IDCAB_ORDER_DI_KEY", false);
    }

    private void initScreen() {
        // The map fragment must be looked up first, since both sheets register on it with
        // getMapAsync.
        initMap();
        if (isDiMode) {
            showDiFragment();
        } else {
            showDaFragment();

            // The approach check runs once. Polling only starts if it reports true; an answer
            // that arrives after onStop leaves it stopped until onStart.
            presenter.isApproachingDeparture(order).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<Boolean>) isApproaching -> {
                if (isApproaching) {
                    pollDriverPosition();
                    // pollDriverPosition has just set positionDisposable. Disposing it here leaves
                    // it non-null and disposed, which is the state onStart checks before
                    // restarting polling.
                    if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        positionDisposable.dispose();
                    }
                }
            }, e -> Log.e(LOG_TAG, "init: error service startCheckDriverPosition", e));
        }
        checkCalendar();
    }

    private void pollDriverPosition() {
        positionDisposable = presenter.getDriverFollowUp(order).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<DriverPositionOutput>) driverPositionOutput -> {
                    // Switches when the order is CONFIRMED with the driver ARRIVING or ARRIVED, or
                    // when the order is ONDUTY whatever the driver status. For example, CONFIRMED
                    // with any other driver status keeps polling.
                    if (("CONFIRMED".equals(driverPositionOutput.getOrderStatus())
                            && ("ARRIVING".equals(driverPositionOutput.getDriverStatus()) || "ARRIVED".equals(driverPositionOutput.getDriverStatus())))
                            ||
                            "ONDUTY".equals(driverPositionOutput.getOrderStatus())
                    ) {
                        showDiFragment();
                        positionDisposable.dispose();
                        // Setting the field to null, not just disposing it, is what separates this
                        // end from a pause caused by onStop.
                        positionDisposable = null;
                    }
                }, e -> Log.e(LOG_TAG, "pollDriverPosition: ", e));
    }

    private void checkCalendar() {
        if (order != null && ParameterEnum.CALENDAR.isActive()) {
            calendarPermissionDisposable = calendarService.requestCalendarPermission(this)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<Boolean>) (hasPermission) -> {
                        if (hasPermission) {
                            CalendarHelper.init(DetailsReservationActivity.this);
                            // The order reference is looked up among event descriptions, so
                            // reopening the screen does not add the same order twice.
                            if (!CalendarHelper.hasEventWithDescription(order.getRefOrder())) {
                                CalendarHelper.addIdcabOrderToCalendar(order);
                            }
                        }
                    });
        }
    }

    private void initMap() {
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map_view);
        MapHelper.moveLocationButton(mapFragment);
    }

    private void showDiFragment() {
        navBar.setTitleText(getString(R.string.title_driver));
        bindVehicleType();

        FicheReservationDIFragment ficheReservationDIFragment = FicheReservationDIFragment.newInstance(order);
        replaceFragment(ficheReservationDIFragment);
        mapFragment.getMapAsync(ficheReservationDIFragment);
    }

    private void showDaFragment() {
        setupNavBar();
        bindVehicleType();

        FicheReservationDAFragment ficheReservationDAFragment = FicheReservationDAFragment.newInstance(order);
        replaceFragment(ficheReservationDAFragment);
        mapFragment.getMapAsync(ficheReservationDAFragment);
    }

    private void setupNavBar() {
        navBar.setTitleText(getString(R.string.title_driver));
        navBar.showOrderTime(order);
    }

    private void bindVehicleType() {
        // The order's vehicle type key picks both the image and the name resource shown in the
        // header.
        VehicleType vehicleType = VehicleType.getByKey(order.getVehicleType());
        vehicleTypeImage.setImageResource(vehicleType.getImageRes());
        vehicleTypeText.setText(vehicleType.getNameRes());
    }

    public void getTracker() {
        transparentImageOnMap.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                // Returning false on down and move lets the event pass through the overlay to the
                // map below, while the scroll view is kept from intercepting it.
                case MotionEvent.ACTION_DOWN:
                    // Disallow scrollView to intercept touch events.
                    scrollView.requestDisallowInterceptTouchEvent(true);
                    // Disable touch on transparent view
                    return false;

                // Lifting the finger hands interception back to the scroll view, so vertical
                // scrolling works again.
                case MotionEvent.ACTION_UP:
                    // Allow scrollView to intercept touch events.
                    scrollView.requestDisallowInterceptTouchEvent(false);
                    return true;

                case MotionEvent.ACTION_MOVE:
                    scrollView.requestDisallowInterceptTouchEvent(true);
                    return false;

                // Other actions, such as cancel, are consumed and leave the interception flag
                // unchanged.
                default:
                    return true;
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.ok_button})
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The analytics event depends on the order status: CURRENT and WAITING each log their own
        // back event, and any other status logs nothing. order must be non-null here.
        switch (order.getStatus()) {
            case CURRENT:
                trackEvent(AnalyticsEvent.DRIVER_RESAAV_BACK);
                break;
            case WAITING:
                trackEvent(AnalyticsEvent.DRIVER_SUIVI_APPROCHE_BACK);
                break;
            default:
                break;
        }
        navigateToHome();
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Polling stopped by onStop starts again; once the DI sheet is shown it stays stopped.
        if (positionDisposable != null && positionDisposable.isDisposed()) {
            pollDriverPosition();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposing without clearing the field marks polling as paused, so onStart will resume it.
        if (positionDisposable != null) {
            positionDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        // The permission request lives until the activity is destroyed, so a grant that arrives
        // while the activity is stopped still writes the calendar event.
        if (calendarPermissionDisposable != null) {
            calendarPermissionDisposable.dispose();
        }
        super.onDestroy();
    }

    public void showTitle(String title) {
        navBar.setTitleText(title);
    }

    /**
     * Builds the intent with the same three extra keys that readIntentExtras reads. isDiMode
     * chooses the starting sheet and fromTimeline the button layout.
     */
    public static Intent newIntent(Context context, IdcabOrder idcabOrder, boolean isDiMode, boolean fromTimeline) {
        Intent intent = new Intent(context, DetailsReservationActivity.class);
        intent.putExtra("GET_IDCAB_ORDER_KEY", idcabOrder);
        intent.putExtra("GET_IDCAB_ORDER_DI_KEY", isDiMode);
        intent.putExtra("FROM_TIME_LINE", fromTimeline);
        return intent;
    }
}
