/*
 * Drives the app's start-up screens under Robolectric against the test backend: the splash with
 * its end-of-service popup and version check, the sync that picks home or a tutorial, both
 * tutorials, deep-link routing and the admin screen. Because the end-date popup stops the splash's
 * own flow, tests run its private steps checkVersion and goToNextScreen by reflection through
 * call, then poll with nextActivity for the activity it starts. Shared state is reset around each
 * test: the preference flags' cached stores before it, the backend's versions and the static
 * deep-link router after it. signedInMember adds a member to the backend, logs in through the
 * app's own client and stores the result in the application's component, so later steps find a
 * connected session; provided reads those component objects by field name.
 */
package com.quavinia.idpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.quavinia.idpass.interactor.FidSynchronizer;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.model.urlstore.UrlStore;
import com.quavinia.idpass.ui._0_admin.AdminActivity;
import com.quavinia.idpass.ui._0_deeplink.DeepLinkActivity;
import com.quavinia.idpass.ui._0_splashscreen.SplashScreenActivity;
import com.quavinia.idpass.ui._1_tutorial.TutorialActivity;
import com.quavinia.idpass.ui._1_tutorial.TutorialFirstActivity;
import com.quavinia.idpass.ui._2_connection.ConnectionActivity;
import com.quavinia.idpass.ui._3_home.HomeActivity;
import com.quavinia.idpass.ui._4_reservation.ReservationActivity;
import com.quavinia.idpass.ui.adapters.reservation.ReservationPath;
import com.quavinia.idpass.utils.PreferenceFlag;
import com.quavinia.idpass.ws.ServiceClient;
import com.quavinia.idpass.ws.api.swagger.SWGAuthenticateApi;
import com.quavinia.idpass.ws.model.inoutput.AuthenticateAcwInput;
import com.quavinia.idpass.ws.model.inoutput.AuthenticateOutput;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1-7: start, onboarding, deep links, admin screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {

    /**
     * Store page of the app itself; the version test checks that the component's URL store holds
     * it after checkVersion and that accepting the update opens it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.quavinia.idpass";
    /**
     * Counts the members made by signedInMember over the whole class, so each one gets its own
     * card number and e-mail even though every test talks to the same backend.
     */
    private static int members;

    @BeforeClass
    public static void backend() {
        // Touches the backend once before any test; the tests then call the same method again to
        // reach the server they configure.
        TestSupport.backend();
    }

    /** Each test has a new application; the flags keep the preferences of the first one they met. */
    @Before
    public void freshFlags() throws Exception {
        // Looked up by reflection because the field is private; setting it to null on each enum
        // constant makes every flag fetch its preferences again from the application it is next
        // given, instead of writing to the store of an application an earlier test made.
        Field prefs = PreferenceFlag.class.getDeclaredField("sharedPreferences");
        prefs.setAccessible(true);
        for (PreferenceFlag flag : PreferenceFlag.values()) {
            prefs.set(flag, null);
        }
    }

    @After
    public void defaultVersions() throws Exception {
        // Puts back the pair most tests rely on: the first value equals the app's own 6.3.0, so
        // checkVersion answers that the app is up to date and the flow goes on.
        TestSupport.backend().setVersions("6.3.0", "6.0.0");
        // The deep-link router is static: forget this test's links, as a fresh process would.
        Field router = DeepLinkActivity.class.getDeclaredField("deepLinkRouter");
        // The router field is static, so the receiver given to set is null and nulling it leaves
        // no router for the next test to inherit.
        router.setAccessible(true);
        router.set(null, null);
    }

    /** Job 1: the launcher shows its version and, past the end date, only the end-of-service popup. */
    @Test
    public void startShowsTheEndOfServicePopup() {
        // setup() runs create, start and resume, so by the time get() returns the splash has
        // filled its version text and shown its popup.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(splash.getString(R.string.app_version, "6.3.0"),
                ((TextView) splash.findViewById(R.id.app_version_text)).getText().toString());
        // Taken as the latest dialog right after setup, which is the popup the splash opened past
        // the end date.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertTrue(TestSupport.texts(popup.getWindow().getDecorView()).contains(splash.getString(R.string.end_idpass)));
        // android.R.id.button1 is the positive button of a platform alert; its click starts a view
        // intent for the service URL, and the popup is expected to stay open afterwards.
        click(popup.findViewById(android.R.id.button1));
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(Uri.parse(splash.getString(R.string.url_idcab)), opened.getData());
        assertTrue("the popup stays", popup.isShowing());
    }

    /** Job 2: behind the end date, the splash's version check offers the update the server announces. */
    @Test
    public void versionCheckOffersTheUpdate() throws Exception {
        // A first version above the app's 6.3.0, with the app still above the second, gives the
        // optional update rather than the forced one.
        TestSupport.backend().setVersions("6.4.0", "6.0.0");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // versionDialog runs checkVersion itself, because the end date keeps the splash from
        // running it.
        AlertDialog update = versionDialog(splash);
        assertTrue(TestSupport.texts(update.getWindow().getDecorView()).contains(splash.getString(R.string.ask_update)));
        assertEquals(STORE, this.<UrlStore>provided("urlStore").getUrlStore());
        click(update.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Uri.parse(STORE), shadowOf(splash).getNextStartedActivity().getData());
        // Accepting the update finishes the splash, so no other start-up screen follows the store
        // page.
        assertTrue(splash.isFinishing());
    }

    /** Job 2's other answers: NEW forces the update (no way on), OK and a declined update go on. */
    @Test
    public void versionCheckForcesOrGoesOn() throws Exception {
        // Both values above 6.3.0 put the app below the second version, which makes checkVersion
        // force the update.
        TestSupport.backend().setVersions("7.0.0", "7.0.0");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        AlertDialog forced = versionDialog(splash);
        assertTrue(TestSupport.texts(forced.getWindow().getDecorView()).contains(splash.getString(R.string.force_update)));
        // Not cancelable and with its negative button gone, the forced dialog leaves the user no
        // way past it.
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        // Versions equal to the app's: checkVersion shows no dialog, so the test calls it and
        // waits directly for the next screen.
        TestSupport.backend().setVersions("6.3.0", "6.0.0");
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        call(splash, "checkVersion");
        assertEquals(TutorialFirstActivity.class.getName(), nextActivity(splash).getComponent().getClassName());

        TestSupport.backend().setVersions("6.4.0", "6.0.0");
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Declining the optional update continues exactly as the up-to-date answer does, to the
        // first-run tutorial.
        click(versionDialog(splash).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(TutorialFirstActivity.class.getName(), nextActivity(splash).getComponent().getClassName());
    }

    /** Job 3: the sync stores the content, re-authenticates the stored profile and opens home. */
    @Test
    public void syncOpensHomeForAConnectedProfile() throws Exception {
        // Stores a connected profile before the splash is built, so goToNextScreen has a session
        // to re-authenticate.
        signedInMember();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        call(splash, "goToNextScreen");
        Intent home = nextActivity(splash);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is started with LAUNCH_IMMINENT_ORDER set to true on this path.
        assertTrue(home.getBooleanExtra("LAUNCH_IMMINENT_ORDER", false));
        // Reads the content back through the application's own handler, checking that the sync
        // stored what the backend serves before opening home.
        Map<String, String> content = this.<GetContentModelHandler>provided("getContentModelHandler").getContent().blockingGet().getContent();
        assertEquals("0141276699", content.get("contactTelTaxiG7"));
    }

    /** Job 3's failures: no connected profile, or no server, lead to the first-run tutorial, then the tutorial. */
    @Test
    public void syncWithoutSessionLeadsToTheTutorials() throws Exception {
        // No profile is stored here, so the sync has no session and the first screen reached is
        // the first-run tutorial.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        call(splash, "goToNextScreen");
        assertEquals(TutorialFirstActivity.class.getName(), nextActivity(splash).getComponent().getClassName());

        // Clearing the first-run flag means a failed sync can only lead to the ordinary tutorial,
        // which is what the second half checks.
        PreferenceFlag.FIRST_RUN_TUTORIAL.saveBoolean(splash, false);
        signedInMember();
        // The property named by BackendServer.PROPERTY is pointed at port 1 on the loopback
        // address, where nothing listens, so the sync's requests fail even with a profile stored;
        // finally restores the old value for later tests.
        String server = System.getProperty(BackendServer.PROPERTY);
        System.setProperty(BackendServer.PROPERTY, "http://127.0.0.1:1");
        try {
            splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            call(splash, "goToNextScreen");
            assertEquals(TutorialActivity.class.getName(), nextActivity(splash).getComponent().getClassName());
        } finally {
            System.setProperty(BackendServer.PROPERTY, server);
        }
    }

    /** Job 4: the first-run tutorial has four pages; Skip clears the flag and opens the tutorial. */
    @Test
    public void firstRunTutorialCanBeSkipped() {
        TutorialFirstActivity first = Robolectric.buildActivity(TutorialFirstActivity.class).setup().get();
        ViewPager pager = first.findViewById(R.id.tutorial_pager);
        // The pager's adapter holds four pages.
        assertEquals(4, pager.getAdapter().getCount());
        // Skip is pressed on the first page; it both starts the tutorial and stores false in
        // FIRST_RUN_TUTORIAL.
        click(first.findViewById(R.id.ignore_btn));
        assertEquals(TutorialActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferenceFlag.FIRST_RUN_TUTORIAL.getBoolean(first));
    }

    /** Job 4's last page: Skip goes, Go shows; Go asks the location permission and then leaves. */
    @Test
    public void firstRunTutorialLastPageAsksLocation() {
        // Granted before the activity exists, so the permission request Go makes completes without
        // a prompt and the activity can leave.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TutorialFirstActivity first = Robolectric.buildActivity(TutorialFirstActivity.class).setup().get();
        ViewPager pager = first.findViewById(R.id.tutorial_pager);
        // Jumps to the fourth page, index 3; idling the main looper lets the page-change handling
        // hide Skip and show the bottom button.
        pager.setCurrentItem(3);
        idle();
        assertEquals(View.GONE, first.findViewById(R.id.ignore_btn).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.bottom_container).getVisibility());
        click(first.findViewById(R.id.bottom_container));
        // nextActivity polls, because the start after the permission answer may be posted rather
        // than immediate.
        assertEquals(TutorialActivity.class.getName(), nextActivity(first).getComponent().getClassName());
        assertFalse(PreferenceFlag.FIRST_RUN_TUTORIAL.getBoolean(first));
    }

    /** Job 5: each of the three buttons opens the connection screen in its mode. */
    @Test
    public void tutorialOpensTheChosenLogin() {
        // The two arrays are parallel: the button at each index must open the connection screen
        // with the action at the same index.
        int[] buttons = {R.id.voyageur_btn, R.id.idpass_btn, R.id.create_account_btn};
        ConnectionActivity.ConnectionAction[] actions = {ConnectionActivity.ConnectionAction.GRAND_VOYAGEUR,
                ConnectionActivity.ConnectionAction.IDPASS, ConnectionActivity.ConnectionAction.CREATE_ACCOUNT};
        for (int i = 0; i < buttons.length; i++) {
            // A new tutorial per button, so each click's started intent is read from a fresh
            // activity.
            TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
            assertNull(ShadowDialog.getLatestDialog());
            click(tutorial.findViewById(buttons[i]));
            Intent next = shadowOf(tutorial).getNextStartedActivity();
            assertEquals(ConnectionActivity.class.getName(), next.getComponent().getClassName());
            // The mode travels in the ACTION_KEY extra as a serialized enum constant.
            assertEquals(actions[i], next.getSerializableExtra("ACTION_KEY"));
        }
    }

    /** Job 5 with no network: the tutorial says so and stays usable. */
    @Test
    public void tutorialWithoutNetworkSaysSo() {
        // Setting the active network info to null makes the connectivity manager report no network
        // to the tutorial built next.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        // the latest dialog may be one a previous test's late work showed; this one is the tutorial's
        AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> TestSupport.texts(d.getWindow().getDecorView()).contains(tutorial.getString(R.string.no_network)))
                .findFirst().orElse(ShadowDialog.getLatestDialog());
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains(tutorial.getString(R.string.no_network)));
        // The positive button only closes the dialog; the screen behind it still opens the
        // connection screen afterwards.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        click(tutorial.findViewById(R.id.idpass_btn));
        assertEquals(ConnectionActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 6: a notification's link is tracked, handed to the splash and, after the sync, routed to its screen. */
    @Test
    public void notificationLinkIsTrackedAndRouted() throws Exception {
        // The session matters twice: the track carries its user id, and the later sync must reach
        // home.
        int user = signedInMember();
        BackendServer server = TestSupport.backend();
        // Counts the tracks already recorded, so the new one is found at that index whatever
        // earlier tests left.
        int before = server.notificationTracks().size();
        // The NOTIFICATION extra marks the link as opened from a notification, which is what gets
        // it tracked here.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("idpass://historique")).putExtra("NOTIFICATION", true);
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        Intent toSplash = shadowOf(deepLink).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), toSplash.getComponent().getClassName());
        // The splash receives the link's URI unchanged.
        assertEquals(link.getData(), toSplash.getData());
        assertTrue(deepLink.isFinishing());
        // The track arrives some time after the start, so the test waits for the count to grow
        // before reading the entry at the old size.
        TestSupport.await(() -> server.notificationTracks().size() > before);
        JsonObject track = server.notificationTracks().get(before);
        assertEquals(user, track.get("userId").getAsInt());
        assertEquals("click", track.get("action").getAsString());

        // Built from the intent the deep link started, so the splash holds the link through its
        // sync.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, toSplash).setup().get();
        call(splash, "goToNextScreen");
        Intent home = nextActivity(splash);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // For this link the route key handed to home is the host, historique.
        assertEquals("historique", home.getStringExtra("DEEPLINK_KEY"));
    }

    /** Job 6's catalogue: parameters reach their screens, admin opens, an unknown link falls back to home. */
    @Test
    public void linksReachTheirScreens() {
        // route returns every activity the splash started; started picks the one for the expected
        // screen, so other starts on the way don't fail the check.
        Intent order = started(route("http://app.example/resa/R7001"), HomeActivity.class);
        // The path's last segment, R7001, becomes the order reference, and home is asked to get
        // that order.
        assertEquals("R7001", order.getStringExtra("REFORDER_KEY"));
        assertEquals("HOME_GET_ORDER", order.getStringExtra("DEEPLINK_KEY"));

        // The promo path's last segment is the code, and reservation opens on the driver path with
        // it.
        Intent promo = started(route("https://app.example/code-promo-idcab/BIENVENUE10"), ReservationActivity.class);
        assertEquals("BIENVENUE10", promo.getStringExtra("CODE_PROMO_KEY"));
        assertEquals(ReservationPath.CHAUFFEUR, promo.getSerializableExtra("PATH_KEY"));

        // For the admin link the check is only that the admin screen starts.
        started(route("idpass://admin"), AdminActivity.class);

        // An unknown host still reaches home, started with FLAG_ACTIVITY_CLEAR_TASK so it replaces
        // the task.
        Intent fallback = started(route("idpass://nulle-part"), HomeActivity.class);
        assertTrue((fallback.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** Job 7: the admin screen shows version, tag, API URL, build, the sorted content, and that the API answers. */
    @Test
    public void adminShowsTheAppAndTheServer() throws Exception {
        // Runs the synchronizer first so the admin screen has content to list; a failed sync is
        // turned into a normal result so the test still reaches the screen.
        this.<FidSynchronizer>provided("fidSynchronizer").synchronize(RuntimeEnvironment.getApplication())
                .onErrorReturnItem("").blockingGet();
        AdminActivity admin = Robolectric.buildActivity(AdminActivity.class).setup().get();
        // The content view's first child is the activity's own layout root, whose texts are
        // collected below.
        View root = ((ViewGroup) admin.findViewById(android.R.id.content)).getChildAt(0);
        // The reachability line appears only once the screen's API call answers, so the test waits
        // for it.
        TestSupport.await(() -> TestSupport.texts(root).contains(admin.getString(R.string.api_reachable)));
        List<String> texts = TestSupport.texts(root);
        String base = TestSupport.backend().getBaseUrl();
        assertTrue(texts.contains("6.3.0"));
        assertTrue(texts.contains("IT6.3.0"));
        assertTrue(texts.contains(base + "/v1/idp/api"));
        assertTrue(texts.contains(AppInfo.BUILD_INFO));
        assertFalse(texts.contains(admin.getString(R.string.api_unreachable)));
        // The whole content block is one text, the one starting with the property label.
        String details = texts.stream().filter(t -> t.startsWith(admin.getString(R.string.property))).findFirst().get();
        // Properties come in sorted key order, so cguUrlEctor is first and cguUrlIdCab follows.
        assertTrue(details, details.startsWith("Propriété: cguUrlEctor\nValeur: " + base + "/v1/idp/documents/cgu/ector.pdf\n\n"
                + "Propriété: cguUrlIdCab\n"));
        // Sorting puts contactTelTaxiG7 before any key starting with idcab., since c sorts before
        // i.
        assertTrue(details.indexOf("Propriété: contactTelTaxiG7\nValeur: 0141276699\n") < details.indexOf("Propriété: idcab."));
    }

    // ---- setup ----

    /** A loyalty-card member signed in through the app's client, stored as the app stores a login; returns the user id. */
    private int signedInMember() throws Exception {
        // Card numbers are a fixed prefix plus the member count: the third call makes 29090103;
        // the same count keeps the e-mail unique.
        String fid = "2909010" + (++members);
        int user = TestSupport.backend().addLoyaltyCardMember(fid, "secret1", "Léa", "Martin",
                "lea" + members + "@mail.example", null, LocalDate.of(1990, 5, 4), "GV");
        AuthenticateAcwInput input = new AuthenticateAcwInput();
        input.setFidNumber(fid);
        input.setPassword("secret1");
        // Logs in through the app's ServiceClient with the same card number and password, so the
        // output is what a real login returns.
        AuthenticateOutput output = new ServiceClient().createService(SWGAuthenticateApi.class).authenticateACW(input).blockingGet();
        // Stored through the component's profile handler, the one the splash later reads for its
        // session.
        this.<ProfileModelHandler>provided("profileModelHandler").updateProfile(output).blockingGet();
        return user;
    }

    /** An object of the application's real component. */
    @SuppressWarnings("unchecked")
    private <T> T provided(String name) throws Exception {
        // The component's fields hold Provider objects; get() hands back the instance the app
        // itself uses.
        Object component = ((IdPassApplication) RuntimeEnvironment.getApplication()).getComponent();
        // Looked up by exact name on the component's concrete class, so a renamed field fails with
        // NoSuchFieldException.
        Field field = component.getClass().getDeclaredField(name);
        field.setAccessible(true);
        // The cast is unchecked: if the caller's T doesn't match what the provider yields, the
        // ClassCastException comes where the caller uses the result.
        return ((Provider<T>) field.get(component)).get();
    }

    /** Runs one of the splash's own steps, which the end date keeps from running. */
    private static void call(SplashScreenActivity splash, String step) throws Exception {
        // With no parameter types given, only a step taking no arguments is found; setAccessible
        // lets a private step run.
        Method method = SplashScreenActivity.class.getDeclaredMethod(step);
        method.setAccessible(true);
        // An exception thrown inside the step arrives wrapped in InvocationTargetException.
        method.invoke(splash);
    }

    /**
     * Remembers the popup shown at setup, runs checkVersion, then waits until a different latest
     * dialog appears; that new dialog is the version answer.
     */
    private static AlertDialog versionDialog(SplashScreenActivity splash) throws Exception {
        Dialog endPopup = ShadowDialog.getLatestDialog();
        call(splash, "checkVersion");
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != endPopup);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static Intent nextActivity(Activity activity) {
        // A one-slot array lets the lambda keep the intent it polled; each poll consumes an
        // intent, so the first non-null one must be stored rather than read again.
        Intent[] next = new Intent[1];
        TestSupport.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A link opened by DeepLinkActivity and routed by the splash as after the sync; the activities started. */
    private static List<Intent> route(String uri) {
        // The link passes through DeepLinkActivity to the splash, then the router is called on the
        // splash directly, standing for the end of the sync.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        Intent toSplash = shadowOf(deepLink).getNextStartedActivity();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, toSplash).setup().get();
        DeepLinkActivity.getDeepLinkRouter().route(splash);
        // Idles so that starts the routing posts have happened before the queue is drained.
        idle();
        List<Intent> started = new ArrayList<>();
        // Drains every started intent, since one route may start more than one activity.
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) {
            started.add(i);
        }
        return started;
    }

    private static Intent started(List<Intent> intents, Class<?> screen) {
        for (Intent i : intents) {
            // Intents without a component, such as implicit views, are skipped; if none matches,
            // the error lists everything that was started.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                return i;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started among " + intents);
    }

    /** A click, then what it posts (the click listeners of the app are debounced until then). */
    private static void click(View view) {
        view.performClick();
        // Without the idle, a debounced listener's work would not have run when the caller checks.
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper up to now.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
