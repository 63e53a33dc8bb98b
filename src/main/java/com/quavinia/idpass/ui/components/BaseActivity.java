/*
 * Base class for the app's activities: it reports each screen and event to the analytics tracker
 * held by the application, and it manages fragments in the R.id.container view with a back stack
 * that Back unwinds before the activity closes. It also starts the app's other screens. The
 * tutorial and connection routes copy this activity's incoming extras and data forward, and the
 * other routes pass typed extras under fixed string keys. It also offers a blocking loading
 * dialog, keyboard helpers, a permission-gated phone call and screen-size queries. A static
 * reference to the latest created instance is set in onCreate and cleared in onDestroy.
 */
package com.quavinia.idpass.ui.components;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.common.base.Strings;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.model.reservation.AvailabilityBookingInformations;
import com.quavinia.idpass.model.reservation.AvailabilityPriceOptionsInformations;
import com.quavinia.idpass.model.reservation.ReservationInformationDV;
import com.quavinia.idpass.ui._1_tutorial.TutorialActivity;
import com.quavinia.idpass.ui._1_tutorial.TutorialFirstActivity;
import com.quavinia.idpass.ui._2_connection.ConnectionActivity;
import com.quavinia.idpass.ui._3_home.HomeActivity;
import com.quavinia.idpass.ui._4_reservation.ReservationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.destination.DestinationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.detail.DetailsReservationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.notation.NotationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.CryptoPaymentActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.DetailPaymentActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.ReservationEctorPaymentActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.ReservationPaymentActivity;
import com.quavinia.idpass.ui._4_reservation.driver.result.ResultActivity;
import com.quavinia.idpass.ui._4_reservation.driver.wait.WaitImmediateDepartureActivity;
import com.quavinia.idpass.ui._4_reservation.ector.detail.EctorDetailReservationActivity;
import com.quavinia.idpass.ui._4_reservation.ector.recap.EctorRecapReservationActivity;
import com.quavinia.idpass.ui._4_reservation.location.ZipcarConfirmationActivity;
import com.quavinia.idpass.ui.adapters.reservation.ReservationPath;
import com.quavinia.idpass.ws.model.EctorOrder;
import com.quavinia.idpass.ws.model.IdcabOrder;
import com.quavinia.idpass.ws.model.inoutput.ApplyPromoCodeOutput;
import com.quavinia.idpass.ws.model.inoutput.FavoriteOutput;
import com.quavinia.idpass.ws.model.inoutput.FinalizationOutput;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base Activity which contains common code
 *
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * Set on every onCreate and cleared when that activity is destroyed, so it refers to the most
     * recently created live BaseActivity subclass, not necessarily the one currently in front.
     */
    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Written only on the main thread by onCreate and onDestroy.
     */
    private static BaseActivity instance;

    /**
     * Holds only the dialog from the latest showLoading call; null whenever no loader is being
     * tracked.
     */
    private ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getScreenInfo runs here inside super.onCreate of a subclass, before the subclass's own
        // onCreate body, so an override must not depend on fields initialised there; it is called
        // twice, so it should return the same value each time.
        if (getScreenInfo() != null) {
            trackScreen(getScreenInfo());
        }
        // Set after tracking, so a failure while tracking leaves the previous instance in place.
        instance = this;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Clears only if this activity is still the recorded one, so destroying an older activity
        // does not wipe the reference to a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void trackScreen(ScreenPage screen) {
        trackScreen(screen.getName());
    }

    private Tracker getTracker() {
        return ((IdPassApplication) getApplication()).getTracker();
    }

    /**
     * Sets the screen name on the shared Tracker and then sends a screen view hit, which is
     * reported under that name.
     */
    public void trackScreen(String screenName) {
        Tracker tracker = getTracker();
        Log.i(TAG, "TrackingScreen: " + screenName);
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void trackEvent(AnalyticsEvent event) {
        Log.i(TAG, "TrackingEvent: " + event);
        // Delegates to the string overload, so the event is logged twice: once here as the whole
        // object and once as category and action.
        trackEvent(event.getCategorie(), event.getAction());
    }

    public void trackEvent(String category, String action) {
        Log.i(TAG, "eventTracking: " + category + " " + action);
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .build());
    }

    /**
     * Subclasses override this to report a screen on creation; the default null means nothing is
     * tracked.
     */
    protected ScreenPage getScreenInfo() {
        return null;
    }

    public void showFragment(BaseFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added on top of whatever is in the container, and the earlier ones stay
        // there. The tag used is the fragment's getTag() at call time, which is null for a
        // fragment that has never been added.
        transaction.add(R.id.container, fragment, fragment.getTag());
        transaction.addToBackStack(fragment.getTag());
        transaction.commit();
    }

    public void replaceFragment(BaseFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, fragment.getTag());
        // The back stack entry is named with the fragment's class name and hash code, so two
        // instances of the same class get different entry names.
        transaction.addToBackStack(fragment.getUniqueTag());
        transaction.commit();
    }

    public void removeFragment(BaseFragment pFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // No back stack entry is recorded, so Back does not bring the removed fragment back.
        transaction.remove(pFragment);
        transaction.commit();
    }


    @Override
    public void onBackPressed() {
        // Fragments are popped one at a time while the back stack is not empty. Only when it is
        // empty does Back close the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    protected void popAllFragments() {
        // The loop ends only once the back stack is empty, so each popBackStackImmediate call is
        // relied on to shorten it.
        while (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // The immediate variant pops synchronously, so the count drops on each pass. The
            // asynchronous popBackStack would leave the count unchanged and the loop would never
            // end.
            getSupportFragmentManager().popBackStackImmediate();
        }
    }


    /**
     * This method is used to show the loader
     */
    public void showLoading() {
        // Each call creates a new dialog and overwrites the field, so hideLoading dismisses only
        // the most recent one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.app_name));
        progressDialog.setMessage(getString(R.string.LOADING));
        // The dialog cannot be closed by Back or by touching outside it; only hideLoading removes
        // it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * This method is used to hide the loader
     */
    public void hideLoading() {
        if (this.progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Builds an intent for the target class and copies in the extras and data URI of the intent
     * that started this activity, so values such as deep-link data carry through a chain of
     * screens.
     */
    private Intent createIntent(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        if (this.getIntent() != null) {
            if (this.getIntent().getExtras() != null) {
                intent.putExtras(this.getIntent().getExtras());
            }
            if (this.getIntent().getData() != null) {
                intent.setData(this.getIntent().getData());
            }
        }
        return intent;
    }

    public void navigateToTutorialFirst() {
        Intent intent = createIntent(TutorialFirstActivity.class);
        // Calling setFlags replaces any flags with NEW_TASK alone; the current activity is then
        // finished, so Back does not return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        this.finish();
    }

    public void navigateToTutorial() {
        Intent intent = createIntent(TutorialActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        this.finish();
    }

    public void navigateToConnection(ConnectionActivity.ConnectionAction action) {
        Intent intent = createIntent(ConnectionActivity.class);
        // The connection screen reads the requested action under "ACTION_KEY". The intent also
        // keeps the extras copied by createIntent.
        intent.putExtra("ACTION_KEY", action);
        startActivity(intent);
        this.finish();
    }

    public void navigateToHome() {
        navigateToHome(null, false);
    }

    public void navigateToHome(String key, boolean value) {
        // Unlike the tutorial and connection routes, this builds a fresh intent, so extras of the
        // current activity are not forwarded.
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP brings an existing HomeActivity forward and finishes the activities above it
        // in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The extra is added only for a non-empty key. The no-argument overload passes null and so
        // sends no extra.
        if (!Strings.isNullOrEmpty(key)) {
            intent.putExtra(key, value);
        }
        startActivity(intent);
        this.finish();
    }

    // REDIRECTION RESERVATION

    /**
     * Methode permettant de rediriger vers l'Activite Reservation en fonction du chemin souhaite
     *
     * @param path chemin de redirection
     */
    public void navigateToReservation(ReservationPath path, Parcelable data) {
        Intent intent = new Intent(this, ReservationActivity.class);
        if(data != null) {
            // The Parcelable is wrapped in a Bundle under "EXTRA_VALUE", and that Bundle is stored
            // under the same key. The receiver must first read the bundle extra and then the
            // parcelable inside it.
            Bundle b = new Bundle();
            b.putParcelable("EXTRA_VALUE", data);
            intent.putExtra("EXTRA_VALUE", b);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("PATH_KEY", path);
        // Unlike most other routes in this class, this does not finish the current activity.
        startActivity(intent);
    }

    public void navigateToDriverReservation() {
        navigateToReservation(ReservationPath.CHAUFFEUR, null);
    }

    public void navigateToDriverReservation(ReservationInformationDV information) {
        navigateToReservation(ReservationPath.CHAUFFEUR, information);
    }

    public void navigateToResult(AvailabilityBookingInformations informations) {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("AVAILABILITY_BOOKING_INFORMATIONS_KEY", informations);
        startActivity(intent);
    }

    public void navigateToDetailPayment(AvailabilityBookingInformations informations) {
        Intent intent = new Intent(this, DetailPaymentActivity.class);
        intent.putExtra("AVAILABILITY_BOOKING_INFORMATIONS_KEY", informations);
        startActivity(intent);
    }

    /**
     * Methode permettant de rediriger vers l'Activite Paiement
     */
    public void navigateToReservationPayment(AvailabilityBookingInformations informations) {
        Intent intent = new Intent(this, ReservationPaymentActivity.class);
        intent.putExtra("AVAILABILITY_BOOKING_INFORMATIONS_KEY", informations);
        startActivity(intent);
    }

    /**
     * Méthode permettant de rediriger vers l'Activité Paiement pour une réservation Ector
     */
    public void navigateToEctorPayment(AvailabilityPriceOptionsInformations informations, ApplyPromoCodeOutput promoCodeOutput) {
        Intent intent = new Intent(this, ReservationEctorPaymentActivity.class);
        intent.putExtra("AVAILABILITY_PRICE_OPTIONS_INFORMATIONS_KEY", informations);
        intent.putExtra("APPLY_PROMO_CODE_OUTPUT_KEY", promoCodeOutput);
        startActivity(intent);
    }

    public void navigateToCryptoPayment(AvailabilityBookingInformations informations) {
        Intent intent = new Intent(this, CryptoPaymentActivity.class);
        intent.putExtra("AVAILABILITY_BOOKING_INFORMATIONS_KEY",
                informations);
        startActivity(intent);
    }

    /**
     * Methode permettant de rediriger vers l'Activite Details reservation
     */
    public void navigateToReservationDetails(IdcabOrder idcabOrder, boolean isCancelled, boolean requestNotation) {
        // DetailsReservationActivity.newIntent decides the extra keys. The two-flag overload below
        // always passes isCancelled as false.
        startActivity(DetailsReservationActivity.newIntent(this, idcabOrder, isCancelled, requestNotation));
    }

    public void navigateToReservationDetails(IdcabOrder idcabOrder, boolean requestNotation) {
        navigateToReservationDetails(idcabOrder, false, requestNotation);
    }

    public void navigateToWaitImmediateDeparture(FinalizationOutput finalizationOutput) {
        Intent intent = new Intent(this, WaitImmediateDepartureActivity.class);
        intent.putExtra("FINALIZATION_OUTPUT_KEY", finalizationOutput);
        startActivity(intent);
    }

    public void navigateToNotation(IdcabOrder idcabOrder) {
        startActivity(NotationActivity.createIntent(this, idcabOrder));
    }

    public void navigateToEctorDetail(AvailabilityPriceOptionsInformations informations, ReservationInformationDV reservation) {
        Intent intent = new Intent(this, EctorDetailReservationActivity.class);
        intent.putExtra("AVAILABILITY_PRICE_OPTIONS_INFORMATIONS_KEY", informations);
        intent.putExtra("RESERVATION_INFORMATION_DV_KEY", reservation);
        startActivity(intent);
    }

    public void navigateToEctorRecap(EctorOrder ectorOrder) {
        Intent intent = new Intent(this, EctorRecapReservationActivity.class);
        intent.putExtra("GET_ECTOR_ORDER_KEY", ectorOrder);
        startActivity(intent);
    }

    public void navigateToDestination(FavoriteOutput favoriteAddress) {
        Intent intent = new Intent(this, DestinationActivity.class);
        intent.putExtra("FAVORITE_ADDRESS_KEY", favoriteAddress);
        startActivity(intent);
    }

    public void navigateToDestination(String startedFrom) {
        Intent intent = new Intent(this, DestinationActivity.class);
        // The same string is used as both the extra's key and its value, so the receiver tells
        // callers apart by which key is present.
        intent.putExtra(startedFrom, startedFrom);
        startActivity(intent);
    }

    public void navigateToZipcarConfirmation() {
        // This starts the screen with no extras.
        startActivity(new Intent(this, ZipcarConfirmationActivity.class));
    }

    /* Permission check methods - begin */

    /**
     * This method is used to open App Setting
     */
    public void openAppSettings() {
        // Opens the system app-details page for the package name written in the URI.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.quavinia.idpass"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * This method is used to call a phone number
     *
     * @param phoneNumber Phone number
     */

    public void callPhone(String phoneNumber) {

        // The request is asynchronous, so the result reaches the consumer after callPhone has
        // returned. This method gives no callback to its caller.
        RxPermissions permissionChecker = new RxPermissions(this);
        // The call is placed only if the granted flag is true and permissionChecker.isGranted also
        // returns true for CALL_PHONE. ACTION_CALL dials without user confirmation and needs that
        // permission to start.
        permissionChecker.request(new String[]{android.Manifest.permission.CALL_PHONE}).subscribe((Consumer<Boolean>) granted -> {
            if (granted) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));

                if (permissionChecker.isGranted(android.Manifest.permission.CALL_PHONE)) {
                    startActivity(intent);
                }
            }
        });
    }

    /* Permission check methods - end */

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context before any layout is inflated, so its font handling
        // applies to every view of the activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void showKeyboard() {
        if (this != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED raises the soft keyboard even when no text field has focus. It can stay
            // open until it is hidden explicitly.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public void hideKeyboard() {
        if (this != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getWindow().getDecorView().getRootView() != null) {
                // The window token of the decor's root view is used, so the keyboard is hidden
                // whichever view currently has focus.
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
            }
        }
    }

    /**
     * Returns the height in pixels that Display.getSize reports for the default display. The width
     * method below works the same way and returns x.
     */
    public static int getScreenHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    public static int getScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }
}
