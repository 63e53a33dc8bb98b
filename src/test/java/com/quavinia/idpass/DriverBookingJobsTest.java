/*
 * Robolectric tests that walk the driver booking flow screen by screen against the test backend
 * from TestSupport: choosing the booking mode and a destination, pricing the vehicles, reviewing
 * and paying, waiting for a driver, following the order and rating the ride. A fresh profile is
 * connected before each test, and the app's own objects are then read out of the Dagger component
 * by field name, so the tests and the screens share the same repositories and promo code holder.
 * Quotes are built through the app's eligibility lookup and handed to each screen as an intent
 * extra, and a screen's next started activity is read from its Robolectric shadow. Tests that
 * shorten a polling interval through a content property set it back in a finally block, and the
 * clock moved for a finished ride is always reset before the helper returns.
 */
package com.quavinia.idpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import backend.BackendServer;

import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.booking.BookingRepository;
import com.quavinia.idpass.di.DaggerAppComponent;
import com.quavinia.idpass.model.deeplink.CodePromo;
import com.quavinia.idpass.model.reservation.AvailabilityBookingInformations;
import com.quavinia.idpass.ui._3_home.HomeActivity;
import com.quavinia.idpass.ui._4_reservation.ReservationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.ReservationDriverFragment;
import com.quavinia.idpass.ui._4_reservation.driver.destination.DestinationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.detail.DetailsReservationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.detail.fiche.FicheReservationDIFragment;
import com.quavinia.idpass.ui._4_reservation.driver.notation.NotationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.ChoiceCreditCardActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.CryptoPaymentActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.DetailPaymentActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.ReservationPaymentActivity;
import com.quavinia.idpass.ui._4_reservation.driver.result.ResultActivity;
import com.quavinia.idpass.ui._4_reservation.driver.wait.WaitImmediateDepartureActivity;
import com.quavinia.idpass.ui.adapters.reservation.ReservationPagerAdapter;
import com.quavinia.idpass.ui.adapters.reservation.ReservationPath;
import com.quavinia.idpass.ui.components.buttons.FloatingButtonDigit;
import com.quavinia.idpass.ui.components.view.search.TabToggle;
import com.quavinia.idpass.ws.model.GoogleAddress;
import com.quavinia.idpass.ws.model.IdcabOrder;
import com.quavinia.idpass.ws.model.Location;
import com.quavinia.idpass.ws.model.MeetingInformations;
import com.quavinia.idpass.ws.model.StationRef;
import com.quavinia.idpass.ws.model.base.OrderDetails;
import com.quavinia.idpass.ws.model.inoutput.BookingPaymentInput;
import com.quavinia.idpass.ws.model.inoutput.FinalizationOutput;

import java.lang.reflect.Field;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Provider;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 27-36: driver booking, from the booking mode to the rating of the ride. */
@RunWith(RobolectricTestRunner.class)
public class DriverBookingJobsTest {

    /**
     * Latitude and longitude pairs, read as index 0 and index 1 by address() and place(); the
     * results test relies on this pick-up and drop-off being 6 minutes apart by car.
     */
    private static final double[] RIVOLI = {48.8556, 2.3560};
    private static final double[] INVALIDES = {48.8566, 2.3126};

    /**
     * Test backend shared with TestSupport; tests add promo codes, cards, content properties and a
     * clock to it before driving the screens.
     */
    private BackendServer backend;
    private IdPassApplication app;
    /**
     * Backend id of the connected profile, needed to attach saved cards to it with addCard.
     */
    private int userId;
    /**
     * Mobile number of the connected profile, copied into each quote and each finalization so the
     * backend sees the same user.
     */
    private String phone;

    /** A connected ID Pass profile: account created on the backend, SMS code, activation through the app's classes. */
    @Before
    public void connect() {
        // Each test reconnects a new account, so cards, orders and destination history never carry
        // over from one test to the next.
        backend = TestSupport.backend();
        app = (IdPassApplication) RuntimeEnvironment.getApplication();
        long n = System.nanoTime() % 100_000_000L;
        phone = String.format("06%08d", n);
        // The profile model handler comes from the app's component, so the account ends up active
        // in the same app instance the screens run in.
        userId = TestSupport.connect(component("profileModelHandler"), "Lea", "Martin", "t12." + n + "@example.com", phone);
        // The session sync the start runs: it stores the content properties the screens read.
        ((com.quavinia.idpass.interactor.FidSynchronizer) component("fidSynchronizer")).synchronize(app).blockingGet();
    }

