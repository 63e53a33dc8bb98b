/*
 * Robolectric tests that launch HomeActivity against a local backend and check the timeline, map,
 * drawer, modals and the screens opened from them. The @Before method creates and connects a fresh
 * profile, loads the device content, clears the first-run flag and grants location, so every test
 * starts signed in on a ready home screen. call() seeds or reads backend state over HTTP with that
 * user's session headers, while started(), modal() and map() poll through TestSupport.await until
 * the app has started an activity, shown a dialog or handed over its map. PhoneCalendar stands in
 * for the calendar provider and ParisGeocoder shadows Geocoder with one fixed address.
 */
package com.quavinia.idpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.model.reservation.MyLocationAddress;
import com.quavinia.idpass.ui._3_home.HomeActivity;
import com.quavinia.idpass.ui._3_home._1_account.ModalAccountFragment;
import com.quavinia.idpass.ui._3_home._2_favorite.FavoriteNameFragment;
import com.quavinia.idpass.ui._3_home._2_favorite.ModalFavoriteAddressFragment;
import com.quavinia.idpass.ui._3_home._3_orders.ModalListOrdersFragment;
import com.quavinia.idpass.ui._3_home._4_parameters.ModalParametersFragment;
import com.quavinia.idpass.ui._3_home.contact.ContactDialogFragment;
import com.quavinia.idpass.ui._3_home.faq.FaqDialogFragment;
import com.quavinia.idpass.ui._4_reservation.ReservationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.destination.DestinationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.detail.DetailsReservationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.notation.NotationActivity;
import com.quavinia.idpass.ui._4_reservation.ector.recap.EctorRecapReservationActivity;
import com.quavinia.idpass.ui.adapters.reservation.ReservationPath;
import com.quavinia.idpass.ui.adapters.timeline.TimelineDVView;
import com.quavinia.idpass.ui.adapters.timeline.TimelineOrderView;
import com.quavinia.idpass.ui.components.modals.WebViewDialog;
import com.quavinia.idpass.utils.PreferenceFlag;
import com.quavinia.idpass.ws.api.DeviceApi;
import com.quavinia.idpass.ws.model.EctorOrder;
import com.quavinia.idpass.ws.model.IdcabOrder;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Jobs 13-26: the home screen and what opens from it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeJobsTest.ParisGeocoder.class)
public class HomeJobsTest {

    private static final AtomicInteger ACCOUNTS = new AtomicInteger();

    private BackendServer backend;
    /**
     * userId and token are sent as the __userid and __token headers by call(), so seeded orders
     * and settings belong to this test's account.
     */
    private int userId;
    private String token;

    /** A connected ID Pass profile: account created, SMS code read, activation stored by the app's own flow. */
    @Before
    public void connectedProfile() {
        backend = TestSupport.backend();
        // A click a test left unfinished must not swallow the next test's ButterKnife clicks.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Application app = RuntimeEnvironment.getApplication();
        // The profile handler works over the application's default shared preferences, and the
        // token below is read back from the profile it stored.
        ProfileModelHandler profiles = new ProfileModelHandler(new Gson(), PreferenceManager.getDefaultSharedPreferences(app));
        int n = ACCOUNTS.incrementAndGet();
        // TestSupport.connect returns the id of the created account, which several tests also use
        // to make e-mails unique.
        userId = TestSupport.connect(profiles, "Jeanne", "Dupont", "jeanne.home" + n + "@mail.example", "+3369911" + String.format("%04d", n));
        token = profiles.getProfile().blockingGet().getUserToken();
        GetContentModelHandler contents = new GetContentModelHandler(new Gson(), PreferenceManager.getDefaultSharedPreferences(app));
        // blockingGet waits until the fetched device content is stored, so the content properties
        // the feedback, contact and FAQ tests depend on exist before any activity starts.
        new DeviceApi(new NoNetworkErrorHandler()).getDeviceContent(app).flatMap(c -> contents.updateContent(c.getContent())).blockingGet();
        // Clearing the flag keeps the first-connection overlay off; the overlay tests set it back
        // to true before launching home.
        PreferenceFlag.FIRST_RUN.saveBoolean(app, false);
        // Location is granted for every test; settingsPermissionSwitches relies on it to find the
        // location switch already on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // driverOrder() books with this code.
        backend.addPromoCode("OFFERT", 100);
    }

