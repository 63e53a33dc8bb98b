/*
 * Tests vehicle rental, push registration and push notifications against the shared backend, with
 * a connected profile made before each test. connect obtains the app's profile handler by
 * injection, so the APIs, repository and services built here all act for the same session. A test
 * that starts home keeps its controller in a field so closeHome takes it down, because home's
 * static alive flag changes how pushes are routed. Rental tests open the reservation screen on the
 * rental path, wait for its two-row list and click rows, then follow the web-view dialog or the
 * activities started. Push tests start the listener service with a receive intent and read the
 * notification's saved intent to see where a tap leads.
 */
package com.quavinia.idpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import backend.BackendServer;

import com.google.android.gms.gcm.GcmListenerService;
import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.booking.BookingRepository;
import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.model.deeplink.CodePromo;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.service.facade.ServiceFacade;
import com.quavinia.idpass.ui._0_splashscreen.SplashScreenActivity;
import com.quavinia.idpass.ui._1_tutorial.TutorialActivity;
import com.quavinia.idpass.ui._3_home.HomeActivity;
import com.quavinia.idpass.ui._2_connection.grandvoyageur.GrandVoyageurConnectionFragment;
import com.quavinia.idpass.ui._4_reservation.ReservationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.detail.DetailsReservationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.notation.NotationActivity;
import com.quavinia.idpass.ui._4_reservation.location.ReservationLocationFragment;
import com.quavinia.idpass.ui._4_reservation.location.ZipcarConfirmationActivity;
import com.quavinia.idpass.ui.adapters.reservation.ReservationPath;
import com.quavinia.idpass.ui.components.modals.WebViewDialog;
import com.quavinia.idpass.utils.gcm.MyGcmListenerService;
import com.quavinia.idpass.utils.gcm.MyInstanceIDListenerService;
import com.quavinia.idpass.utils.gcm.RegistrationIntentService;
import com.quavinia.idpass.ws.api.DisconnectApi;
import com.quavinia.idpass.ws.api.IdcabApi;
import com.quavinia.idpass.ws.api.ZipcarApi;
import com.quavinia.idpass.ws.model.GoogleAddress;
import com.quavinia.idpass.ws.model.Location;
import com.quavinia.idpass.ws.model.MeetingInformations;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import org.joda.time.DateTime;

import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Jobs 43-45: vehicle rental, push registration, push display and routing. */
@RunWith(RobolectricTestRunner.class)
public class RentalAndPushJobsTest {

    private BackendServer backend;
    private Application app;
    /**
     * Profile handler taken from the component, shared by every API object the tests build so they
     * all act for the connected user.
     */
    private ProfileModelHandler profile;
    /**
     * Backend id of the connected user, used to read the device tokens stored for them.
     */
    private int userId;
    /**
     * Set only by tests that start home; closeHome takes it down.
     */
    private ActivityController<HomeActivity> home;

    /** A connected ID Pass profile: account created, SMS code read from the backend, activated by the app's classes. */
    @Before
    public void connect() {
        backend = TestSupport.backend();
        app = RuntimeEnvironment.getApplication();
        // An injected fragment is the way to reach the component's handler: inject fills its
        // profileHandler field.
        GrandVoyageurConnectionFragment injected = new GrandVoyageurConnectionFragment();
        ((IdPassApplication) app).getComponent().inject(injected);
        profile = injected.profileHandler;
        // The e-mail is made unique with nanoTime; the phone is +3369 then seven zero-padded
        // digits of nanoTime modulo ten million, so a remainder of 42 gives +33690000042.
        userId = TestSupport.connect(profile, "Lina", "Moreau", "lina." + System.nanoTime() + "@mail.example",
                String.format("+3369%07d", System.nanoTime() % 10_000_000L));
    }

    /** Home's "alive" flag is static: a home started here is closed again. */
    @After
    public void closeHome() {
        if (home != null) {
            // Runs home's lifecycle back down in order, so no running home is left for the next
            // test.
            home.pause().stop().destroy();
        }
    }