    /**
     * Gets an object from the app's component by reading the generated DaggerAppComponent field of
     * that name as a Provider and calling get(); the name must match a field of the generated
     * class, and a missing one fails the test with an AssertionError.
     */
    @SuppressWarnings("unchecked")
    private <T> T component(String name) {
        try {
            // getDeclaredField finds private fields too, which is why setAccessible must follow
            // before the value can be read.
            Field f = DaggerAppComponent.class.getDeclaredField(name);
            f.setAccessible(true);
            return ((Provider<T>) f.get(app.getComponent())).get();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Builds an Android Address on the French locale with a single address line, as the booking
     * page expects for its pick-up extra.
     */
    private static Address address(String line, double[] ll) {
        Address a = new Address(Locale.FRANCE);
        a.setAddressLine(0, line);
        a.setLatitude(ll[0]);
        a.setLongitude(ll[1]);
        return a;
    }

    /**
     * Builds the address object the destination picker returns; the quote helpers read its meeting
     * informations to build the lookup's from and to.
     */
    private static GoogleAddress place(String label, double[] ll) {
        GoogleAddress g = new GoogleAddress();
        g.setLabel(label);
        Location l = new Location();
        l.setLat(ll[0]);
        l.setLon(ll[1]);
        g.setLocation(l);
        return g;
    }

    /** The booking screen on the driver page, its pick-up prefilled with this address. */
    private ReservationDriverFragment driverPage(Address from) {
        // The pick-up is nested in a bundle under EXTRA_VALUE, and that bundle is put on the
        // intent under the same key, next to the CHAUFFEUR path that opens the driver page.
        Bundle extra = new Bundle();
        extra.putParcelable("EXTRA_VALUE", from);
        Intent intent = new Intent(app, ReservationActivity.class).putExtra("PATH_KEY", ReservationPath.CHAUFFEUR)
                .putExtra("EXTRA_VALUE", extra);
        ReservationActivity activity = Robolectric.buildActivity(ReservationActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The fragment is fetched from the pager's adapter at the current item, so this cast only
        // holds if the CHAUFFEUR path lands on the driver page.
        return (ReservationDriverFragment) ((ReservationPagerAdapter) pager.getAdapter()).getFragmentAt(pager.getCurrentItem());
    }

    /** A quote from Rue de Rivoli to the Invalides through the app's booking lookup, with this promo code (or none). */
    private AvailabilityBookingInformations quote(DateTime when, String vehicle, String promo) {
        return quote(place("12 Rue de Rivoli, 75004 Paris", RIVOLI), when, vehicle, promo);
    }

    /**
     * Fixes the drop-off at the Invalides so only the pick-up varies; the no-driver test uses it
     * with a pick-up in Meaux.
     */
    private AvailabilityBookingInformations quote(GoogleAddress pickUp, DateTime when, String vehicle, String promo) {
        return quote(pickUp, place("129 Rue de Grenelle, 75007 Paris", INVALIDES), when, vehicle, promo);
    }

    /**
     * Sets the shared promo code before the lookup, so the price comes back already discounted:
     * with OFFERT100 at 100 % the free-quote test reads an amount of 0, and with null no code is
     * applied.
     */
    private AvailabilityBookingInformations quote(GoogleAddress pickUp, GoogleAddress dropOff, DateTime when, String vehicle, String promo) {
        EligibilityLookup lookup = component("eligibilityLookup");
        ((CodePromo) component("codePromo")).setCode(promo);
        MeetingInformations from = pickUp.getMeetingInformations();
        MeetingInformations to = dropOff.getMeetingInformations();
        // blockingGet waits on the lookup's single result, so the quote is complete before any
        // screen is built on it.
        AvailabilityBookingInformations info = lookup.getAvailabilityBookingInformations(app, from, to, when, vehicle).blockingGet();
        // Adds the lookup's own output to the output list, so a quote starts with one vehicle and
        // the results test can add a second one to it.
        info.addOutputs(info.getOutput());
        info.setPhoneNumber(phone);
        return info;
    }

    /**
     * Three hours ahead counts as booked ahead: such orders are CURRENT once paid, while orders
     * made for now wait for a driver instead.
     */
    private static DateTime later() {
        return DateTime.now().plusHours(3);
    }

    /**
     * Reads an order back from the backend through the app's lookup; tests use it to check a
     * status after a screen has acted, and finishedOrder calls it to read the order again before
     * and after moving the clock.
     */
    private IdcabOrder order(String ref) {
        EligibilityLookup lookup = component("eligibilityLookup");
        return lookup.getOrder(app, ref).blockingGet().getOrder();
    }

    /** Sets a content property on the backend and syncs it into the app, as the start does. */
    private void content(String name, String value) {
        // The backend value only reaches the screens after the synchronizer stores it in the app,
        // so both steps are needed before an activity is built.
        backend.setContent(name, value);
        ((com.quavinia.idpass.interactor.FidSynchronizer) component("fidSynchronizer")).synchronize(app).blockingGet();
    }

    /**
     * The quote travels under AVAILABILITY_BOOKING_INFORMATIONS_KEY, the same key the screens use
     * when they start one another.
     */
    private static Intent withInfo(Class<?> target, AvailabilityBookingInformations info) {
        return new Intent(RuntimeEnvironment.getApplication(), target).putExtra("AVAILABILITY_BOOKING_INFORMATIONS_KEY", info);
    }

    /**
     * Waits until the activity has started another one of the given class, or any class when
     * target is null, then takes that intent off the shadow's queue so a later call sees the next
     * one.
     */
    private static Intent awaitStarted(Activity activity, Class<?> target) {
        // Peeking first leaves the intent in place while waiting, so it is consumed only once it
        // matches.
        TestSupport.await(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && (target == null || target.getName().equals(next.getComponent().getClassName()));
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The code screen, once its keyboard's key stream is listened to (the subscription is made on a background thread). */
    private static CryptoPaymentActivity cryptoScreen(Intent intent) {
        // The code screen is built and set up on the given intent, which has to carry a quote with
        // a chosen card.
        CryptoPaymentActivity crypto = Robolectric.buildActivity(CryptoPaymentActivity.class, intent).setup().get();
        // Keys pressed before anything listens on the keyboard's private digitSubject would be
        // lost, so the wait lasts until that subject reports an observer.
        TestSupport.await(() -> {
            try {
                Field subject = com.quavinia.idpass.ui.components.keyboard.CryptoKeyboard.class.getDeclaredField("digitSubject");
                subject.setAccessible(true);
                return ((io.reactivex.subjects.Subject<?>) subject.get(crypto.findViewById(R.id.keyboard))).hasObservers();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        return crypto;
    }

    /** One key of the code keyboard; its value reaches the screen through the main looper. */
    private static void press(CryptoPaymentActivity crypto, View key) {
        // The tracker is the code typed so far; comparing it to its value before the click tells
        // when the key has come through the main looper.
        String before = crypto.getTracker();
        key.performClick();
        // Every key used by the tests changes the tracker, the delete key included, so this wait
        // always ends once the key is handled.
        TestSupport.await(() -> !crypto.getTracker().equals(before));
    }

    /**
     * Presses the floating button inside the digit container with this id, as a tap on that key
     * would.
     */
    private static void press(CryptoPaymentActivity crypto, int digitId) {
        press(crypto, ((FloatingButtonDigit) crypto.findViewById(digitId)).fab);
    }

    /** A promo code typed in the review's promo modal and applied. */
    private static void applyPromoCode(DetailPaymentActivity review, String code) {
        // Opens the promo modal by tapping the promo row of the sticky summary.
        click(review.findViewById(R.id.promo_code_sticky));
        // A condition that is true at once gives the wait helper a single pass, as elsewhere in
        // this file, before the newly shown modal is read.
        TestSupport.await(() -> true);
        // The modal is taken as the last dialog shown, so no other dialog may open between the tap
        // and this line.
        Dialog modal = ShadowDialog.getLatestDialog();
        ((EditText) modal.findViewById(R.id.edittext_promo_code)).setText(code);
        click(modal.findViewById(R.id.button_apply));
        // A valid code closes the modal, so waiting for it to hide also waits for the code to be
        // applied; the wrong-code test instead checks that the modal stays open.
        TestSupport.await(() -> !modal.isShowing());
    }

    /**
     * A click as the user makes it. ButterKnife's click listeners let one click through per frame, re-enabled by a
     * runnable posted on the clicked view; a click whose view leaves the screen never runs it, so it is re-enabled here.
     */
    private static void click(View view) {
        try {
            // The enabled flag is a static field, hence the null target in setBoolean below.
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // Reset before every click, so a view that left the screen after the previous click
            // cannot block this one.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // performClick returns true only when a click listener ran, so a view without one fails
        // the test here.
        assertTrue(view.performClick());
    }

    // ---------------------------------------------------------------- one test per job

    /** Job 27: the booking screen opens on the asked mode; the two pagers move together. */
    @Test
    public void bookingModeOpensOnTheAskedPage() {
        // The PARKING path opens the booking screen without any pick-up extra.
        Intent intent = new Intent(app, ReservationActivity.class).putExtra("PATH_KEY", ReservationPath.PARKING);
        ReservationActivity activity = Robolectric.buildActivity(ReservationActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        ViewPager header = activity.findViewById(R.id.view_pager_header);
        // Page 11 is where the PARKING path opens the content pager, and the header pager is
        // expected on the same index.
        assertEquals(11, pager.getCurrentItem());
        assertEquals(11, header.getCurrentItem());
        assertTrue(TestSupport.texts(activity.getWindow().getDecorView()).contains(ReservationPath.PARKING.getTitle()));
        // A swipe across the header, unlike a tap beside its centre, does not step the pages itself.
        float middle = header.getWidth() / 2f;
        // A touch pressed at the header's middle and released 300 pixels to the left, 10 ms later,
        // makes a swipe rather than a tap.
        header.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, middle, 10, 0));
        header.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, middle - 300, 10, 0));
        TestSupport.await(() -> true);
        // After the swipe the content pager must still be on page 11.
        assertEquals(11, pager.getCurrentItem());
        // Moving the content pager must move the header pager too, which the wait below checks,
        // and page 10 must hold the driver page.
        pager.setCurrentItem(10);
        TestSupport.await(() -> header.getCurrentItem() == 10);
        assertTrue(((ReservationPagerAdapter) pager.getAdapter()).getFragmentAt(10) instanceof ReservationDriverFragment);
    }

    /** Job 28: the destination picker lists the train stations; picking one returns it to the driver form. */
    @Test
    public void destinationPickerReturnsAStation() {
        // Request code 2222 opens the picker for the destination, whose search hint is the to
        // hint; with 1111 the picker shows the from hint instead.
        Intent intent = new Intent(app, DestinationActivity.class).putExtra("DRIVER_REQUEST_KEY", 2222);
        ActivityController<DestinationActivity> screen = Robolectric.buildActivity(DestinationActivity.class, intent).setup();
        DestinationActivity activity = screen.get();
        // The hint shows which end of the trip the picker is filling in.
        assertEquals(activity.getString(R.string.search_hint_to), ((EditText) activity.findViewById(R.id.search_input)).getHint().toString());
        ViewGroup trains = ((TabToggle) activity.findViewById(R.id.tab_train)).getListAddressLayout();
        TestSupport.await(() -> trains.getChildCount() > 0);
        // Left and come back to, the screen reloads the list without repeating its rows.
        int rows = trains.getChildCount();
        // Pausing and resuming reloads the station list; the fixed wait of 1.5 seconds gives the
        // reload time to finish before the rows are counted again.
        screen.pause().resume();
        long end = System.currentTimeMillis() + 1500;
        TestSupport.await(() -> System.currentTimeMillis() > end);
        assertEquals(rows, trains.getChildCount());
        // Tapping the first station closes the picker with RESULT_OK and the station under
        // STATION_REF_KEY.
        click(trains.getChildAt(0).findViewById(R.id.tab_content));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        StationRef station = result.getParcelableExtra("STATION_REF_KEY");
        assertNotNull(station.getName());

        // A driver page is built separately and given the picker's result under the same request
        // code, as the activity would pass it on.
        ReservationDriverFragment page = driverPage(address("12 Rue de Rivoli, 75004 Paris", RIVOLI));
        // Request code 2222 makes the page treat the result as the destination, so the station
        // must land in the to field.
        page.onActivityResult(2222, Activity.RESULT_OK, result);
        assertEquals(station.getId(), page.reservationDriverToView.getStationRef().getId());
    }

    /** Job 29: an eligible pick-up opens the form in "as soon as possible" mode with the driver's approach time. */
    @Test
    public void eligiblePickUpShowsTheApproachTime() {
        // Rue de Rivoli is inside the service zone, so the page should show the approach block
        // rather than the taxi call.
        ReservationDriverFragment page = driverPage(address("12 Rue de Rivoli, 75004 Paris", RIVOLI));
        View root = page.getView();
        TestSupport.await(() -> root.findViewById(R.id.reservation_approach).getVisibility() == View.VISIBLE
                && ((TextView) root.findViewById(R.id.time_approach)).getText().length() > 0);
        // The expected text is the plural resource formatted for a quantity of 10, matching the
        // approach time the backend gives for this pick-up.
        assertEquals(app.getResources().getQuantityString(R.plurals.approach_time_2, 10, 10),
                ((TextView) root.findViewById(R.id.time_approach)).getText().toString());
        // The banner that replaces the form outside the zones stays hidden for an eligible
        // pick-up.
        assertEquals(View.GONE, root.findViewById(R.id.information_g7).getVisibility());
        // An eligible pick-up defaults the when field to as soon as possible.
        assertTrue(page.reservationDriverWhenView.isAsSoon());
    }

    /** Job 30: outside the service zones the form gives way to the taxi call, which dials the content's number. */
    @Test
    public void notEligibleCallsTheTaxi() {
        // Without CALL_PHONE granted the call intent below would not be started.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Bordeaux lies outside the service zones, so eligibility fails for this pick-up.
        ReservationDriverFragment page = driverPage(address("20 Rue Sainte-Catherine, 33000 Bordeaux", new double[]{44.8405, -0.5737}));
        View root = page.getView();
        TestSupport.await(() -> root.findViewById(R.id.information_g7).getVisibility() == View.VISIBLE
                && app.getString(R.string.reservation_search_button_g7).equals(((TextView) root.findViewById(R.id.search_button)).getText().toString()));
        assertEquals(app.getString(R.string.reservation_search_button_g7), ((TextView) root.findViewById(R.id.search_button)).getText().toString());
        // With the form given way, the search button starts a call instead of a search.
        click(root.findViewById(R.id.search_container));
        Intent call = awaitStarted(page.getActivity(), null);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number comes from the content properties synced at connection.
        assertEquals("tel:0141276699", call.getDataString());
    }

    /** Job 31: with pick-up and destination chosen, the search prices each immediate vehicle and opens the results. */
    @Test
    public void searchOpensTheQuotes() {
        // A pick-up inside the zone; the wait below holds until eligibility has answered, since
        // searching before that gives no quotes.
        ReservationDriverFragment page = driverPage(address("12 Rue de Rivoli, 75004 Paris", RIVOLI));
        View root = page.getView();
        TestSupport.await(() -> root.findViewById(R.id.reservation_approach).getVisibility() == View.VISIBLE
                && ((TextView) root.findViewById(R.id.time_approach)).getText().length() > 0);
        // A place sent back under GOOGLE_ADDRESS_KEY with request code 2222 becomes the
        // destination.
        page.onActivityResult(2222, Activity.RESULT_OK,
                new Intent().putExtra("GOOGLE_ADDRESS_KEY", place("129 Rue de Grenelle, 75007 Paris", INVALIDES)));
        click(root.findViewById(R.id.search_container));
        Intent results = awaitStarted(page.getActivity(), ResultActivity.class);
        AvailabilityBookingInformations info = results.getParcelableExtra("AVAILABILITY_BOOKING_INFORMATIONS_KEY");
        List<String> types = new ArrayList<>();
        for (com.quavinia.idpass.ws.model.inoutput.AvailabilityBookingOutput o : info.getOutputs()) {
            types.add(o.getTrip().getVehicleType());
        }
        // Booked for now, only the immediate vehicles are priced: BERLINE and MOTO, two outputs,
        // and no VAN.
        assertEquals(2, types.size());
        assertTrue(types.contains("BERLINE") && types.contains("MOTO"));
        assertTrue(info.getInput().isEnabled());

        // Booked ahead (tomorrow), every vehicle is offered, the van too.
        click(page.reservationDriverWhenView.findViewById(R.id.container));
        // Tapping the when field opens the date and time dialog tagged DateTimeDialog; the wait
        // holds until the fragment manager has added it.
        TestSupport.await(() -> page.getFragmentManager().findFragmentByTag("DateTimeDialog") != null);
        android.support.v4.app.DialogFragment when = (android.support.v4.app.DialogFragment) page.getFragmentManager().findFragmentByTag("DateTimeDialog");
        // Tomorrow puts the booking well ahead of now, which brings the van among the offered
        // vehicles.
        DateTime tomorrow = DateTime.now().plusDays(1);
        for (android.support.v4.app.Fragment f : when.getChildFragmentManager().getFragments()) {
            // The date part of the dialog is a child fragment whose view is a DatePicker, found by
            // type among the dialog's children.
            if (f instanceof com.github.jjobes.slidedatetimepicker.DateFragment) {
                ((android.widget.DatePicker) f.getView()).updateDate(tomorrow.getYear(), tomorrow.getMonthOfYear() - 1, tomorrow.getDayOfMonth());
            }
        }
        // DatePicker months count from 0 while Joda months count from 1, hence the minus one above
        // (March is 3 in Joda and 2 in the picker); OK applies the date to the when field.
        click(when.getDialog().findViewById(R.id.okButton));
        click(root.findViewById(R.id.search_container));
        List<String> ahead = new ArrayList<>();
        for (com.quavinia.idpass.ws.model.inoutput.AvailabilityBookingOutput o : ((AvailabilityBookingInformations)
                awaitStarted(page.getActivity(), ResultActivity.class).getParcelableExtra("AVAILABILITY_BOOKING_INFORMATIONS_KEY")).getOutputs()) {
            ahead.add(o.getTrip().getVehicleType());
        }
        // Booked ahead the search prices three vehicles: BERLINE, VAN and MOTO.
        assertEquals(3, ahead.size());
        assertTrue(ahead.containsAll(java.util.Arrays.asList("BERLINE", "VAN", "MOTO")));
        // Coming back to the page shows the time that was picked.
        DateTime picked = page.reservationDriverWhenView.getDateTime();
        // restoreState is what the page runs when it is shown again; the picked time must survive
        // it unchanged.
        page.restoreState();
        assertEquals(picked, page.reservationDriverWhenView.getDateTime());
    }

    /** Job 32: the results show one page per vehicle with its price; booking one opens the payment review with that quote. */
    @Test
    public void resultsPickAVehicle() {
        // Two quotes for the same trip, one per vehicle, each made through the app's lookup.
        AvailabilityBookingInformations info = quote(later(), "BERLINE", null);
        AvailabilityBookingInformations van = quote(later(), "VAN", null);
        // The BERLINE quote already lists its own output, so adding the van's gives two outputs
        // and two pages.
        info.addOutputs(van.getOutput());
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, withInfo(ResultActivity.class, info)).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The results pager has one page per output.
        assertEquals(2, pager.getAdapter().getCount());
        // A one-element array lets the map callback hand the map out of the lambda.
        com.google.android.gms.maps.GoogleMap[] map = new com.google.android.gms.maps.GoogleMap[1];
        ((com.google.android.gms.maps.SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.google_map_view))
                .getMapAsync(m -> map[0] = m);
        // The map is ready once its callback ran and the route is drawn as a polyline.
        TestSupport.await(() -> map[0] != null && !map[0].getPolylines().isEmpty());
        View vanPage = null;
        // The van page is found by its vehicle name text among the pager's attached pages; with
        // two pages both stay attached.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (TestSupport.texts(pager.getChildAt(i)).contains(activity.getString(R.string.name_van))) {
                vanPage = pager.getChildAt(i);
            }
        }
        // The van page shows the van's amount formatted as euros by the same MoneyUnit conversion
        // the screens use.
        assertTrue(TestSupport.texts(vanPage).contains(
                com.quavinia.idpass.utils.MoneyUnit.EUROS.getAmountFromInteger(van.getOutput().getTrip().getAmount())));
        // Rue de Rivoli to the Invalides: 3.3 km through Paris, 6 minutes.
        assertTrue(TestSupport.texts(vanPage).toString(), TestSupport.texts(vanPage).contains(activity.getString(R.string.time, "6")));
        // Booking from a page starts the payment review with that page's quote as the chosen
        // output.
        click(vanPage.findViewById(R.id.reservation_button));
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailPaymentActivity.class.getName(), review.getComponent().getClassName());
        AvailabilityBookingInformations picked = review.getParcelableExtra("AVAILABILITY_BOOKING_INFORMATIONS_KEY");
        assertEquals("VAN", picked.getOutput().getTrip().getVehicleType());
    }

    /** Job 33: a free quote (promo code of 100 %) is finalized from the review and opens the order's details. */
    @Test
    public void freeQuoteIsFinalizedFromTheReview() {
        // A promo code of 100 % makes the quote free, so no card is needed to finalize it.
        backend.addPromoCode("OFFERT100", 100);
        AvailabilityBookingInformations info = quote(later(), "BERLINE", "OFFERT100");
        // The code set before the lookup already brings the amount down to 0.
        assertEquals(0, (int) info.getOutput().getTrip().getAmount());
        DetailPaymentActivity activity = Robolectric.buildActivity(DetailPaymentActivity.class, withInfo(DetailPaymentActivity.class, info)).setup().get();
        // With nothing to pay the card row is hidden, and the wait holds until the review has
        // applied that.
        TestSupport.await(() -> activity.findViewById(R.id.my_credit_card).getVisibility() == View.GONE);
        click(activity.findViewById(R.id.button_payment));
        Intent details = awaitStarted(activity, DetailsReservationActivity.class);
        IdcabOrder booked = details.getParcelableExtra("GET_IDCAB_ORDER_KEY");
        assertEquals(OrderDetails.OrderStatus.CURRENT, booked.getStatus());
        // The status is read again from the backend, not only from the intent, to check that the
        // order was really finalized.
        assertEquals(OrderDetails.OrderStatus.CURRENT, order(booked.getRefOrder()).getStatus());
    }

    /** Job 33: with a saved card the review asks for its code on the crypto keyboard, then waits for the immediate driver. */
    @Test
    public void savedCardIsPaidWithItsCode() {
        // A saved card makes the review ask for its code on the code screen rather than for a new
        // card.
        backend.addCard(userId, "VISA", "4242", "12/30");
        // Booked for now, the order is immediate, so paying leads to the waiting screen instead of
        // the details.
        AvailabilityBookingInformations info = quote(DateTime.now(), "BERLINE", null);
        DetailPaymentActivity review = Robolectric.buildActivity(DetailPaymentActivity.class, withInfo(DetailPaymentActivity.class, info)).setup().get();
        TestSupport.await(() -> true);
        // The card shows masked with its last four digits through the hide_number_credit_card
        // format.
        assertTrue(TestSupport.texts(review.getWindow().getDecorView()).toString(),
                TestSupport.texts(review.getWindow().getDecorView()).contains(review.getString(R.string.hide_number_credit_card, "4242")));
        click(review.findViewById(R.id.button_payment));
        Intent cryptoIntent = awaitStarted(review, CryptoPaymentActivity.class);

        CryptoPaymentActivity crypto = cryptoScreen(cryptoIntent);
        // Three digits make a full code; after the third one the screen finalizes the order by
        // itself.
        press(crypto, R.id.container_button_1);
        press(crypto, R.id.container_button_2);
        press(crypto, R.id.container_button_3);
        // An immediate order waits for a driver, so the code screen opens the waiting screen with
        // the finalization output.
        Intent wait = awaitStarted(crypto, WaitImmediateDepartureActivity.class);
        FinalizationOutput finalization = wait.getParcelableExtra("FINALIZATION_OUTPUT_KEY");
        // Until a driver takes it, the backend keeps the immediate order WAITING.
        assertEquals(OrderDetails.OrderStatus.WAITING, order(finalization.getOrder().getRefOrder()).getStatus());
    }

    /** Job 33: without a saved card, a new card is typed (number, code, MM/YY, saved) and the order booked. */
    @Test
    public void newCardPaysTheOrder() {
        // No card has been added for this user, so paying has to go through the new card form.
        AvailabilityBookingInformations info = quote(later(), "BERLINE", null);
        DetailPaymentActivity review = Robolectric.buildActivity(DetailPaymentActivity.class, withInfo(DetailPaymentActivity.class, info)).setup().get();
        TestSupport.await(() -> true);
        click(review.findViewById(R.id.button_payment));
        Intent payIntent = awaitStarted(review, ReservationPaymentActivity.class);

        // The card form opens on the intent the review started, so it carries the same quote.
        ReservationPaymentActivity pay = Robolectric.buildActivity(ReservationPaymentActivity.class, payIntent).setup().get();
        ((EditText) pay.findViewById(R.id.credit_card_edit_text)).setText("4242424242424242");
        ((EditText) pay.findViewById(R.id.cryptogramme_icon)).setText("123");
        ((EditText) pay.findViewById(R.id.card_date_edit_text)).setText("12/30");
        ((android.widget.CheckBox) pay.findViewById(R.id.checkbox_text)).setChecked(true);
        // The number, three-digit code and MM/YY date are typed and the save box is ticked before
        // validating, so the card is both charged and kept.
        click(pay.findViewById(R.id.validate));
        Intent details = awaitStarted(pay, DetailsReservationActivity.class);
        IdcabOrder booked = details.getParcelableExtra("GET_IDCAB_ORDER_KEY");
        // A booking made ahead is CURRENT once paid, and the next quote lists the saved card among
        // its payment informations, one card in all.
        assertEquals(OrderDetails.OrderStatus.CURRENT, order(booked.getRefOrder()).getStatus());
        // The saved card comes back with the next quote.
        assertEquals(1, quote(later(), "BERLINE", null).getOutput().getPaymentInformations().size());
    }

    /** Job 33: the card chooser lists the saved cards and hands the picked one back to the review. */
    @Test
    public void cardChooserReturnsTheCard() {
        // Two saved cards, so the chooser has a list and picking the second one differs from the
        // default.
        backend.addCard(userId, "VISA", "4242", "12/30");
        backend.addCard(userId, "MASTERCARD", "4444", "11/29");
        AvailabilityBookingInformations info = quote(later(), "BERLINE", null);
        DetailPaymentActivity review = Robolectric.buildActivity(DetailPaymentActivity.class, withInfo(DetailPaymentActivity.class, info)).setup().get();
        // Tapping the card row starts the chooser on an intent that the review later gets back as
        // a result.
        click(review.findViewById(R.id.my_credit_card));
        Intent chooserIntent = shadowOf(review).getNextStartedActivity();
        assertEquals(ChoiceCreditCardActivity.class.getName(), chooserIntent.getComponent().getClassName());

        ChoiceCreditCardActivity chooser = Robolectric.buildActivity(ChoiceCreditCardActivity.class, chooserIntent).setup().get();
        android.support.v7.widget.RecyclerView list = chooser.findViewById(R.id.credit_card_list);
        // Robolectric does not lay the list out by itself; measuring and laying it out creates the
        // item views that are clicked below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 1 is the second card, the one ending in 4444.
        click(list.getChildAt(1));
        assertTrue(chooser.isFinishing());
        // The chooser's result is handed back to the review by hand, as the system would after the
        // chooser finishes.
        shadowOf(review).receiveResult(chooserIntent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertTrue(TestSupport.texts(review.getWindow().getDecorView()).contains(review.getString(R.string.hide_number_credit_card, "4444")));
        // A promo code applied afterwards keeps the chosen card.
        applyPromoCode(review, "IDPASS20");
        assertTrue(TestSupport.texts(review.getWindow().getDecorView()).contains(review.getString(R.string.hide_number_credit_card, "4444")));
        // Paying goes on with the chosen card, not the first one.
        click(review.findViewById(R.id.button_payment));
        // The quote passed on to the code screen must carry the chosen card.
        AvailabilityBookingInformations paid = awaitStarted(review, CryptoPaymentActivity.class).getParcelableExtra("AVAILABILITY_BOOKING_INFORMATIONS_KEY");
        // Serialized with Gson, the payment request names the chosen card by its last four digits,
        // written as a number and not as a string.
        assertTrue(new com.google.gson.Gson().toJson(new BookingPaymentInput(paid, "123")).contains("\"truncatedCardNumber\":4444"));
    }

    /** Job 33: a promo code typed on the review is applied to the quote and lowers the price. */
    @Test
    public void promoCodeLowersThePrice() {
        AvailabilityBookingInformations info = quote(later(), "BERLINE", null);
        // Full price in the integer unit MoneyUnit converts to euros.
        int full = info.getOutput().getTrip().getAmount();
        DetailPaymentActivity review = Robolectric.buildActivity(DetailPaymentActivity.class, withInfo(DetailPaymentActivity.class, info)).setup().get();
        applyPromoCode(review, "IDPASS20");
        assertEquals("IDPASS20", ((TextView) review.findViewById(R.id.promo_code_sticky)).getText().toString());
        String price = ((TextView) review.findViewById(R.id.price_reservation_sticky)).getText().toString();
        // IDPASS20 takes off 20 % with integer division: a full price of 2599 gives 2599 * 20 /
        // 100 = 519 off, so 2080 is shown.
        assertEquals(com.quavinia.idpass.utils.MoneyUnit.EUROS.getAmountFromInteger(full - full * 20 / 100), price);
    }

    /** A free immediate order, paid through the app's payment repository. */
    private FinalizationOutput immediateOrder() {
        return immediateOrder(place("12 Rue de Rivoli, 75004 Paris", RIVOLI));
    }

    private FinalizationOutput immediateOrder(GoogleAddress pickUp) {
        // Free and booked for now, the order needs no card code and goes straight to waiting for a
        // driver.
        backend.addPromoCode("OFFERT100", 100);
        AvailabilityBookingInformations info = quote(pickUp, DateTime.now(), "BERLINE", "OFFERT100");
        BookingRepository payments = component("bookingRepository");
        // The booking repository finalizes the quote the way the review does, with no card code
        // since nothing is charged.
        return payments.finalizeBooking(app, info, null, phone).blockingGet();
    }

    /** Job 34: the waiting screen polls the order until a driver takes it, then opens its details in DI mode. */
    @Test
    public void waitingScreenOpensTheOrderOnceTaken() {
        // A one-second poll lets the waiting screen see the taken order within the test's wait;
        // the finally block sets it back to 5 even when an assertion fails.
        content("idcab.getorder.frequency.seconds", "1");
        try {
            // A free order booked for now, so it waits for a driver after finalization.
            FinalizationOutput finalization = immediateOrder();
            Intent intent = new Intent(app, WaitImmediateDepartureActivity.class).putExtra("FINALIZATION_OUTPUT_KEY", finalization);
            WaitImmediateDepartureActivity activity = Robolectric.buildActivity(WaitImmediateDepartureActivity.class, intent).setup().get();
            Intent details = awaitStarted(activity, DetailsReservationActivity.class);
            // The waiting screen opens the details in DI mode, flagged by GET_IDCAB_ORDER_DI_KEY,
            // and closes itself.
            assertTrue(details.getBooleanExtra("GET_IDCAB_ORDER_DI_KEY", false));
            assertTrue(activity.isFinishing());
        } finally {
            content("idcab.getorder.frequency.seconds", "5");
        }
    }

    /** Job 35: an order booked ahead shows its number and is cancelled from its details. */
    @Test
    public void detailsShowAndCancelTheOrder() {
        // A free order three hours ahead, booked without any screen.
        backend.addPromoCode("OFFERT100", 100);
        AvailabilityBookingInformations info = quote(later(), "BERLINE", "OFFERT100");
        BookingRepository payments = component("bookingRepository");
        // getOrderAfterBooking returns the order itself rather than a finalization output, which
        // the details screen takes directly.
        IdcabOrder booked = payments.getOrderAfterBooking(app, info, null, phone).blockingGet().getOrder();
        // The driver follow-up polls every second during this test and is set back to 10 right
        // after the wait.
        content("idcab.FrequenceSuiviDriver.seconds", "1");
        DetailsReservationActivity activity = Robolectric.buildActivity(DetailsReservationActivity.class,
                DetailsReservationActivity.newIntent(app, booked, false, true)).setup().get();
        // Three hours ahead no driver is on his way yet: the booking sheet stays, with its cancel button.
        long polled = System.currentTimeMillis() + 2500;
        TestSupport.await(() -> System.currentTimeMillis() > polled);
        content("idcab.FrequenceSuiviDriver.seconds", "10");
        // Three hours ahead, no driver approaches, so the container still holds the DA sheet.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof com.quavinia.idpass.ui._4_reservation.driver.detail.fiche.FicheReservationDAFragment);
        assertEquals(activity.getString(R.string.number_order, booked.getRefOrder()),
                ((TextView) activity.findViewById(R.id.number_order)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.back_btn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ok_button).getVisibility());
        // The bottom button on the DA sheet asks for confirmation before cancelling.
        click(activity.findViewById(R.id.button_details_reservation_bottom));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming cancels the order on the backend and goes home.
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        awaitStarted(activity, HomeActivity.class);
        assertEquals(OrderDetails.OrderStatus.CANCELLED, order(booked.getRefOrder()).getStatus());
    }

    /** A ride taken and finished: an immediate order paid with a saved card, taken by a driver, then the backend's clock past its end. */
    private IdcabOrder finishedOrder() {
        // The ride is paid with this saved card, whose code is 123.
        backend.addCard(userId, "VISA", "4242", "12/30");
        BookingRepository payments = component("bookingRepository");
        // Booked for now, the order waits for a driver after finalization.
        String ref = payments.finalizeBooking(app, quote(DateTime.now(), "BERLINE", null), "123", phone).blockingGet().getOrder().getRefOrder();
        // The order is read twice before the clock moves, as approachingDriverSwitchesToTracking
        // does before it expects the order CURRENT.
        order(ref);
        order(ref);
        // With its clock three hours ahead, the backend reads the ride as ended, and the read
        // inside the try returns it finished.
        backend.setClock(Clock.offset(Clock.systemUTC(), Duration.ofHours(3)));
        try {
            return order(ref);
        } finally {
            // Reset in finally, so later backend calls in the same test run on real time.
            backend.setClock(Clock.systemUTC());
        }
    }

    /** The rating screen, once its star question came with POST partner/markPartner. */
    private NotationActivity notationScreen(IdcabOrder finished) throws Exception {
        // The rating screen opens on the finished order through its own createIntent.
        NotationActivity activity = Robolectric.buildActivity(NotationActivity.class, NotationActivity.createIntent(app, finished)).setup().get();
        // selectedQuestion is private; it is set once the star question has been loaded, and only
        // then do the stars react.
        Field question = NotationActivity.class.getDeclaredField("selectedQuestion");
        question.setAccessible(true);
        // Stars set before the question has arrived would be lost, so the wait holds until
        // selectedQuestion is no longer null.
        TestSupport.await(() -> {
            try {
                return question.get(activity) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return activity;
    }

    /** Job 36: a finished ride is rated once; the invoice link opens a mail. */
    @Test
    public void finishedRideIsRated() throws Exception {
        // A ride finished on the backend with no promo code.
        IdcabOrder finished = finishedOrder();
        String ref = finished.getRefOrder();
        assertEquals(OrderDetails.OrderStatus.FINISHED, finished.getStatus());
        NotationActivity activity = notationScreen(finished);
        // No promo code: the price alone, no promo line.
        List<String> texts = TestSupport.texts(activity.getWindow().getDecorView());
        // With no promo code the summary shows no line starting with Code promo.
        assertTrue(texts.toString(), texts.stream().noneMatch(t -> t.startsWith("Code promo")));
        ((RatingBar) activity.findViewById(R.id.rating_bar_first_time)).setRating(3f);
        // Setting three stars sends the rating, and the rated section appears; the backend then
        // marks the order as rated.
        TestSupport.await(() -> activity.findViewById(R.id.notation_course).getVisibility() == View.VISIBLE);
        assertTrue(order(ref).getMarked());

        // The invoice link opens a mail intent; any started activity is accepted, and its action
        // is checked below.
        click(activity.findViewById(R.id.download_bill));
        Intent mail = awaitStarted(activity, null);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail goes to the profile's own address, which starts with t12. as built in connect.
        assertTrue(mail.getDataString().startsWith("mailto:t12."));

        // Rated once: opened again, the ride shows its rating, read only.
        NotationActivity again = Robolectric.buildActivity(NotationActivity.class, NotationActivity.createIntent(app, order(ref))).setup().get();
        // Opened again on the order read back from the backend, the first-time rating part is
        // hidden and the read-only bar shows the 3 stars given.
        assertEquals(View.GONE, again.findViewById(R.id.notation_course_first_time).getVisibility());
        assertEquals(3f, ((RatingBar) again.findViewById(R.id.rating_bar)).getRating(), 0f);
    }

    // ---------------------------------------------------------------- rules and error paths

    /** Job 28: the search starts from three characters, on the train stations and airports; fewer keep the favourites. */
    @Test
    public void destinationSearchStartsFromThreeCharacters() {
        // Request code 1111 opens the picker for the pick-up, hence the from hint.
        Intent intent = new Intent(app, DestinationActivity.class).putExtra("DRIVER_REQUEST_KEY", 1111);
        DestinationActivity activity = Robolectric.buildActivity(DestinationActivity.class, intent).setup().get();
        EditText search = activity.findViewById(R.id.search_input);
        assertEquals(activity.getString(R.string.search_hint_from), search.getHint().toString());
        // Two characters keep the favourites tabs, the train tab among them.
        search.setText("Ly");
        TestSupport.await(() -> true);
        assertNotNull(activity.findViewById(R.id.tab_train));
        // From three characters the tabs give way to search results, which the wait requires
        // before it ends.
        search.setText("Lyon");
        TestSupport.await(() -> activity.findViewById(R.id.tab_train) == null
                && TestSupport.texts(activity.getWindow().getDecorView()).contains("Lyon Part-Dieu"));
        // Clearing the field brings the favourites tabs back.
        click(activity.findViewById(R.id.clear_button));
        TestSupport.await(() -> true);
        assertEquals("", search.getText().toString());
        assertNotNull(activity.findViewById(R.id.tab_train));
    }

    /** Job 29: a pick-up address without a street number brings the WAR1003 warning on the pick-up row. */
    @Test
    public void pickUpWithoutStreetNumberIsWarned() {
        // Same place as the eligible tests but without the street number.
        ReservationDriverFragment page = driverPage(address("Rue de Rivoli, 75004 Paris", RIVOLI));
        View root = page.getView();
        // The warning is read from the error text of the pick-up row.
        TextView error = page.reservationDriverFromView.findViewById(R.id.error);
        TestSupport.await(() -> root.findViewById(R.id.reservation_approach).getVisibility() == View.VISIBLE
                && error.getVisibility() == View.VISIBLE && error.getText().length() > 0);
        assertEquals(View.VISIBLE, error.getVisibility());
        // The warning shown is the WAR1003 resource string.
        assertEquals(app.getString(R.string.WAR1003_IDCAB_DR_NUM_RUE_MANQUANT), error.getText().toString());
    }

    /** Job 31: the search needs a destination other than the pick-up; nothing is sent otherwise. */
    @Test
    public void searchNeedsADistinctDestination() {
        // An eligible pick-up and no destination yet.
        ReservationDriverFragment page = driverPage(address("12 Rue de Rivoli, 75004 Paris", RIVOLI));
        View root = page.getView();
        TestSupport.await(() -> root.findViewById(R.id.reservation_approach).getVisibility() == View.VISIBLE
                && ((TextView) root.findViewById(R.id.time_approach)).getText().length() > 0);
        TextView toError = page.reservationDriverToView.findViewById(R.id.error);
        // The first search has no destination, so the destination row shows the
        // missing-destination error.
        click(root.findViewById(R.id.search_container));
        assertEquals(app.getString(R.string.reservation_search_to_error), toError.getText().toString());
        // A destination equal to the pick-up is then given as the result for request code 2222.
        page.onActivityResult(2222, Activity.RESULT_OK,
                new Intent().putExtra("GOOGLE_ADDRESS_KEY", place("12 Rue de Rivoli, 75004 Paris", RIVOLI)));
        click(root.findViewById(R.id.search_container));
        // The second search is refused with the from-and-to-equal error instead.
        assertEquals(app.getString(R.string.reservation_search_from_to_equal), toError.getText().toString());
        TestSupport.await(() -> true);
        // Neither search started the results screen.
        assertEquals(null, shadowOf(page.getActivity()).getNextStartedActivity());
    }

    /** Job 33: the review refuses an empty phone number and sends nothing. */
    @Test
    public void reviewRefusesAnEmptyPhoneNumber() {
        AvailabilityBookingInformations info = quote(later(), "BERLINE", null);
        DetailPaymentActivity review = Robolectric.buildActivity(DetailPaymentActivity.class, withInfo(DetailPaymentActivity.class, info)).setup().get();
        TestSupport.await(() -> true);
        ((EditText) review.findViewById(R.id.edittext_phone_number)).setText("");
        // The number field is emptied before paying, so the review has no phone number to send.
        click(review.findViewById(R.id.button_payment));
        assertEquals(View.VISIBLE, review.findViewById(R.id.error_phone_number).getVisibility());
        assertEquals(null, shadowOf(review).getNextStartedActivity());
        // The quote already has an order reference, and the backend keeps that order PENDING
        // because nothing was sent.
        assertEquals(OrderDetails.OrderStatus.PENDING, order(info.getOutput().getRefOrder()).getStatus());
    }

    /** Job 33: the code keyboard's delete key takes back the last digit; a wrong promo code is shown and keeps the modal open. */
    @Test
    public void cryptoDeleteAndWrongPromoCode() {
        // One saved card, which becomes the current card of the quote below.
        backend.addCard(userId, "VISA", "4242", "12/30");
        AvailabilityBookingInformations info = quote(later(), "BERLINE", null);
        // The code screen is opened directly, without the review, so the card the review would
        // have chosen is set on the quote here.
        info.setCurrentCard(info.getOutput().getPaymentInformations().get(0));
        CryptoPaymentActivity crypto = cryptoScreen(withInfo(CryptoPaymentActivity.class, info));
        // 4 then 5 make the tracker 45, and delete takes it back to 4.
        press(crypto, R.id.container_button_4);
        press(crypto, R.id.container_button_5);
        press(crypto, crypto.findViewById(R.id.fab_delete));
        // Delete removes only the last digit.
        assertEquals("4", crypto.getTracker());
        // 7 and 8 complete the code 478, three digits, which finalizes the order.
        press(crypto, R.id.container_button_7);
        press(crypto, R.id.container_button_8);
        // Booked ahead, the paid order opens its details with status CURRENT.
        Intent details = awaitStarted(crypto, DetailsReservationActivity.class);
        assertEquals(OrderDetails.OrderStatus.CURRENT,
                ((IdcabOrder) details.getParcelableExtra("GET_IDCAB_ORDER_KEY")).getStatus());

        AvailabilityBookingInformations next = quote(later(), "BERLINE", null);
        DetailPaymentActivity review = Robolectric.buildActivity(DetailPaymentActivity.class, withInfo(DetailPaymentActivity.class, next)).setup().get();
        // A second review on a fresh quote, with its promo modal opened by hand rather than
        // through applyPromoCode, which waits for the modal to close.
        click(review.findViewById(R.id.promo_code_sticky));
        TestSupport.await(() -> true);
        Dialog modal = ShadowDialog.getLatestDialog();
        ((EditText) modal.findViewById(R.id.edittext_promo_code)).setText("FAUX");
        // FAUX is an unknown code, so the modal stays open and shows an error on the code field.
        click(modal.findViewById(R.id.button_apply));
        android.support.design.widget.TextInputLayout field = modal.findViewById(R.id.edittext_promo_code_container);
        // The error is set once the backend has refused the code.
        TestSupport.await(() -> field.getError() != null);
        assertTrue(modal.isShowing());
    }

    /** Job 34: cancelling while waiting cancels the order on the backend and goes home. */
    @Test
    public void waitingScreenCancels() {
        // An immediate order waits for a driver, so the waiting screen stays on it.
        FinalizationOutput finalization = immediateOrder();
        Intent intent = new Intent(app, WaitImmediateDepartureActivity.class).putExtra("FINALIZATION_OUTPUT_KEY", finalization);
        WaitImmediateDepartureActivity activity = Robolectric.buildActivity(WaitImmediateDepartureActivity.class, intent).setup().get();
        // The back key does not leave the waiting screen; leaving goes through the cancel button.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Cancel cancels the order on the backend and goes home.
        click(activity.findViewById(R.id.cancel));
        awaitStarted(activity, HomeActivity.class);
        // The backend status is read again to check the cancellation went through.
        assertEquals(OrderDetails.OrderStatus.CANCELLED, order(finalization.getOrder().getRefOrder()).getStatus());
    }

    /** Job 35: an order whose driver is approaching switches from the DA sheet to the driver's DI sheet, which calls the driver. */
    @Test
    public void approachingDriverSwitchesToTracking() {
        // Location is needed to follow the driver, and CALL_PHONE to start the call to the driver.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        // The driver follow-up polls every second during the test; the finally block sets it back
        // to 10.
        content("idcab.FrequenceSuiviDriver.seconds", "1");
        try {
            FinalizationOutput finalization = immediateOrder();
            String ref = finalization.getOrder().getRefOrder();
            // Two reads of the order, after which it is expected CURRENT.
            order(ref);
            IdcabOrder taken = order(ref);
            assertEquals(OrderDetails.OrderStatus.CURRENT, taken.getStatus());
            // The screen is only created, not started, so it is not shown yet.
            ActivityController<DetailsReservationActivity> screen = Robolectric.buildActivity(DetailsReservationActivity.class,
                    DetailsReservationActivity.newIntent(app, taken, false, false)).create();
            DetailsReservationActivity activity = screen.get();
            // Not shown yet (or no longer), the screen does not follow the driver; once shown, it does.
            long end = System.currentTimeMillis() + 4000;
            // Four seconds of follow-up while not shown must leave the DA sheet in place.
            TestSupport.await(() -> System.currentTimeMillis() > end);
            assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FicheReservationDIFragment);
            // Once started, resumed and visible, the follow-up switches the container to the DI
            // sheet.
            screen.start().postCreate(null).resume().visible();
            TestSupport.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FicheReservationDIFragment);
            // The DI sheet follows the driver: vehicle and plate, then the call button dials the driver.
            TextView plate = activity.findViewById(R.id.number_plate);
            TestSupport.await(() -> plate.getText().length() > 0);
            // The approach estimate is the time_approach format filled with 6, the minutes from
            // Rue de Rivoli.
            assertEquals(activity.getString(R.string.driver_approach_estimate, "6"), ((TextView) activity.findViewById(R.id.time)).getText().toString());
            click(activity.findViewById(R.id.call_driver));
            Intent call = awaitStarted(activity, null);
            assertEquals(Intent.ACTION_CALL, call.getAction());
            // Only the tel: scheme is checked, since the driver's number is not fixed here.
            assertTrue(call.getDataString(), call.getDataString().startsWith("tel:"));
        } finally {
            // Set back to 10 even when the test fails.
            content("idcab.FrequenceSuiviDriver.seconds", "10");
        }
    }

    /** Job 34: when no driver takes an immediate order (beyond the drivers' reach), the waiting screen says so and goes home. */
    @Test
    public void waitingScreenReportsNoDriver() {
        // A one-second poll so the failure is seen within the test's wait; the finally block sets
        // it back to 5.
        content("idcab.getorder.frequency.seconds", "1");
        try {
            // Meaux is beyond the drivers' reach, so no driver takes this free immediate order.
            FinalizationOutput finalization = immediateOrder(place("1 Rue du Grand Cerf, 77100 Meaux", new double[]{48.9601, 2.8788}));
            Intent intent = new Intent(app, WaitImmediateDepartureActivity.class).putExtra("FINALIZATION_OUTPUT_KEY", finalization);
            ActivityController<WaitImmediateDepartureActivity> screen = Robolectric.buildActivity(WaitImmediateDepartureActivity.class, intent).setup();
            WaitImmediateDepartureActivity activity = screen.get();
            // The screen reports the failure in a dialog, and the wait holds until it is showing.
            TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // Left and come back to, the screen shows no second dialog.
            Dialog first = ShadowDialog.getLatestDialog();
            // Pausing and resuming, then waiting 2.5 seconds with polls every second, must not
            // bring a second dialog.
            screen.pause().resume();
            long end = System.currentTimeMillis() + 2500;
            TestSupport.await(() -> System.currentTimeMillis() > end);
            // assertSame checks it is the very same dialog object.
            assertSame(first, ShadowDialog.getLatestDialog());
            // Confirming the dialog closes the screen and goes home.
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
            TestSupport.await(activity::isFinishing);
            assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The backend marks the untaken order FAILURE.
            assertEquals(OrderDetails.OrderStatus.FAILURE, order(finalization.getOrder().getRefOrder()).getStatus());
        } finally {
            // Set back to 5 even when the test fails.
            content("idcab.getorder.frequency.seconds", "5");
        }
    }

    /** Job 36: a low rating (two stars or less) offers to contact the driver service. */
    @Test
    public void lowRatingOffersTheContact() throws Exception {
        // A finished ride with its rating question loaded.
        NotationActivity activity = notationScreen(finishedOrder());
        ((RatingBar) activity.findViewById(R.id.rating_bar_first_time)).setRating(1f);
        // One star, two or less, sends the rating and also opens the contact dialog.
        TestSupport.await(() -> activity.findViewById(R.id.notation_course).getVisibility() == View.VISIBLE
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        List<String> texts = TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The dialog offers to contact the service and to file a complaint, both read from the
        // dialog's own window.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.popup_contact_service_idcab)));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.do_reclamation)));
    }

    /** Job 28: the picker's history keeps at most five past destinations. */
    @Test
    public void destinationHistoryKeepsFive() {
        // Free orders let the test book six rides without any card.
        backend.addPromoCode("OFFERT100", 100);
        BookingRepository payments = component("bookingRepository");
        for (int i = 1; i <= 6; i++) {
            // Six destinations along Rue de Rennes, each 0.001 degree of latitude apart: i = 1
            // gives 48.849 and i = 6 gives 48.844, so no two are equal.
            GoogleAddress to = place(i + " Rue de Rennes, 75006 Paris", new double[]{48.8500 - i * 0.001, 2.3300});
            // Each finalized order adds its destination to the user's history on the backend.
            payments.finalizeBooking(app, quote(place("12 Rue de Rivoli, 75004 Paris", RIVOLI), to, later(), "BERLINE", "OFFERT100"),
                    null, phone).blockingGet();
        }
        Intent intent = new Intent(app, DestinationActivity.class).putExtra("DRIVER_REQUEST_KEY", 2222);
        DestinationActivity activity = Robolectric.buildActivity(DestinationActivity.class, intent).setup().get();
        // The history tab lists past destinations.
        ViewGroup history = ((TabToggle) activity.findViewById(R.id.tab_history)).getListAddressLayout();
        TestSupport.await(() -> history.getChildCount() > 0);
        // Six destinations were booked, and the history shows five of them.
        assertEquals(5, history.getChildCount());
    }
}
