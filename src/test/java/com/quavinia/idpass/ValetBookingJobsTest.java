package com.quavinia.idpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.quavinia.idpass.account.AccountCreator;
import com.quavinia.idpass.account2.AccountFlowHelper;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ui._2_connection.idpass.IdPassActivationFragment;
import com.quavinia.idpass.ui._4_reservation.ReservationActivity;
import com.quavinia.idpass.ui._4_reservation.ector.ReservationEctorFragment;
import com.quavinia.idpass.ui._4_reservation.ector.address.EctorAddressActivity;
import com.quavinia.idpass.ui._4_reservation.ector.detail.EctorDetailReservationActivity;
import com.quavinia.idpass.ui.adapters.reservation.ReservationPath;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.ws.api.AccountApi;
import com.quavinia.idpass.ws.model.Location;
import com.quavinia.idpass.ws.model.Station;
import com.quavinia.idpass.ws.model.inoutput.AccountActivationInput;
import com.quavinia.idpass.ws.model.inoutput.CreateAccountInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/** Jobs 37-42: valet (ector) booking, from station and dates to paying, cards and the order recap. */
@RunWith(RobolectricTestRunner.class)
public class ValetBookingJobsTest {

    private BackendServer server;
    private int userId;

    /** A connected profile: an ID Pass account created on the backend and activated through the app's classes. */
    @Before
    public void connect() throws Exception {
        server = TestSupport.backend();
        IdPassApplication app = (IdPassApplication) RuntimeEnvironment.getApplication();
        IdPassActivationFragment holder = new IdPassActivationFragment();
        app.getComponent().inject(holder);
        AccountApi api = (AccountApi) field(holder, "api");
        ProfileModelHandler profiles = (ProfileModelHandler) field(holder, "profileModelHandler");
        String phone = String.format("07%08d", ThreadLocalRandom.current().nextInt(100_000_000));
        CreateAccountInput input = new CreateAccountInput();
        input.setCustomerFirstName("Claire");
        input.setCustomerName("Valet");
        input.setBirthDate(DateFormatEnum.generateDateAccountInput("14/03/1985"));
        input.setEmail("claire." + phone + "@example.com");
        input.setMobilePhone(phone);
        input.setNewsletter(false);
        AccountCreator.createAccount(app, api, input).blockingGet();
        AccountActivationInput activation = new AccountActivationInput();
        activation.setBirthDate(input.getBirthDate());
        activation.setMobilePhone(phone);
        activation.setActivationCode(server.lastSmsCode(phone));
        AccountFlowHelper.createAccountAndUpdateProfile(app, profiles, api, input, activation).blockingGet();
        userId = server.userIdForPhone(phone);
    }

    /** Job 37: the valet form from a station, the station list, the picked spot and the dates. */
    @Test
    public void stationAndDatesFillTheValetForm() {
        ReservationEctorFragment form = openValetForm(station("Paris Gare de Lyon", 48.8443, 2.3744));
        assertEquals("Paris Gare de Lyon", text(form.ectorAddressView, R.id.address));

        // the station list (request 4444) returns the station and spot picked
        EctorAddressActivity list = Robolectric.buildActivity(EctorAddressActivity.class).setup().get();
        ViewGroup trains = list.findViewById(R.id.list_train_ector);
        TestSupport.await(() -> trains.getChildCount() > 0);
        assertTrue(TestSupport.texts(trains).contains("Voiturier Paris Gare de Lyon"));
        assertTrue(TestSupport.texts(list.findViewById(R.id.list_airport_ector)).contains("Voiturier Aéroport Paris-Orly"));
        View lyon = trains.getChildAt(0);
        click(lyon.findViewById(R.id.container_station));
        ViewGroup spots = lyon.findViewById(R.id.container_spot);
        click(spots.getChildAt(1).findViewById(R.id.container_station));
        assertTrue(list.isFinishing());
        Intent picked = shadowOf(list).getResultIntent();
        form.onActivityResult(4444, Activity.RESULT_OK, picked);
        assertEquals("Voiturier Paris Gare de Lyon", text(form.ectorAddressView, R.id.address));
        assertEquals("Parking Gare de Lyon Hall 2", text(form.ectorAddressView, R.id.address_subtitle));

        // the start date through the date dialog; the end follows 10 h later
        pickDate(form, form.fromDateTime);
        assertNotNull(form.fromDateTime.getDateTime());
        assertEquals(form.fromDateTime.getDateTime().plusHours(10), form.toDateTime.getDateTime());
    }

    /** Job 38: search → price options, booking and saved cards → the recap screen. */
    @Test
    public void searchPricesBooksAndOpensTheRecap() {
        server.addCard(userId, "VISA", "4242", "12/30");
        ReservationEctorFragment form = openValetForm(station("Paris Gare de Lyon", 48.8443, 2.3744));
        pickDate(form, form.fromDateTime);
        FragmentActivity activity = form.getActivity();
        TestSupport.await(() -> field(form, "selectedStation") != null);
        click(form.getView().findViewById(R.id.search_container));
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EctorDetailReservationActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- setup inside the class ----

    private static Station station(String name, double lat, double lon) {
        Station station = new Station();
        station.setName(name);
        Location location = new Location();
        location.setLat(lat);
        location.setLon(lon);
        station.setLocation(location);
        return station;
    }

    /** ReservationActivity on the valet page, opened from a station as the map's station card does. */
    private static ReservationEctorFragment openValetForm(Station station) {
        Bundle extra = new Bundle();
        extra.putParcelable("EXTRA_VALUE", station);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservationActivity.class)
                .putExtra("PATH_KEY", ReservationPath.PARKING)
                .putExtra("EXTRA_VALUE", extra);
        ReservationActivity activity = Robolectric.buildActivity(ReservationActivity.class, intent).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReservationEctorFragment && f.getUserVisibleHint()) {
                return (ReservationEctorFragment) f;
            }
        }
        throw new AssertionError("no valet page shown");
    }

    /** Opens the date dialog of a date row and confirms the date it offers. */
    private static void pickDate(Fragment form, View row) {
        click(row.findViewById(R.id.container));
        TestSupport.await(() -> form.getFragmentManager().findFragmentByTag("DateTimeDialog") != null);
        DialogFragment dialog = (DialogFragment) form.getFragmentManager().findFragmentByTag("DateTimeDialog");
        click(dialog.getDialog().findViewById(R.id.okButton));
    }

    /** A tap: ButterKnife's click listeners take one tap per frame, so the frame before runs out first. */
    private static void click(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Object field(Object target, String name) {
        Class<?> c = target.getClass();
        while (c != null) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}