    private static ReservationLocationFragment locationPage(ReservationActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The first location fragment with a created view is returned, since the pager can
            // hold such fragments without a view.
            if (f instanceof ReservationLocationFragment && f.getView() != null) {
                return (ReservationLocationFragment) f;
            }
        }
        throw new AssertionError("no rental page");
    }

    private ReservationActivity rentalScreen(String pendingAction) {
        // PATH_KEY picks the rental path; STRING_VALUE, when given, carries an action for the page
        // to run as soon as it opens.
        Intent start = new Intent(app, ReservationActivity.class).putExtra("PATH_KEY", ReservationPath.VEHICULE_LOC);
        if (pendingAction != null) {
            start.putExtra("STRING_VALUE", pendingAction);
        }
        return Robolectric.buildActivity(ReservationActivity.class, start).setup().get();
    }

    private static RecyclerView rentalList(ReservationActivity activity) {
        RecyclerView list = locationPage(activity).getView().findViewById(R.id.location_list);
        // Waits for the two rows the backend's rental list yields; the tests click row 0 and row
        // 1.
        TestSupport.await(() -> list.getChildCount() == 2);
        return list;
    }

    private static WebViewDialog webViewDialog(ReservationActivity activity) {
        // The web view is shown as a fragment dialog tagged dialog; null means none was opened.
        return (WebViewDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    /** Job 43: Zipcar for an unregistered client → registration page → callback → zipcar/status → confirmation screen. */
    @Test
    public void zipcarRegistrationLeadsToTheConfirmationScreen() {
        // The client starts out unregistered with the first row's partner, so clicking that row
        // opens the registration web view.
        ReservationActivity activity = rentalScreen(null);
        RecyclerView list = rentalList(activity);
        assertEquals("Zipcar", TestSupport.texts(list.getChildAt(0)).get(0));
        list.getChildAt(0).performClick();
        // Waits until both the fragment and its Dialog exist, since the dialog is created after
        // the fragment is added.
        TestSupport.await(() -> webViewDialog(activity) != null && webViewDialog(activity).getDialog() != null);
        WebView web = webViewDialog(activity).getDialog().findViewById(R.id.webView);
        String page = shadowOf(web).getLastLoadedUrl();
        // The registration page is served by the backend with a token query parameter.
        assertTrue(page, page.startsWith(backend.getBaseUrl() + "/v1/idp/documents/zipcar/registration?token="));

        // the registration page reaches its callback
        shadowOf(web).getWebViewClient().onLoadResource(web, "https://app.example/zipcar/callback?status=ok");
        // peekNextStartedActivity checks without consuming, so the intent is still there for the
        // assertion below.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ZipcarConfirmationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // customer/infos now reports a registered client (status 3): Zipcar opens the Zipcar app
        list.getChildAt(0).performClick();
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent zipcarApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, zipcarApp.getAction());
        // The view intent targets the partner app's own scheme rather than a web page.
        assertEquals("zipcar://", zipcarApp.getDataString());
    }

    /** Job 44: home starts the registration: the instance-ID token goes to application/saveTokenDevice, then "registrationComplete". */
    @Test
    public void homeRegistersTheDeviceTokenForPush() {
        // The receiver is registered before home starts so the broadcast can't be missed.
        List<Intent> completed = registrationCompleted();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Robolectric records the service start without running it, so runStartedRegistration runs
        // it by hand.
        runStartedRegistration();
        // Both the broadcast and the stored token are awaited, since neither is ready when the
        // service call returns.
        TestSupport.await(() -> completed.size() == 1 && backend.deviceTokens(userId).size() == 1);
        // Only the token's length is checked, as the test doesn't fix its value.
        assertTrue(backend.deviceTokens(userId).get(0).length() > 10);
    }

    /** Collects the "registrationComplete" broadcasts. */
    private List<Intent> registrationCompleted() {
        List<Intent> completed = new ArrayList<>();
        // Registered with LocalBroadcastManager, so it hears broadcasts sent in this process; the
        // returned list keeps filling, so the caller can poll its size.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                completed.add(intent);
            }
        }, new IntentFilter("registrationComplete"));
        return completed;
    }

    /** Runs the registration service the app started. */
    private void runStartedRegistration() {
        // Consumes the recorded service start and checks it is the registration service before
        // running it.
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), registration.getComponent().getClassName());
        // handleIntent runs the intent service's work on the test thread, so it has finished when
        // this returns.
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void receivePush(String type, String message) {
        // The type's prefix before the dash picks the routing and its rest is the order reference;
        // startCommand(0, 1) hands the intent to the listener as a started service.
        Intent push = new Intent(GcmListenerService.ACTION_RECEIVE).putExtra("from", "123456789").putExtra("type", type)
                .putExtra("message", message);
        Robolectric.buildService(MyGcmListenerService.class, push).create().startCommand(0, 1);
    }

    /** Job 45: without a running home, a push becomes a notification opening idpass://reservation/<ref>, and is tracked. */
    @Test
    public void pushWithoutHomeShowsNotificationOpeningTheReservationLink() {
        HomeActivity.isAlive = false; // no home screen runs here
        // PV-IDC70123 splits into the prefix PV and the reference IDC70123, which becomes the path
        // of the notification's link.
        receivePush("PV-IDC70123", "Votre chauffeur vous attend");
        TestSupport.await(() -> shadowOf(notifications()).size() == 1);
        Notification n = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Votre chauffeur vous attend", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opened = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("idpass://reservation/IDC70123", opened.getDataString());
        // The NOTIFICATION extra is what the deep-link screen looks for to track the open, as the
        // onboarding tests check.
        assertTrue(opened.getBooleanExtra("NOTIFICATION", false));
        // The app's tracker keeps its hits; the newest one must have the event category
        // Notifications.
        List<Map<String, String>> hits = ((IdPassApplication) app).getTracker().getHits();
        assertEquals("Notifications", hits.get(hits.size() - 1).get("&ec"));
    }

    /** A driver order booked through the app's classes, paid with a saved card; its pick-up is {@code hoursAhead} from now. */
    private String driverOrder(int hoursAhead) {
        // A saved card is added first so the booking can be paid with it.
        backend.addCard(userId, "VISA", "4242", "12/39");
        // Built by hand with the connected profile; the same promo object is shared by the lookup
        // and the repository.
        IdcabApi idcab = new IdcabApi(new NoNetworkErrorHandler(), profile);
        CodePromo promo = new CodePromo();
        EligibilityLookup lookup = new EligibilityLookup(idcab, null, promo);
        // Availability is looked up for a pick-up hoursAhead from the client's now, then
        // finalised; the order reference the server assigned is returned.
        return new BookingRepository(idcab, promo, profile)
                .finalizeBooking(app, lookup.getAvailabilityBookingInformations(app, place("12 rue de Rivoli, Paris", 48.8556, 2.3601),
                        place("Gare de Lyon, Paris", 48.8443, 2.3744), DateTime.now().plusHours(hoursAhead), "BERLINE").blockingGet(), "123", null)
                .blockingGet().getOrder().getRefOrder();
    }

    private static MeetingInformations place(String label, double lat, double lon) {
        // Builds a located, labelled address and lets it derive the meeting informations the
        // booking calls take.
        Location location = new Location();
        location.setLat(lat);
        location.setLon(lon);
        GoogleAddress address = new GoogleAddress();
        address.setLabel(label);
        address.setLocation(location);
        return address.getMeetingInformations();
    }

    /** Job 45 with home running: idcab/getOrder decides, rating screen for a finished ride, details otherwise. */
    @Test
    public void pushWithHomeRunningOpensRatingOrDetails() {
        String finished;
        // With the backend one day behind, a pick-up 22 hours before real now is 2 hours after the
        // backend's now, so it is accepted as a future booking, yet once finally restores the real
        // clock it is past.
        backend.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(-1)));
        try {
            finished = driverOrder(-22); // booked yesterday for two hours later: over by now
        } finally {
            backend.setClock(Clock.systemDefaultZone());
        }
        // Five hours ahead of real now: still to come.
        String coming = driverOrder(5);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Checks that setting up home raised the static flag the push listener reads.
        assertTrue(HomeActivity.isAlive);

        // A CF push for the finished order leads to the rating screen.
        receivePush("CF-" + finished, "Merci d'avoir voyagé avec nous");
        TestSupport.await(() -> shadowOf(notifications()).size() == 1);
        Intent rating = shadowOf(shadowOf(notifications()).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(NotationActivity.class.getName(), rating.getComponent().getClassName());

        // The routing ends some time after the push, so the test re-reads the first notification
        // until its intent no longer points at the rating screen.
        receivePush("PV-" + coming, "Votre chauffeur est en route");
        TestSupport.await(() -> {
            Intent i = shadowOf(shadowOf(notifications()).getAllNotifications().get(0).contentIntent).getSavedIntent();
            return i.getComponent() != null && !i.getComponent().getClassName().equals(NotationActivity.class.getName());
        });
        Intent details = shadowOf(shadowOf(notifications()).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(DetailsReservationActivity.class.getName(), details.getComponent().getClassName());
    }

    /** OuiCar opens its site in the web view, from its row or from the ouicar deep link's pending action; an unknown action does nothing. */
    @Test
    public void ouicarOpensItsWebViewFromTheListOrThePendingAction() {
        // The action in STRING_VALUE opens that partner's web view as soon as the screen is up,
        // with the partner's name shown in the dialog.
        ReservationActivity fromLink = rentalScreen("OuiCar");
        TestSupport.await(() -> webViewDialog(fromLink) != null && webViewDialog(fromLink).getDialog() != null);
        WebView web = webViewDialog(fromLink).getDialog().findViewById(R.id.webView);
        assertEquals("https://www.ouicar.fr", shadowOf(web).getLastLoadedUrl());
        assertTrue(TestSupport.texts(webViewDialog(fromLink).getDialog().getWindow().getDecorView()).contains("OuiCar"));
        int dialogs = 0; // every location page of the pager is made at once; one web view only
        // Counts web-view dialogs among all fragments, so a second page acting on the same action
        // would be caught.
        for (Fragment f : fromLink.getSupportFragmentManager().getFragments()) {
            dialogs += f instanceof WebViewDialog ? 1 : 0;
        }
        assertEquals(1, dialogs);

        // This action has no web view of its own, so no dialog is expected.
        ReservationActivity plain = rentalScreen("Wattmobile");
        TestSupport.await(() -> true); // lets a dialog the action would open show
        assertNull(webViewDialog(plain));
        // Row 1 opens the same site from the list.
        rentalList(plain).getChildAt(1).performClick();
        TestSupport.await(() -> webViewDialog(plain) != null && webViewDialog(plain).getDialog() != null);
        assertEquals("https://www.ouicar.fr",
                shadowOf((WebView) webViewDialog(plain).getDialog().findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** With the session refused (signed out elsewhere), Zipcar leads back to the tutorial: no web view, no loader left. */
    @Test
    public void zipcarWithARefusedSessionGoesToTheTutorial() {
        // Signing out on the server first makes the next session call refused.
        new DisconnectApi(new NoNetworkErrorHandler(), profile).disconnect(app).blockingGet();
        ReservationActivity activity = rentalScreen(null);
        rentalList(activity).getChildAt(0).performClick();
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(TutorialActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Waits for the loading dialog to close, so no loader stays on screen.
        TestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(webViewDialog(activity));
    }

    /** The routing falls back to the start screen for a type without an order reference, an unknown type, or an order the server doesn't know. */
    @Test
    public void pushRoutingFallsBackToTheStartScreen() {
        HomeActivity.isAlive = false;
        // A type without a dash and reference gives no order to route to.
        receivePush("PV", "Votre chauffeur arrive");
        TestSupport.await(() -> shadowOf(notifications()).size() == 1);
        assertEquals(SplashScreenActivity.class.getName(), lastNotificationIntent().getComponent().getClassName());
        // cancelAll clears the notification so the next size check counts only the new one.
        notifications().cancelAll();

        // An unknown prefix also falls back, even though it carries a reference.
        receivePush("PROMO-IDC1", "Offre du moment");
        TestSupport.await(() -> shadowOf(notifications()).size() == 1);
        assertEquals(SplashScreenActivity.class.getName(), lastNotificationIntent().getComponent().getClassName());
        notifications().cancelAll();

        // With home running, the server is asked for IDC99999999, an order it doesn't know, and
        // the routing falls back too.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        receivePush("CF-IDC99999999", "Votre course est terminée");
        TestSupport.await(() -> shadowOf(notifications()).size() == 1);
        assertEquals(SplashScreenActivity.class.getName(), lastNotificationIntent().getComponent().getClassName());
    }

    private Intent lastNotificationIntent() {
        // Reads the intent saved in the content PendingIntent of the first notification.
        return shadowOf(shadowOf(notifications()).getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    /** A push carrying the trip's pick-up place, date, hour and drop-off gets the trip title and message instead of its own text. */
    @Test
    public void pushWithTripDetailsShowsTheTripMessage() {
        HomeActivity.isAlive = false;
        // Carries pick-up, drop-off, date and hour extras alongside a plain message, which is
        // replaced by the trip text.
        Intent push = new Intent(GcmListenerService.ACTION_RECEIVE).putExtra("type", "PV-IDC70555").putExtra("message", "texte brut")
                .putExtra("idpPickupLocation", "Gare de Lyon").putExtra("idpDropoffLocation", "Orly")
                .putExtra("idpDepartureDate", "12/01").putExtra("idpDepartureHour", "08:30");
        Robolectric.buildService(MyGcmListenerService.class, push).create().startCommand(0, 1);
        TestSupport.await(() -> shadowOf(notifications()).size() == 1);
        Notification n = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Votre réservation", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The text is built from date, hour, then pick-up towards drop-off.
        assertEquals("Prise en charge le 12/01 à 08:30, Gare de Lyon vers Orly", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification also gets an action button whose title is checked here.
        assertEquals("Voir", n.actions[0].title.toString());
    }

    /** A token refresh starts the registration again; with the session refused nothing is stored, yet "registrationComplete" still comes. */
    @Test
    public void tokenRefreshRestartsRegistrationEvenWhenTheServerRefuses() {
        List<Intent> completed = registrationCompleted();
        // Signing out before the refresh makes the token save refused.
        new DisconnectApi(new NoNetworkErrorHandler(), profile).disconnect(app).blockingGet();
        // The refresh intent makes the instance-ID listener start the registration service again.
        Robolectric.buildService(MyInstanceIDListenerService.class, new Intent("com.google.android.gms.iid.InstanceID")).create()
                .startCommand(0, 1);
        runStartedRegistration();
        TestSupport.await(() -> completed.size() == 1);
        // The refused save stores no token, yet completion was still broadcast.
        assertTrue(backend.deviceTokens(userId).isEmpty());
    }

    /** A registered client without the Zipcar app goes to its store page; the confirmation screen offers booking only when the app is there. */
    @Test
    public void theZipcarAppDecidesStorePageAndConfirmationWording() {
        ServiceFacade zipcar = new ServiceFacade(new ZipcarApi(new NoNetworkErrorHandler(), profile));
        // Both fetches are blocked on, so their backend calls have finished before the screen
        // opens.
        zipcar.fetch(app).blockingGet();
        zipcar.fetchById(app, 3).blockingGet();
        String store = "https://play.google.com/store/apps/details?id=com.zc.android&hl=fr_FR";
        // A browser entry is registered for the store page only, so that view intent can start
        // while the partner's own scheme has no handler.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.browser";
        browser.activityInfo.name = "BrowserActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        shadowOf(app).checkActivities(true); // only what a device can open starts; zipcar:// can't
        ReservationActivity activity = rentalScreen(null);
        rentalList(activity).getChildAt(0).performClick();
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // With no app to open, the click falls through to the store page.
        assertEquals(store, shadowOf(activity).getNextStartedActivity().getDataString());

        // Built before any package is installed, so the extra text is shown.
        ZipcarConfirmationActivity without = Robolectric.buildActivity(ZipcarConfirmationActivity.class).setup().get();
        assertEquals(View.VISIBLE, without.findViewById(R.id.additional_text).getVisibility());
        PackageInfo zipcarApp = new PackageInfo();
        zipcarApp.packageName = "com.zc.android";
        // Installing a package with the partner app's package name makes the app count as present.
        shadowOf(app.getPackageManager()).installPackage(zipcarApp);
        ZipcarConfirmationActivity with = Robolectric.buildActivity(ZipcarConfirmationActivity.class).setup().get();
        // With the app present, the main button reads the booking wording and the extra text is
        // hidden.
        assertEquals(app.getString(R.string.zipcar_confirmation_reserver), ((TextView) with.findViewById(R.id.main_button)).getText().toString());
        assertEquals(View.GONE, with.findViewById(R.id.additional_text).getVisibility());
    }
}