    private HomeActivity home() {
        // An empty intent carries no extra, so home opens with no imminent order or deep link.
        return home(new Intent());
    }

    private HomeActivity home(Intent intent) {
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist when this returns.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** One call to the backend with this user's session (to seed orders the app would have made). */
    private JsonObject call(String method, String path, String body) {
        try {
            // The path is appended to the API root, e.g. "customer/infos" becomes base URL +
            // "/v1/idp/api/customer/infos".
            HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + "/v1/idp/api/" + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("__userid", String.valueOf(userId));
            c.setRequestProperty("__token", token);
            c.setRequestProperty("Content-Type", "application/json");
            // A null body means no output stream is opened, which is how the GET calls are sent.
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // The "\A" delimiter makes the whole response one token; an empty response has no
            // token and is parsed as "{}", so callers get an empty object instead of a parse
            // failure.
            try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return new JsonParser().parse(sc.hasNext() ? sc.next() : "{}").getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            // HttpURLConnection throws on an error status when the input stream is read;
            // rethrowing as AssertionError fails the test with the cause and lets the helper be
            // used inside await lambdas without checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** A paid driver order (free with a 100 % promo code) picked up tomorrow in Paris; its reference. */
    private String driverOrder() {
        // The pick-up time is an ISO-8601 string with offset, one day ahead so the order is still
        // to come.
        String when = ZonedDateTime.now().plusDays(1).toOffsetDateTime().toString();
        // The booking response carries refOrder at its top level; the same time is used for the
        // order date and the trip's pick-up.
        String ref = call("POST", "idcab/booking", "{\"order\":{\"datePickUp\":\"" + when + "\",\"promotionalCode\":\"OFFERT\","
                + "\"trip\":{\"vehicleType\":\"BERLINE\",\"pickUp\":{\"time\":\"" + when + "\",\"address\":{\"addressLine\":\"10 Rue de Rivoli\","
                + "\"location\":{\"lat\":48.8556,\"lon\":2.3600}}},\"dropOff\":{\"station\":{\"location\":{\"lat\":48.8443,\"lon\":2.3744}}}}}}")
                .get("refOrder").getAsString();
        // The finalization response is ignored; the call only has to succeed, since an error
        // status fails the test through call().
        call("POST", "idcab/finalization", "{\"order\":{\"refOrder\":\"" + ref + "\"}}");
        return ref;
    }

    /** A paid valet order at Paris Gare de Lyon, from tomorrow for three days; its reference. */
    private String valetOrder() {
        String from = ZonedDateTime.now().plusDays(1).toOffsetDateTime().toString();
        String to = ZonedDateTime.now().plusDays(4).toOffsetDateTime().toString();
        // Unlike the driver booking, the valet booking returns its reference inside an "order"
        // object.
        String ref = call("POST", "ector/booking", "{\"departureZone\":\"FRPLY\",\"departureDate\":\"" + from
                + "\",\"arrivalDate\":\"" + to + "\"}").getAsJsonObject("order").get("refOrder").getAsString();
        call("POST", "ector/finalize", "{\"refOrder\":\"" + ref + "\",\"token\":\"tok_visa\"}");
        return ref;
    }

    /** Waits until the activity starts one of this class (null: one outside the app, by its action), and returns its intent. */
    private static Intent started(Activity from, Class<?> target) {
        // One-slot array so the lambda can set the result.
        Intent[] found = new Intent[1];
        TestSupport.await(() -> {
            Intent next;
            // Each poll drains every intent started so far and keeps the last match; intents that
            // do not match are consumed and lost to later calls.
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                // With a null target, only intents without a component match, such as a URL view
                // or a system settings screen.
                if (target == null ? next.getComponent() == null
                        : next.getComponent() != null && next.getComponent().getClassName().equals(target.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The map the home screen's map fragment was handed. */
    private static GoogleMap map(HomeActivity home) {
        // getMapAsync delivers the map through a callback, so the helper waits until the callback
        // has filled the slot.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) home.findViewById(R.id.map)).getMapAsync(m -> map[0] = m);
        TestSupport.await(() -> map[0] != null);
        return map[0];
    }

    /** The dialog of the modal of this class that home shows. */
    private static Dialog modal(HomeActivity home, Class<? extends DialogFragment> type) {
        DialogFragment[] found = new DialogFragment[1];
        TestSupport.await(() -> {
            // The fragment list is rescanned on every poll because the modal is added after the
            // click that opens it.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f)) found[0] = (DialogFragment) f;
            }
            // getDialog() stays null until the fragment has created its dialog, so the wait needs
            // both the fragment and its dialog.
            return found[0] != null && found[0].getDialog() != null;
        });
        return found[0].getDialog();
    }

    /** A drawer menu entry chosen. */
    private static void menu(HomeActivity home, int id) {
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(id, 0);
    }

    /** The phone's calendar: one calendar (id 7); events written are kept. */
    public static class PhoneCalendar extends ContentProvider {
        /**
         * Static, so a test can read the events without a reference to the provider instance;
         * calendarSync clears it after registering the provider.
         */
        static final List<ContentValues> EVENTS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes the caller's projection as its columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only queries on the calendars URI return a row, and that row sets just the first
            // requested column to 7, leaving the others null; any other URI gives an empty cursor.
            if (uri.toString().startsWith(CalendarContract.Calendars.CONTENT_URI.toString())) {
                Object[] row = new Object[projection.length];
                row[0] = 7L;
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            EVENTS.add(values);
            // The returned id is the event count after the insert, so the first event gets id 1,
            // the second id 2.
            return ContentUris.withAppendedId(uri, EVENTS.size());
        }

        @Override
        public String getType(Uri uri) {
            // No MIME types are served, and delete and update below report zero rows changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The device's geocoder: every point and name is at one Paris address (a phone asks Google for it). */
    @Implements(Geocoder.class)
    public static class ParisGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Whatever point is asked, the address line is the same while the coordinates echo the
            // request; driverEtaAtMapCentre checks that line.
            Address address = new Address(Locale.FRANCE);
            address.setAddressLine(0, "10 Rue de Rivoli, 75004 Paris");
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // The name is ignored and resolved at the same point as driverOrder()'s pick-up.
            return getFromLocation(48.8556, 2.3600, max);
        }
    }

    /** Job 13: the timeline shows the user's train journey as a DV row. */
    @Test
    public void timelineShowsTrainJourney() {
        // The journey is three days ahead, so it is still upcoming when home loads.
        ZonedDateTime departure = ZonedDateTime.now().plusDays(3);
        backend.addTrainJourney(userId, "ABCDEF", "6607", "FRPLY", departure, "FRLPD", departure.plusHours(2));
        HomeActivity home = home();
        ViewGroup timeline = home.findViewById(R.id.timeline);
        // Rows arrive asynchronously, so the first child is checked only once the timeline has
        // one.
        TestSupport.await(() -> timeline.getChildCount() > 0);
        assertTrue(timeline.getChildAt(0) instanceof TimelineDVView);
    }

    /** Job 14: launched for an imminent reservation, home opens the driver order's details. */
    @Test
    public void imminentDriverOrderOpensItsDetails() {
        // The order is created before home starts, so it exists when the activity looks for an
        // imminent reservation at launch.
        String ref = driverOrder();
        HomeActivity home = home(new Intent().putExtra("LAUNCH_IMMINENT_ORDER", true));
        Intent details = started(home, DetailsReservationActivity.class);
        // The details screen receives the whole order as a parcelable extra; its reference must be
        // the booked one.
        assertEquals(ref, ((IdcabOrder) details.getParcelableExtra("GET_IDCAB_ORDER_KEY")).getRefOrder());
    }

    /** Job 16: a valet order row opens its recap with the order fetched from the backend. */
    @Test
    public void valetOrderRowOpensItsRecap() {
        String ref = valetOrder();
        HomeActivity home = home();
        ViewGroup timeline = home.findViewById(R.id.timeline);
        TestSupport.await(() -> timeline.getChildCount() > 0);
        TimelineOrderView row = (TimelineOrderView) timeline.getChildAt(0);
        // The click goes to the row's order_item view, which carries the listener.
        row.findViewById(R.id.order_item).performClick();
        Intent recap = started(home, EctorRecapReservationActivity.class);
        assertEquals(ref, ((EctorOrder) recap.getParcelableExtra("GET_ECTOR_ORDER_KEY")).getRefOrder());
    }

    /** Job 17: "add a driver" on a train leg asks which services are open there and opens the driver booking. */
    @Test
    public void addDriverToTrainLeg() {
        ZonedDateTime departure = ZonedDateTime.now().plusDays(3);
        backend.addTrainJourney(userId, "ABCDEF", "6607", "FRPLY", departure, "FRLPD", departure.plusHours(2));
        HomeActivity home = home();
        ViewGroup timeline = home.findViewById(R.id.timeline);
        TestSupport.await(() -> timeline.getChildCount() > 0);
        // btn_go on the first and only row is the add-a-driver action.
        timeline.getChildAt(0).findViewById(R.id.btn_go).performClick();
        Intent booking = started(home, ReservationActivity.class);
        assertEquals(ReservationPath.CHAUFFEUR, booking.getSerializableExtra("PATH_KEY"));
        // The leg is passed inside a bundle stored under the same EXTRA_VALUE key as the
        // parcelable it holds.
        assertNotNull(booking.getBundleExtra("EXTRA_VALUE").getParcelable("EXTRA_VALUE"));
    }

    /** Job 18: nearby stations become markers; a valet marker opens its card with the walking distance, then the valet booking. */
    @Test
    public void nearbyStationMarkerOpensItsCard() {
        HomeActivity home = home();
        GoogleMap map = map(home);
        // Markers appear only after the nearby stations load, so the test waits for the one with
        // this title before selecting it.
        TestSupport.await(() -> map.getMarkers().stream().anyMatch(m -> "Voiturier Paris Gare de Lyon".equals(m.getTitle())));
        Marker valet = map.getMarkers().stream().filter(m -> "Voiturier Paris Gare de Lyon".equals(m.getTitle())).findFirst().get();
        map.clickMarker(valet);
        View card = home.findViewById(R.id.card_view_snippet);
        TextView distance = card.findViewById(R.id.distance);
        // The distance is filled after the marker click, so the card is checked once that text is
        // non-empty.
        TestSupport.await(() -> distance.getText().length() > 0);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertTrue(TestSupport.texts(card).contains("Voiturier Paris Gare de Lyon"));
        card.findViewById(R.id.reserve_service).performClick();
        Intent booking = started(home, ReservationActivity.class);
        // A valet marker leads to the PARKING path, not the driver one.
        assertEquals(ReservationPath.PARKING, booking.getSerializableExtra("PATH_KEY"));
    }

    /** Job 19: the driver ETA at the map centre shows on the card, and a tap books a driver from that address. */
    @Test
    public void driverEtaAtMapCentre() {
        HomeActivity home = home();
        TextView description = home.findViewById(R.id.descriptionCard);
        // The ETA text arrives asynchronously; its start is checked as a French literal.
        TestSupport.await(() -> description.getText().length() > 0);
        assertTrue(description.getText().toString().startsWith("Un chauffeur à "));
        // The card is clicked only once the location card exists and the pin is hidden, meaning
        // the address lookup for the map centre has finished.
        TestSupport.await(() -> home.findViewById(R.id.card_view_location) != null && ((HomeActivity) home).isPinHidden());
        home.findViewById(R.id.card_position).performClick();
        Intent booking = started(home, ReservationActivity.class);
        assertEquals(ReservationPath.CHAUFFEUR, booking.getSerializableExtra("PATH_KEY"));
        // The address line is ParisGeocoder's fixed one, showing that the booking uses the
        // geocoded map centre.
        assertEquals("10 Rue de Rivoli, 75004 Paris", ((MyLocationAddress) booking
                .getBundleExtra("EXTRA_VALUE").getParcelable("EXTRA_VALUE")).getAddress().getAddressLine(0));
    }

    /** Job 20: the drawer shows the user's name as "NOM P.". */
    @Test
    public void drawerShowsUserName() {
        HomeActivity home = home();
        TextView name = home.findViewById(R.id.username);
        // The wait is this test's only check: the account's first name and last name become
        // "Dupont J.".
        TestSupport.await(() -> "Dupont J.".equals(name.getText().toString()));
    }

    /** Job 26: on the first run the two first-connection steps show, one after the other, then go for good. */
    @Test
    public void firstRunOverlay() {
        // Overrides the value set in @Before for this test only.
        PreferenceFlag.FIRST_RUN.saveBoolean(RuntimeEnvironment.getApplication(), true);
        HomeActivity home = home();
        View step1 = home.findViewById(R.id.first_connection_step_1);
        View step2 = home.findViewById(R.id.first_connection_step_2);
        TestSupport.await(() -> step1.getVisibility() == View.VISIBLE);
        step1.performClick();
        // Checked right after the click, with no wait: the second step must show at once.
        assertEquals(View.VISIBLE, step2.getVisibility());
        TestSupport.await(() -> true);
        step2.performClick();
        assertEquals(View.GONE, step2.getVisibility());
        // The flag read back false means the overlay will not show on the next launch.
        assertFalse(PreferenceFlag.FIRST_RUN.getBoolean(home));
    }

    /** Job 15: with the calendar allowed and its setting on, home writes the user's trips into the phone's calendar. */
    @Test
    public void calendarSync() {
        ZonedDateTime departure = ZonedDateTime.now().plusDays(3);
        backend.addTrainJourney(userId, "CALSYN", "6607", "FRPLY", departure, "FRLPD", departure.plusHours(2));
        // The calendar setting is turned on on the backend before home loads, so home reads it as
        // on.
        call("POST", "preferences/notification", "{\"calendarSetting\":true}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // The provider is registered under the calendar authority before home starts, so the app's
        // calendar writes reach PhoneCalendar.
        Robolectric.setupContentProvider(PhoneCalendar.class, CalendarContract.AUTHORITY);
        // Cleared after registering, since the static list may still hold events from another
        // test.
        PhoneCalendar.EVENTS.clear();
        home();
        TestSupport.await(() -> !PhoneCalendar.EVENTS.isEmpty());
        // 7 is the id PhoneCalendar.query returned for the calendar.
        assertEquals(7L, (long) PhoneCalendar.EVENTS.get(0).getAsLong(CalendarContract.Events.CALENDAR_ID));
        // Both sides are cut to whole seconds, so a start written without milliseconds still
        // matches, e.g. 12345 ms and 12000 ms both give 12.
        assertEquals(departure.toInstant().toEpochMilli() / 1000, PhoneCalendar.EVENTS.get(0).getAsLong(CalendarContract.Events.DTSTART) / 1000);
    }

    /** Job 21: the account modal shows the stored profile and saves a new e-mail with POST customer. */
    @Test
    public void editAccount() {
        HomeActivity home = home();
        // Waiting for the drawer name first ensures the profile is loaded before the account modal
        // opens.
        TestSupport.await(() -> "Dupont J.".equals(((TextView) home.findViewById(R.id.username)).getText().toString()));
        home.findViewById(R.id.my_account_container).performClick();
        Dialog dialog = modal(home, ModalAccountFragment.class);
        TextView email = dialog.findViewById(R.id.edittext_email);
        TestSupport.await(() -> email.getText().toString().startsWith("jeanne.home"));
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains("Dupont J."));
        // The new address includes userId so no other account already holds it.
        email.setText("jeanne.nouvelle" + userId + "@mail.example");
        TestSupport.await(() -> true);
        dialog.findViewById(R.id.ok_button).performClick();
        // The backend is polled until it returns the new mail, which shows the save reached it.
        TestSupport.await(() -> ("jeanne.nouvelle" + userId + "@mail.example").equals(call("GET", "customer/infos", null).get("mail").getAsString()));
    }

    /** Job 22: the favourites modal lists the saved ones and deletes the one selected. */
    @Test
    public void favouriteAddresses() {
        // The favourite is seeded on the backend before home loads, so the modal finds it.
        call("POST", "customer/favorite", "{\"name\":\"Bureau\",\"address\":\"5 Rue de la Paix, 75002 Paris\",\"location\":{\"lat\":48.8687,\"lon\":2.3316}}");
        HomeActivity home = home();
        home.findViewById(R.id.favorite_address_container).performClick();
        Dialog dialog = modal(home, ModalFavoriteAddressFragment.class);
        TestSupport.await(() -> TestSupport.texts(dialog.getWindow().getDecorView()).contains("Bureau"));
        ViewGroup list = dialog.findViewById(R.id.address_favorite_container);
        // The row at index 2 of the container is the one selected and deleted.
        View bureau = list.getChildAt(2);
        // Edit mode is entered before the row is clicked, so the click selects it; outside edit
        // mode a row click opens the naming screen, as favouriteRenamed shows.
        dialog.findViewById(R.id.modify_button).performClick();
        TestSupport.await(() -> true);
        bureau.performClick();
        TestSupport.await(() -> true);
        dialog.findViewById(R.id.delete_container).performClick();
        // The backend must be empty first, then the modal must drop the name.
        TestSupport.await(() -> call("GET", "customer/favorites", null).getAsJsonArray("favorites").size() == 0);
        TestSupport.await(() -> !TestSupport.texts(dialog.getWindow().getDecorView()).contains("Bureau"));
    }

    /** Job 23: the order history lists the finished driver and valet orders. */
    @Test
    public void orderHistory() {
        String ref = driverOrder();
        // Cancelling the order makes it finished, so it belongs in the history list.
        call("POST", "idcab/cancel", "{\"order\":{\"refOrder\":\"" + ref + "\"}}");
        HomeActivity home = home();
        home.findViewById(R.id.historic_orders_container).performClick();
        Dialog dialog = modal(home, ModalListOrdersFragment.class);
        ListView list = ((StickyListHeadersListView) dialog.findViewById(R.id.order_list)).getWrappedList();
        // The history must hold exactly this one order.
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // A fresh row view is built from the adapter and clicked, since the list may not have laid
        // out its children.
        list.getAdapter().getView(0, null, list).findViewById(R.id.order_item).performClick();
        Intent notation = started(home, NotationActivity.class);
        assertNotNull(notation.getExtras());

        // A second home launched with the deep-link extra must open the history modal by itself.
        HomeActivity fromLink = home(new Intent().putExtra("DEEPLINK_KEY", "historique"));
        assertNotNull(modal(fromLink, ModalListOrdersFragment.class));
    }

    /** Job 24: the settings modal reads the notification settings and a switch saves its new state. */
    @Test
    public void settings() {
        HomeActivity home = home();
        menu(home, R.id.nav_parameters);
        Dialog dialog = modal(home, ModalParametersFragment.class);
        CompoundButton idcab = dialog.findViewById(R.id.parameter_idcab).findViewById(R.id.switch_parameter);
        // The backend's current value is read first, so the test holds whatever the default is.
        boolean before = call("GET", "preferences/notification", null).get("idcabSetting").getAsBoolean();
        // The switch is clicked only once it mirrors the backend and its title is filled, so the
        // click toggles a loaded state.
        TestSupport.await(() -> idcab.isChecked() == before
                && ((TextView) dialog.findViewById(R.id.parameter_idcab).findViewById(R.id.title_parameter)).getText().length() > 0);
        idcab.performClick();
        TestSupport.await(() -> call("GET", "preferences/notification", null).get("idcabSetting").getAsBoolean() != before);
    }

    /** Job 25: the feedback form opens the contact URL built from the content properties and the profile. */
    @Test
    public void feedbackForm() {
        HomeActivity home = home();
        menu(home, R.id.nav_feedback);
        Intent form = started(home, null);
        // The query string is cleared so the base URL can be compared exactly; the user id is
        // checked separately among the parameters.
        assertEquals(backend.getBaseUrl() + "/v1/idp/documents/contact", form.getData().buildUpon().clearQuery().build().toString());
        assertEquals(String.valueOf(userId), form.getData().getQueryParameter("user_id"));
    }

    /** Job 25: the contact modal's valet line shows the call dialog with the number from the content properties. */
    @Test
    public void contactCallDialog() {
        HomeActivity home = home();
        menu(home, R.id.nav_contact);
        Dialog dialog = modal(home, ContactDialogFragment.class);
        dialog.findViewById(R.id.call_ector).findViewById(R.id.call_item_container).performClick();
        TestSupport.await(() -> {
            Dialog call = ShadowDialog.getLatestDialog();
            // The call dialog must be a newer dialog than the contact modal and show the number.
            return call != dialog && call != null && TestSupport.texts(call.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("0170610707"));
        });
    }

    /** Timeline rules: no trip shows the empty view; with the backend out of reach the cached timeline is shown. */
    @Test
    public void timelineEmptyViewAndCachedFallback() {
        // Before any journey is added the account has no trips, so home must show the empty view.
        HomeActivity empty = home();
        TestSupport.await(() -> empty.findViewById(R.id.timeline_empty_view).getVisibility() == View.VISIBLE);
        ViewGroup none = empty.findViewById(R.id.timeline);
        for (int i = 0; i < none.getChildCount(); i++) {
            assertFalse(none.getChildAt(i) instanceof TimelineDVView || none.getChildAt(i) instanceof TimelineOrderView);
        }

        ZonedDateTime departure = ZonedDateTime.now().plusDays(3);
        backend.addTrainJourney(userId, "CACHED", "6607", "FRPLY", departure, "FRLPD", departure.plusHours(2));
        // A first online load fills the cache that the offline launch below falls back on.
        ViewGroup online = home().findViewById(R.id.timeline);
        TestSupport.await(() -> online.getChildCount() > 0);
        // Home is pointed at an address where no backend answers; finally restores the real one so
        // later tests reach the backend.
        System.setProperty("idpass.server", "http://127.0.0.1:9");
        try {
            ViewGroup offline = home().findViewById(R.id.timeline);
            TestSupport.await(() -> offline.getChildCount() > 0);
            assertTrue(offline.getChildAt(0) instanceof TimelineDVView);
        } finally {
            System.setProperty("idpass.server", backend.getBaseUrl());
        }
    }

    /** Imminent reservation rules: while the first-run overlay shows, the valet recap waits for its second step. */
    @Test
    public void imminentValetOrderWaitsForFirstRunOverlay() {
        // The valet order exists before launch, so it is the imminent one.
        String ref = valetOrder();
        PreferenceFlag.FIRST_RUN.saveBoolean(RuntimeEnvironment.getApplication(), true);
        HomeActivity home = home(new Intent().putExtra("LAUNCH_IMMINENT_ORDER", true));
        View step1 = home.findViewById(R.id.first_connection_step_1);
        // Waiting for the timeline as well as step 1 means the order has loaded, so a recap
        // started too early would show in the check below.
        TestSupport.await(() -> step1.getVisibility() == View.VISIBLE && ((ViewGroup) home.findViewById(R.id.timeline)).getChildCount() > 0);
        Intent next;
        // Every intent started so far is drained and none may be the recap while the overlay is
        // up.
        while ((next = shadowOf(home).getNextStartedActivity()) != null) {
            assertTrue(next.getComponent() == null || !next.getComponent().getClassName().endsWith("EctorRecapReservationActivity"));
        }
        step1.performClick();
        TestSupport.await(() -> true);
        home.findViewById(R.id.first_connection_step_2).performClick();
        Intent recap = started(home, EctorRecapReservationActivity.class);
        assertEquals(ref, ((EctorOrder) recap.getParcelableExtra("GET_ECTOR_ORDER_KEY")).getRefOrder());
    }

    /** Account rules: a malformed e-mail is refused on the spot; one a loyalty-card member holds shows its dialog and changes nothing. */
    @Test
    public void accountEmailErrors() {
        // The member's card number and e-mail carry userId, so this test's member conflicts with
        // no other account.
        backend.addLoyaltyCardMember("29090" + userId, "secret", "Paul", "Martin", "membre" + userId + "@mail.example", null,
                LocalDate.of(1970, 1, 1), "GRAND_VOYAGEUR");
        HomeActivity home = home();
        TestSupport.await(() -> "Dupont J.".equals(((TextView) home.findViewById(R.id.username)).getText().toString()));
        home.findViewById(R.id.my_account_container).performClick();
        Dialog dialog = modal(home, ModalAccountFragment.class);
        TextView email = dialog.findViewById(R.id.edittext_email);
        TestSupport.await(() -> email.getText().toString().startsWith("jeanne.home"));
        // Kept to show at the end that the backend still has it.
        String stored = email.getText().toString();

        email.setText("jeanne.dupont");
        TestSupport.await(() -> true);
        dialog.findViewById(R.id.ok_button).performClick();
        TestSupport.await(() -> true);
        // getError returns a CharSequence, so String.valueOf turns it into a String, or "null" if
        // no error is set.
        assertEquals(home.getString(R.string.email_invalide),
                String.valueOf(((TextInputLayout) dialog.findViewById(R.id.edittext_email_container)).getError()));

        email.setText("membre" + userId + "@mail.example");
        TestSupport.await(() -> true);
        dialog.findViewById(R.id.ok_button).performClick();
        TestSupport.await(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            // The dialog looked for is a newer one than the account modal, still showing, with the
            // already-held error text.
            return shown != dialog && shown != null && shown.isShowing()
                    && TestSupport.texts(shown.getWindow().getDecorView()).contains(home.getString(R.string.ERR14000_CCL_MAIL_ALREADY_FID));
        });
        // The refused e-mail must not have been saved.
        assertEquals(stored, call("GET", "customer/infos", null).get("mail").getAsString());
    }

    /** Job 22: a saved favourite opens its naming screen, which renames it with POST customer/favorite/{id}. */
    @Test
    public void favouriteRenamed() {
        call("POST", "customer/favorite", "{\"name\":\"Bureau\",\"address\":\"5 Rue de la Paix, 75002 Paris\",\"location\":{\"lat\":48.8687,\"lon\":2.3316}}");
        HomeActivity home = home();
        home.findViewById(R.id.favorite_address_container).performClick();
        Dialog dialog = modal(home, ModalFavoriteAddressFragment.class);
        TestSupport.await(() -> TestSupport.texts(dialog.getWindow().getDecorView()).contains("Bureau"));
        ((ViewGroup) dialog.findViewById(R.id.address_favorite_container)).getChildAt(2).performClick();
        Intent destination = started(home, DestinationActivity.class);
        // Robolectric only records started intents, so the test builds the naming activity from
        // the captured intent itself.
        Activity naming = Robolectric.buildActivity(DestinationActivity.class, destination).setup().get();
        TextView name = naming.findViewById(R.id.edittext_favorite_name);
        // The field is prefilled with the saved name before it is changed.
        TestSupport.await(() -> "Bureau".equals(name.getText().toString()));
        name.setText("Agence");
        View save = null;
        // The save target is the root view of the FavoriteNameFragment; clicking it saves.
        for (Fragment f : ((FragmentActivity) naming).getSupportFragmentManager().getFragments()) {
            if (f instanceof FavoriteNameFragment) save = f.getView();
        }
        save.performClick();
        // The rename shows as favoriteName on the first favourite returned by the backend.
        TestSupport.await(() -> "Agence".equals(call("GET", "customer/favorites", null).getAsJsonArray("favorites").get(0).getAsJsonObject().get("favoriteName").getAsString()));
        // The naming screen finishes once it has saved.
        TestSupport.await(naming::isFinishing);
    }

    /** Job 25: a FAQ entry opens its page, named by the content properties, in a web view. */
    @Test
    public void faqOpensItsPage() {
        HomeActivity home = home();
        menu(home, R.id.nav_faq);
        Dialog faq = modal(home, FaqDialogFragment.class);
        faq.findViewById(R.id.faq_idcab).findViewById(R.id.faq_item_container).performClick();
        Dialog page = modal(home, WebViewDialog.class);
        WebView web = page.findViewById(R.id.webView);
        // The web view must have loaded the FAQ page for the driver service from the backend.
        assertEquals(backend.getBaseUrl() + "/v1/idp/documents/faq/idcab", shadowOf(web).getLastLoadedUrl());
        // The ID Pass FAQ opens in the PDF viewer, which shows its page.
        faq.findViewById(R.id.faq_idpass).findViewById(R.id.faq_item_container).performClick();
        com.github.barteksc.pdfviewer.PDFView pdf = modal(home, com.quavinia.idpass.ui.components.modals.PdfDialog.class).findViewById(R.id.pdfView);
        // A page count of 1 means the PDF was loaded and rendered.
        TestSupport.await(() -> pdf.getPageCount() == 1);
    }

    /** Settings rules: switching location off while it is allowed opens the app's system settings; switching the calendar on explains, then asks its permission. */
    @Test
    public void settingsPermissionSwitches() {
        HomeActivity home = home();
        menu(home, R.id.nav_parameters);
        Dialog dialog = modal(home, ModalParametersFragment.class);
        CompoundButton location = dialog.findViewById(R.id.parameter_geolocation).findViewById(R.id.switch_parameter);
        CompoundButton calendar = dialog.findViewById(R.id.parameter_calendar).findViewById(R.id.switch_parameter);
        // Location starts on because @Before granted it.
        TestSupport.await(location::isChecked);
        location.performClick();
        Intent settings = started(home, null);
        // Switching off a granted permission can only be done in the system settings, so the app
        // opens its details page there.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The switch stays off after the click.
        assertFalse(location.isChecked());

        // Calendar permission is not granted in this test, so the switch starts off.
        assertFalse(calendar.isChecked());
        calendar.performClick();
        TestSupport.await(() -> true);
        // button1 is the positive button of the explanation dialog; accepting it leads to the
        // permission request.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        TestSupport.await(() -> shadowOf(home).getLastRequestedPermission() != null
                && Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_CALENDAR));
    }
}
