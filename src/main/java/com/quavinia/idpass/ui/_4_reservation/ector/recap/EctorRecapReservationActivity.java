/*
 * Shows the summary of a valet order that is passed in the launching intent. onCreate injects
 * dependencies, inflates and binds the layout, reads the order, then builds the screen. The
 * order's status chooses the content: a live-order fragment that also receives the Google map, or
 * a finished-order fragment with the map hidden. Once calendar permission is granted, the order is
 * also written to the device calendar. Back navigation always goes home and closes the activity.
 */
package com.quavinia.idpass.ui._4_reservation.ector.recap;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.SupportMapFragment;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.interactor.PermissionRequester;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.modals.DialogLauncher;
import com.quavinia.idpass.ui.components.modals.HowToWorkStep;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment;
import com.quavinia.idpass.ui.components.navigation.NavBar;
import com.quavinia.idpass.utils.CalendarHelper;
import com.quavinia.idpass.ws.model.EctorOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class EctorRecapReservationActivity extends BaseActivity {

  private static final String TAG = EctorRecapReservationActivity.class.getSimpleName();

  @BindView(R.id.navbartitle) protected NavBar navBar;

  @BindView(R.id.vehicle_image) protected ImageView imageView;

  @BindView(R.id.station_name) protected TextView stationNameText;

  @Inject protected PermissionRequester permissionHelper;

  @BindView(R.id.map) protected FrameLayout mapLayout;

  private SupportMapFragment mapFragment;

  private EctorOrder order;

  private Disposable calendarPermissionDisposable;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ((IdPassApplication) getApplication()).getComponent().inject(this);

    // The layout is set and bound before setupViews, which uses navBar, imageView and
    // stationNameText. The injection above supplies permissionHelper, which setupViews needs at
    // its last step.
    setContentView(R.layout.activity_ector_recap_reservation);

    ButterKnife.bind(this);

    getTracker();

    setupViews();
  }

  /**
   * The order is loaded from the "GET_ECTOR_ORDER_KEY" extra. When the extra is absent, order
   * stays null, but every setup step except the calendar step calls methods on it directly.
   */
  private void getTracker() {
    if (getIntent().getParcelableExtra("GET_ECTOR_ORDER_KEY") != null) {
      order = getIntent().getParcelableExtra("GET_ECTOR_ORDER_KEY");
    }
  }

  /**
   * findMapFragment has to run before setupMapForStatus, because the active-status branch calls
   * getMapAsync on mapFragment.
   */
  private void setupViews() {
    setupNavBar();
    imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ector));
    stationNameText.setText(order.getDepartureZone().getName());
    findMapFragment();
    setupMapForStatus();
    checkPermissionAndSendLocation();
  }

  private void setupNavBar() {
    navBar.showEctorOrder(order);
    navBar.showRightImage(R.drawable.help, helpClickListener);
  }

  private void findMapFragment() {
    mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map_view);
  }

  /**
   * Only four active statuses (waiting for valet, pickup soon, in progress, return soon) show the
   * live fragment. FINISHED hides the map and shows the totals fragment. Any other status adds no
   * fragment and leaves the map layout visible.
   */
  private void setupMapForStatus() {
    switch (order.getStatus()) {
      case ECTOR_PEC_WAITING_VALET:
      case ECTOR_PEC_SOON:
      case ECTOR_IN_PROGRESS:
      case ECTOR_RETURN_SOON:
        {
          EctorRecapReservationFragment fragment = EctorRecapReservationFragment.newInstance(order);
          replaceFragment(fragment);
          // The recap fragment is registered as the map-ready callback, so it receives the map
          // once loading ends.
          mapFragment.getMapAsync(fragment);
          break;
        }
      case FINISHED:
        mapLayout.setVisibility(View.GONE);
        replaceFragment(EctorRecapReservationFinishedFragment.newInstance(order));
        break;
      default:
        break;
    }
  }

  // Adds the order to the calendar once calendar access is granted.
  private void checkPermissionAndSendLocation() {
    if (order != null) {
      calendarPermissionDisposable = permissionHelper
          .requestCalendarPermission(EctorRecapReservationActivity.this)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              (Boolean hasPermission) -> {
                if (hasPermission) {
                  CalendarHelper.init(EctorRecapReservationActivity.this);
                  // The order's reference is used as the event description. Because of this check,
                  // opening this screen again for the same order does not add a second calendar
                  // event.
                  if (!CalendarHelper.hasEventWithDescription(order.getRefOrder())) {
                    CalendarHelper.addEctorOrderToCalendar(order);
                  }
                }
              });
    }
  }

  @Override
  protected void onDestroy() {
    // Disposing here stops a late permission result from writing to the calendar after the
    // activity has been destroyed.
    if (calendarPermissionDisposable != null) {
      calendarPermissionDisposable.dispose();
    }
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // navigateToHome runs after super.onBackPressed, so leaving this screen always lands on home,
    // not on the previous screen.
    navigateToHome();
    finish();
  }

  @OnClick(R.id.back_btn)
  public void onBackClick(View view) {
    onBackPressed();
  }

  @Override
  protected ScreenPage getScreenInfo() {
    return ScreenPage.VALET_DETAIL;
  }

  /**
   * The help icon records a VALET_DETAIL_QUID screen view and opens the how-it-works dialog with
   * two steps, DEPOSE then SMS.
   */
  private View.OnClickListener helpClickListener =
      v -> {
        trackScreen(ScreenPage.VALET_DETAIL_QUID);
        DialogLauncher.showHowToWork(
            getSupportFragmentManager(),
            MainDialogFragment.DialogType.HOW_TO_WORK,
            new HowToWorkStep[] {
              HowToWorkStep.DEPOSE,
              HowToWorkStep.SMS
            });
      };
}
