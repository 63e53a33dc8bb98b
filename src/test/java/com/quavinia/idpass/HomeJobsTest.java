package com.quavinia.idpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.quavinia.idpass.account2.AccountFlowHelper;
import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ui._3_home.HomeActivity;
import com.quavinia.idpass.ui.adapters.timeline.TimelineDVView;
import com.quavinia.idpass.utils.PreferenceFlag;
import com.quavinia.idpass.ws.api.AccountApi;
import com.quavinia.idpass.ws.model.inoutput.AccountActivationInput;
import com.quavinia.idpass.ws.model.inoutput.CreateAccountInput;

import android.view.ViewGroup;

import backend.BackendServer;

import java.time.ZonedDateTime;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 13-26: the home screen and what opens from it. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static final AtomicInteger ACCOUNTS = new AtomicInteger();

    private BackendServer backend;
    private int userId;

    /** A connected ID Pass profile: account created, SMS code read, activation stored by the app's own flow. */
    @Before
    public void connectedProfile() {
        backend = TestSupport.backend();
        Application app = RuntimeEnvironment.getApplication();
        int n = ACCOUNTS.incrementAndGet();
        CreateAccountInput account = new CreateAccountInput();
        account.setCustomerFirstName("Jeanne");
        account.setCustomerName("Dupont");
        account.setEmail("jeanne.dupont" + n + "@mail.example");
        account.setMobilePhone("+3361234" + String.format("%04d", n));
        account.setBirthDate("1985-03-14");
        account.setNewsletter(false);
        AccountApi api = new AccountApi(new NoNetworkErrorHandler());
        api.createAccount(app, account).blockingGet();
        AccountActivationInput activation = new AccountActivationInput();
        activation.setMobilePhone(account.getMobilePhone());
        activation.setBirthDate(account.getBirthDate());
        activation.setActivationCode(backend.lastSmsCode(account.getMobilePhone()));
        ProfileModelHandler profiles = new ProfileModelHandler(new Gson(), PreferenceManager.getDefaultSharedPreferences(app));
        AccountFlowHelper.createAccountAndUpdateProfile(app, profiles, api, account, activation).blockingGet();
        userId = backend.userIdForPhone(account.getMobilePhone());
        PreferenceFlag.FIRST_RUN.saveBoolean(app, false);
    }

    private HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Job 13: the timeline shows the user's train journey as a DV row. */
    @Test
    public void timelineShowsTrainJourney() {
        ZonedDateTime departure = ZonedDateTime.now().plusDays(3);
        backend.addTrainJourney(userId, "ABCDEF", "6607", "FRPLY", departure, "FRLPD", departure.plusHours(2));
        HomeActivity home = home();
        ViewGroup timeline = home.findViewById(R.id.timeline);
        TestSupport.await(() -> timeline.getChildCount() > 0);
        assertTrue(timeline.getChildAt(0) instanceof TimelineDVView);
    }
}
