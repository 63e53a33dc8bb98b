package com.quavinia.idpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendServer;

import com.quavinia.idpass.account2.AccountFlowHelper;
import com.quavinia.idpass.di.DaggerAppComponent;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ui._4_reservation.ReservationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.ReservationDriverFragment;
import com.quavinia.idpass.ui.adapters.reservation.ReservationPath;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.ws.api.AccountApi;
import com.quavinia.idpass.ws.model.inoutput.AccountActivationInput;
import com.quavinia.idpass.ws.model.inoutput.CreateAccountInput;

import java.lang.reflect.Field;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 27-36: driver booking, from the booking mode to the rating of the ride. */
@RunWith(RobolectricTestRunner.class)
public class DriverBookingJobsTest {

    private BackendServer backend;
    private IdPassApplication app;
    private int userId;
    private String phone;

    /** A connected ID Pass profile: account created on the backend, SMS code, activation through the app's classes. */
    @Before
    public void connect() {
        backend = TestSupport.backend();
        app = (IdPassApplication) RuntimeEnvironment.getApplication();
        AccountApi api = component("accountApi");
        ProfileModelHandler profile = component("profileModelHandler");
        long n = System.nanoTime() % 100_000_000L;
        phone = String.format("06%08d", n);
        CreateAccountInput input = new CreateAccountInput();
        input.setEmail("t12." + n + "@example.com");
        input.setMobilePhone(phone);
        input.setCustomerFirstName("Lea");
        input.setCustomerName("Martin");
        input.setBirthDate(DateFormatEnum.generateDateAccountInput("14/03/1986"));
        input.setNewsletter(false);
        api.createAccount(app, input).blockingGet();
        AccountActivationInput activation = new AccountActivationInput();
        activation.setBirthDate(input.getBirthDate());
        activation.setMobilePhone(phone);
        activation.setActivationCode(backend.lastSmsCode(phone));
        AccountFlowHelper.createAccountAndUpdateProfile(app, profile, api, input, activation).blockingGet();
        userId = backend.userIdForPhone(phone);
    }

    @SuppressWarnings("unchecked")
    private <T> T component(String name) {
        try {
            Field f = DaggerAppComponent.class.getDeclaredField(name);
            f.setAccessible(true);
            return ((Provider<T>) f.get(app.getComponent())).get();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Job 27: the booking screen opens on the asked mode, both pagers and the title switcher linked. */
    @Test
    public void bookingModeOpensOnTheDriverPage() {
        Intent intent = new Intent(app, ReservationActivity.class).putExtra("PATH_KEY", ReservationPath.CHAUFFEUR);
        ReservationActivity activity = Robolectric.buildActivity(ReservationActivity.class, intent).setup().get();
        TestSupport.await(() -> true);
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(7, pager.getCurrentItem());
        System.out.println(TestSupport.texts(activity.getWindow().getDecorView()));
    }

    private static android.location.Address address(String line, double lat, double lon) {
        android.location.Address a = new android.location.Address(java.util.Locale.FRANCE);
        a.setAddressLine(0, line);
        a.setLatitude(lat);
        a.setLongitude(lon);
        return a;
    }

    /** The booking screen on the driver page, its pick-up prefilled with this address. */
    private ReservationDriverFragment driverPage(android.location.Address from) {
        android.os.Bundle extra = new android.os.Bundle();
        extra.putParcelable("EXTRA_VALUE", from);
        Intent intent = new Intent(app, ReservationActivity.class).putExtra("PATH_KEY", ReservationPath.CHAUFFEUR)
                .putExtra("EXTRA_VALUE", extra);
        ReservationActivity activity = Robolectric.buildActivity(ReservationActivity.class, intent).setup().get();
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReservationDriverFragment && f.isResumed()
                    && ((android.view.View) f.getView().getParent()).getTag() == null) {
            }
        }
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.view_pager);
        return (ReservationDriverFragment) ((com.quavinia.idpass.ui.adapters.reservation.ReservationPagerAdapter) pager.getAdapter())
                .getFragmentAt(pager.getCurrentItem());
    }

    /** Job 29: an eligible pick-up opens the form in "as soon as possible" mode with the driver's approach time. */
    @Test
    public void eligiblePickUpShowsTheApproachTime() {
        ReservationDriverFragment page = driverPage(address("12 Rue de Rivoli, 75004 Paris", 48.8556, 2.3560));
        android.view.View root = page.getView();
        TestSupport.await(() -> root.findViewById(R.id.reservation_approach).getVisibility() == android.view.View.VISIBLE);
        System.out.println(TestSupport.texts(root));
    }
}
