package com.quavinia.idpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.quavinia.idpass.account.AccountCreator;
import com.quavinia.idpass.account2.AccountFlowHelper;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.model.reservation.AvailabilityPriceOptionsInformations;
import com.quavinia.idpass.payment.StripePaymentService;
import com.quavinia.idpass.ui._0_splashscreen.SplashScreenActivity;
import com.quavinia.idpass.ui._3_home.HomeActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.ChoiceCreditCardEctorActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.ReservationEctorPaymentActivity;
import com.quavinia.idpass.ui._4_reservation.ector.recap.EctorRecapReservationActivity;
import com.quavinia.idpass.ui.adapters.creditcard.CreditCardItem;
import com.quavinia.idpass.ui.components.dialog.DeleteCreditCardDialog;
import com.quavinia.idpass.ui.components.dialog.DialogType;
import com.quavinia.idpass.ui.fragments.EctorOptionFragment;
import com.quavinia.idpass.utils.DialogUtils;
import com.quavinia.idpass.utils.MoneyUnit;
import com.quavinia.idpass.interactor.FidSynchronizer;
import com.quavinia.idpass.ui._2_connection.idpass.IdPassActivationFragment;
import com.quavinia.idpass.ui._4_reservation.ReservationActivity;
import com.quavinia.idpass.ui._4_reservation.ector.ReservationEctorFragment;
import com.quavinia.idpass.ui._4_reservation.ector.address.EctorAddressActivity;
import com.quavinia.idpass.ui._4_reservation.ector.detail.EctorDetailReservationActivity;
import com.quavinia.idpass.ui.adapters.reservation.ReservationPath;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.ws.api.AccountApi;
import com.quavinia.idpass.ws.model.Card;
import com.quavinia.idpass.ws.model.EctorOrder;
import com.quavinia.idpass.ws.model.Location;
import com.quavinia.idpass.ws.model.base.EctorOrder2;
import com.quavinia.idpass.ws.model.Station;
import com.quavinia.idpass.ws.model.inoutput.AccountActivationInput;
import com.quavinia.idpass.ws.model.inoutput.CreateAccountInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Collections;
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
        // the content (wordings, contacts) as the start stores it
        SplashScreenActivity start = new SplashScreenActivity();
        app.getComponent().inject(start);
        ((FidSynchronizer) field(start, "appService")).synchronize(app).blockingGet();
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

    /** Job 38: search → price options, booking and saved cards → the recap screen with them. */
    @Test
    public void searchPricesBooksAndOpensTheRecap() {
        server.addCard(userId, "VISA", "4242", "12/30");
        Intent next = search();
        assertEquals(EctorDetailReservationActivity.class.getName(), next.getComponent().getClassName());
        AvailabilityPriceOptionsInformations found = next.getParcelableExtra("AVAILABILITY_PRICE_OPTIONS_INFORMATIONS_KEY");
        assertEquals("Voiturier Paris Gare de Lyon", found.getDepartureZoneName());
        assertEquals(Integer.valueOf(2500), found.getOutput().getPriceWithoutWelcome());
        assertEquals(2250, (int) found.getBookingOutput().getOrder().getPrice());
        assertTrue(found.getBookingOutput().getOrder().getRefOrder().startsWith("ECT"));
        assertEquals("4242", found.getPaymentMethodsOutput().getCards().get(0).getLast4());
    }

    /** Job 39: the recap shows station, dates and price with the welcome offer; an option; paid with the saved card. */
    @Test
    public void recapOptionsAndPayWithTheSavedCard() {
        server.addCard(userId, "VISA", "4242", "12/30");
        EctorDetailReservationActivity detail = Robolectric.buildActivity(EctorDetailReservationActivity.class, search()).setup().get();
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(welcome.getWindow().getDecorView()).contains(detail.getString(R.string.message_welcome, 10)));
        welcome.dismiss();
        List<String> shown = TestSupport.texts(detail.getWindow().getDecorView());
        assertTrue(shown.contains("Voiturier Paris Gare de Lyon"));
        assertTrue(shown.contains(MoneyUnit.EUROS.getAmountFromInteger(2250)));
        assertTrue(shown.contains(detail.getString(R.string.hide_number_credit_card, "4242")));

        // the train number, then an option from the options dialog: a new booking with it
        type(detail, R.id.information_train_number, "6611");
        type(detail, R.id.model_car, "Clio bleue");
        click(detail.findViewById(R.id.see_details_option_text));
        DialogFragment options = shownDialog(detail, EctorOptionFragment.class);
        ListView rows = options.getDialog().findViewById(R.id.option_ector_list);
        TestSupport.await(() -> rows.getChildCount() > 0);
        click(rows.getChildAt(0).findViewById(R.id.select_option));
        click(options.getDialog().findViewById(R.id.validate_option));
        TestSupport.await(() -> options.getDialog() == null);
        assertEquals(MoneyUnit.EUROS.getAmountFromInteger(2250 + 1500), text(detail.getWindow().getDecorView(), R.id.price_reservation));

        click(detail.findViewById(R.id.button_payment));
        TestSupport.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent recap = shadowOf(detail).getNextStartedActivity();
        assertEquals(EctorRecapReservationActivity.class.getName(), recap.getComponent().getClassName());
        EctorOrder paid = recap.getParcelableExtra("GET_ECTOR_ORDER_KEY");
        assertEquals(EctorOrder2.Status.ECTOR_PEC_WAITING_VALET, paid.getStatus());
        assertEquals(2250 + 1500, (int) paid.getPrice());
        assertEquals("Clio bleue", paid.getCarModel());
        assertEquals("LAVAGE_EXT", paid.getOptions().get(0).getId());
    }

    /** Job 40: no saved card, so paying opens the new-card form: the card's token pays the order and is kept. */
    @Test
    public void payWithANewCard() {
        EctorDetailReservationActivity detail = Robolectric.buildActivity(EctorDetailReservationActivity.class, search()).setup().get();
        ShadowDialog.getLatestDialog().dismiss();
        type(detail, R.id.information_train_number, "6611");
        click(detail.findViewById(R.id.button_payment));
        TestSupport.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent form = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReservationEctorPaymentActivity.class.getName(), form.getComponent().getClassName());

        ReservationEctorPaymentActivity pay = Robolectric.buildActivity(ReservationEctorPaymentActivity.class, form).setup().get();
        type(pay, R.id.credit_card_edit_text, "4242424242424242");
        type(pay, R.id.card_date_edit_text, "12/30");
        type(pay, R.id.cryptogramme_icon, "123");
        ((CheckBox) pay.findViewById(R.id.checkbox_text)).setChecked(true);
        click(pay.findViewById(R.id.validate));
        TestSupport.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        EctorOrder paid = shadowOf(pay).getNextStartedActivity().getParcelableExtra("GET_ECTOR_ORDER_KEY");
        assertEquals(EctorOrder2.Status.ECTOR_PEC_WAITING_VALET, paid.getStatus());
        assertEquals(2250, (int) paid.getPrice());
        assertEquals(1, savedCards().size());
    }

    /** Job 41: the saved cards listed; one deleted through the dialog; another chosen goes back to the recap. */
    @Test
    public void chooseOrDeleteASavedCard() {
        server.addCard(userId, "VISA", "4242", "12/30");
        server.addCard(userId, "MASTERCARD", "5454", "11/29");
        EctorDetailReservationActivity detail = Robolectric.buildActivity(EctorDetailReservationActivity.class, search()).setup().get();
        ShadowDialog.getLatestDialog().dismiss();
        type(detail, R.id.information_train_number, "6611");
        click(detail.findViewById(R.id.my_credit_card));
        TestSupport.await(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        Intent choice = shadowOf(detail).getNextStartedActivityForResult().intent;
        ChoiceCreditCardEctorActivity cards = Robolectric.buildActivity(ChoiceCreditCardEctorActivity.class, choice).setup().get();
        RecyclerView list = cards.findViewById(R.id.credit_card_list);
        assertEquals(2, list.getAdapter().getItemCount());

        // delete the first card through the confirmation dialog
        @SuppressWarnings("unchecked")
        List<CreditCardItem> items = (List<CreditCardItem>) field(cards, "items");
        DialogUtils.show(cards, DialogType.ECTOR_DELETE_CREDIT_CARD.getDialogInformations(cards), new DeleteCreditCardDialog(cards, items.get(0)));
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, savedCards().size());

        // choose the card left: it goes back on the availability to the recap
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(Collections.singletonList(cards.getString(R.string.hide_number_credit_card_prefix) + " 5454"), TestSupport.texts(list));
        click(list.getChildAt(0));
        assertTrue(cards.isFinishing());
        shadowOf(detail).receiveResult(choice, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        TestSupport.await(() -> true);
        System.out.println("DBG4 " + TestSupport.texts(detail.getWindow().getDecorView()));
        assertTrue(TestSupport.texts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.hide_number_credit_card, "5454")));

        // "add a card" opens the new-card form
        click(cards.findViewById(R.id.button_add_credit_card));
        assertEquals(ReservationEctorPaymentActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 42: a paid order's recap, then cancelled with the refund the content wording gives. */
    @Test
    public void viewAndCancelAValetOrder() {
        server.addCard(userId, "VISA", "4242", "12/30");
        EctorDetailReservationActivity detail = Robolectric.buildActivity(EctorDetailReservationActivity.class, search()).setup().get();
        ShadowDialog.getLatestDialog().dismiss();
        type(detail, R.id.information_train_number, "6611");
        click(detail.findViewById(R.id.button_payment));
        TestSupport.await(() -> shadowOf(detail).peekNextStartedActivity() != null);

        EctorRecapReservationActivity recap = Robolectric.buildActivity(EctorRecapReservationActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        List<String> shown = TestSupport.texts(recap.getWindow().getDecorView());
        assertTrue(shown.contains("Voiturier Paris Gare de Lyon"));
        assertTrue(shown.contains(MoneyUnit.EUROS.getAmountFromInteger(2250)));
        click(recap.findViewById(R.id.button_ector_reservation));
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(ask.getWindow().getDecorView()).contains(
                "Votre réservation de " + MoneyUnit.EUROS.getAmountFromInteger(2250) + " sera annulée et remboursée."));
        click(ask.findViewById(android.R.id.button1));
        TestSupport.await(() -> shadowOf(recap).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(recap).getNextStartedActivity().getComponent().getClassName());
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

    /** Job 37-38 from the form: a station, a start date picked, the search → the intent it starts. */
    private static Intent search() {
        ReservationEctorFragment form = openValetForm(station("Paris Gare de Lyon", 48.8443, 2.3744));
        pickDate(form, form.fromDateTime);
        TestSupport.await(() -> field(form, "selectedStation") != null);
        click(form.getView().findViewById(R.id.search_container));
        FragmentActivity activity = form.getActivity();
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The cards the backend holds for the user, as the app reads them. */
    private List<Card> savedCards() {
        IdPassApplication app = (IdPassApplication) RuntimeEnvironment.getApplication();
        ChoiceCreditCardEctorActivity holder = new ChoiceCreditCardEctorActivity();
        app.getComponent().inject(holder);
        return ((StripePaymentService) field(holder, "helper")).getPaymentMethods(app).blockingGet().getCards();
    }

    private static DialogFragment shownDialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Opens the date dialog of a date row, moves it three days on and confirms it. */
    private static void pickDate(Fragment form, View row) {
        click(row.findViewById(R.id.container));
        TestSupport.await(() -> form.getFragmentManager().findFragmentByTag("DateTimeDialog") != null);
        DialogFragment dialog = (DialogFragment) form.getFragmentManager().findFragmentByTag("DateTimeDialog");
        DatePicker picker = find(dialog.getDialog().getWindow().getDecorView(), DatePicker.class);
        LocalDate day = LocalDate.now().plusDays(3);
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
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

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
