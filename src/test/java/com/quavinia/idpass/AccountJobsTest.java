package com.quavinia.idpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.quavinia.idpass.interactor.FidSynchronizer;
import com.quavinia.idpass.model.profile.ProfileModel;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ui._1_tutorial.TutorialActivity;
import com.quavinia.idpass.ui._2_connection.ConnectionActivity;
import com.quavinia.idpass.ui._2_connection.ConnectionActivity.ConnectionAction;
import com.quavinia.idpass.ui._2_connection.grandvoyageur.GrandVoyageurConnectionFragment;
import com.quavinia.idpass.ui._3_home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.LocalDate;

/** Jobs 8-12: loyalty-card login, ID Pass login by phone, account creation, code not received, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void backend() {
        TestSupport.backend();
    }

    /** Job 8: card number (shown without its prefix) and password → noauth/authenticate → profile stored → home. */
    @Test
    public void loyaltyCardLoginStoresTheProfileAndOpensHome() {
        TestSupport.backend().addLoyaltyCardMember("29090100001", "secret1", "Anne", "Martin", "anne@mail.example",
                "0611111111", LocalDate.of(1980, 5, 17), "GV");
        ConnectionActivity activity = open(ConnectionAction.GRAND_VOYAGEUR);
        GrandVoyageurConnectionFragment screen = shown(activity);
        screen.fidInputText.setText("100001");
        screen.passwordInputText.setText("secret1");
        activity.findViewById(R.id.validate).performClick();

        Intent home = nextActivity(activity);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        ProfileModel profile = profile();
        assertEquals("29090100001", profile.getFidNumber());
        assertEquals("Anne", profile.getFirstName());
        assertNotNull(profile.getUserToken());
    }

    // ---- setup shared by the tests ----

    private static IdPassApplication app() {
        return (IdPassApplication) RuntimeEnvironment.getApplication();
    }

    private static ConnectionActivity open(ConnectionAction action) {
        Intent intent = new Intent(app(), ConnectionActivity.class).putExtra("ACTION_KEY", action);
        return Robolectric.buildActivity(ConnectionActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(ConnectionActivity activity) {
        TestSupport.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static Intent nextActivity(ConnectionActivity activity) {
        Intent[] next = new Intent[1];
        TestSupport.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** What the app component injects into the tutorial (its FidSynchronizer and ProfileModelHandler). */
    @SuppressWarnings("unchecked")
    private static <T> T injected(String name) {
        TutorialActivity host = new TutorialActivity();
        app().getComponent().inject(host);
        try {
            Field field = TutorialActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(host);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static ProfileModel profile() {
        return AccountJobsTest.<ProfileModelHandler>injected("profileModelHandler").getProfile().blockingGet();
    }

    /** The content properties as the start's sync stores them (it fails after, with no one signed in). */
    private static void syncContent() {
        AccountJobsTest.<FidSynchronizer>injected("appService").synchronize(app()).onErrorReturnItem("").blockingGet();
    }
}
