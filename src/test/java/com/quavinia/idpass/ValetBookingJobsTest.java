/*
 * Drives the valet booking screens end to end under Robolectric against the local BackendServer.
 * Before each test, connect makes a freshly activated profile. Each test then builds every next
 * screen from the intent the previous screen started, taps views, and idles the main looper until
 * asynchronous results show. Two pieces of state outlive a single test: the static server, whose
 * saved cards and clock tests change, and Robolectric's app-wide list of started activities, which
 * drainStarted empties so a later peek sees only new intents. The private helpers at the end read
 * private fields by reflection, type into views, pick dates and tap through ButterKnife's click
 * debouncing.
 */
package com.quavinia.idpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.model.reservation.AvailabilityPriceOptionsInformations;
import com.quavinia.idpass.payment.StripePaymentService;
import com.quavinia.idpass.ui._0_splashscreen.SplashScreenActivity;
import com.quavinia.idpass.ui._3_home.HomeActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.ChoiceCreditCardEctorActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.ReservationEctorPaymentActivity;
import com.quavinia.idpass.ui._4_reservation.ector.recap.EctorRecapReservationActivity;
import com.quavinia.idpass.ui._4_reservation.ector.recap.EctorRecapReservationFinishedFragment;
import com.quavinia.idpass.databinding.CreditCardItemBinding;
import com.quavinia.idpass.ui.components.modals.promocode.EctorPromoCodeFragment;
import com.quavinia.idpass.ui.fragments.EctorOptionFragment;
import com.quavinia.idpass.utils.MoneyUnit;
import com.quavinia.idpass.interactor.FidSynchronizer;
import com.quavinia.idpass.ui._2_connection.idpass.IdPassActivationFragment;
import com.quavinia.idpass.ui._4_reservation.ReservationActivity;
import com.quavinia.idpass.ui._4_reservation.ector.ReservationEctorFragment;
import com.quavinia.idpass.ui._4_reservation.ector.address.EctorAddressActivity;
import com.quavinia.idpass.ui._4_reservation.ector.detail.EctorDetailReservationActivity;
import com.quavinia.idpass.ui.adapters.reservation.ReservationPath;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.ws.api.BookingApi;
import com.quavinia.idpass.ws.model.Card;
import com.quavinia.idpass.ws.model.EctorOrder;
import com.quavinia.idpass.ws.model.Location;
import com.quavinia.idpass.ws.model.StationEctor;
import com.quavinia.idpass.ws.model.TimelineReservation;
import com.quavinia.idpass.ws.model.TravelInformation;
import com.quavinia.idpass.ws.model.inoutput.EligibilityServiceInput;
import com.quavinia.idpass.ws.model.inoutput.EligibilityServiceOutput;
import com.quavinia.idpass.model.reservation.ReservationInformationDV;
import com.quavinia.idpass.ui.adapters.timeline.TimelineDVView;
import com.quavinia.idpass.utils.TimeUtils;
import com.quavinia.idpass.ws.model.Station;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/** Jobs 37-42: valet (ector) booking, from station and dates to paying, cards and the order recap. */
@RunWith(RobolectricTestRunner.class)
public class ValetBookingJobsTest {

    /**
     * The one BackendServer shared by every test in the run, since TestSupport starts it only
     * once. Tests add cards to it and move its clock, so clock changes are undone in finally
     * blocks to keep later tests on system time.
     */
    private BackendServer server;
    /**
     * Backend user id of the profile made in connect; addCard attaches saved cards to this
     * account.
     */
    private int userId;

    /** A connected profile: an ID Pass account created on the backend and activated through the app's classes. */
    @Before
    public void connect() throws Exception {
        // Starting the server also points the idpass.server system property at it, so this call
        // comes before the app's API classes are used below.
        server = TestSupport.backend();
        IdPassApplication app = (IdPassApplication) RuntimeEnvironment.getApplication();
        // The fragment is never shown. It only receives the component's injections so the app's
        // own ProfileModelHandler can be read back by reflection.
        IdPassActivationFragment holder = new IdPassActivationFragment();
        app.getComponent().inject(holder);
        ProfileModelHandler profiles = (ProfileModelHandler) field(holder, "profileModelHandler");
        // "07" followed by a random number zero-padded to eight digits; for example, nextInt
        // returning 12345 gives 0700012345. A new number per test keeps each account apart on the
        // shared backend.
        String phone = String.format("07%08d", ThreadLocalRandom.current().nextInt(100_000_000));
        // Creates the account, reads its SMS code from the backend, and activates it through the
        // app's flow into this profile store; the returned id is kept for addCard.
        userId = TestSupport.connect(profiles, "Claire", "Valet", "claire." + phone + "@example.com", phone);
        // the content (wordings, contacts) as the start stores it
        SplashScreenActivity start = new SplashScreenActivity();
        // A bare SplashScreenActivity, never started, used only to receive the injected
        // appService. Its synchronize call, awaited by blockingGet, stores the content wordings
        // that later tests assert, such as the cancel and support texts.
        app.getComponent().inject(start);
        ((FidSynchronizer) field(start, "appService")).synchronize(app).blockingGet();
    }

    /** Job 37: the valet form, its station list (request 4444) giving back the station and spot picked, and the dates. */
    @Test
    public void stationAndDatesFillTheValetForm() {
        // A null station opens the form with nothing picked, so the address row still shows the
        // where-hint.
        ReservationEctorFragment form = openValetForm(null);
        assertEquals(form.getString(R.string.reservation_ector_where_hint), text(form.ectorAddressView, R.id.address));
        // Empties the app-wide list of started activities before the tap, so earlier tests'
        // intents do not come back here.
        drainStarted();
        click(form.ectorAddressView.findViewById(R.id.container));
        // The address list is started for a result. Its intent is kept both to build the list
        // activity and to match the result handed back later.
        Intent opened = shadowOf(form.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(EctorAddressActivity.class.getName(), opened.getComponent().getClassName());

        // setup runs the full create, start and resume lifecycle on the list built from the exact
        // intent the form started.
        EctorAddressActivity list = Robolectric.buildActivity(EctorAddressActivity.class, opened).setup().get();
        ViewGroup trains = list.findViewById(R.id.list_train_ector);
        // Station rows come from the backend asynchronously, so the looper is idled until the
        // train list has children.
        TestSupport.await(() -> trains.getChildCount() > 0);
        assertTrue(TestSupport.texts(trains).contains("Voiturier Paris Gare de Lyon"));
        assertTrue(TestSupport.texts(list.findViewById(R.id.list_airport_ector)).contains("Voiturier Aéroport Paris-Orly"));
        // The first train row is Gare de Lyon. Tapping its container shows its spots, and tapping
        // the second spot (index 1) picks it and finishes the list.
        View lyon = trains.getChildAt(0);
        click(lyon.findViewById(R.id.container_station));
        ViewGroup spots = lyon.findViewById(R.id.container_spot);
        click(spots.getChildAt(1).findViewById(R.id.container_station));
        assertTrue(list.isFinishing());
        // Robolectric does not deliver activity results itself. The list's result intent is handed
        // to the form's activity together with the original request intent, which routes it to the
        // form.
        shadowOf(form.getActivity()).receiveResult(opened, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // An always-true condition just idles the main looper once, so UI updates posted by the
        // result are applied before reading.
        TestSupport.await(() -> true);
        assertEquals("Voiturier Paris Gare de Lyon", text(form.ectorAddressView, R.id.address));
        assertEquals("Parking Gare de Lyon Hall 2", text(form.ectorAddressView, R.id.address_subtitle));

        // the start date through the date dialog; the end follows 10 h later
        pickDate(form, form.fromDateTime);
        // Only the start row is picked; the end row must then hold a date exactly ten hours later.
        assertNotNull(form.fromDateTime.getDateTime());
        assertEquals(form.fromDateTime.getDateTime().plusHours(10), form.toDateTime.getDateTime());
    }

    /** Job 37 from a train leg: the valet station found at the departure station, the end time set by the train. */
    @Test
    public void trainLegFillsTheValetForm() {
        TravelInformation from = new TravelInformation();
        from.setLabel("Paris Gare de Lyon");
        Location location = new Location();
        location.setLat(48.8443);
        location.setLon(2.3744);
        from.setLocation(location);
        // Three days ahead at 09:12:00.000. The end date is expected to equal this time only after
        // TimeUtils.roundUpWithBuffer.
        DateTime leaves = DateTime.now().plusDays(3).withTime(9, 12, 0, 0);
        from.setDepartureDate(leaves);
        TravelInformation to = new TravelInformation();
        to.setLabel("Lyon Part-Dieu");
        to.setArrivalDate(leaves.plusHours(2));
        TimelineReservation leg = new TimelineReservation();
        // The leg's sens and train number. 6611 reappears in the end row's subtitle asserted
        // below.
        leg.setSens("aller");
        leg.setTrainNumber("6611");
        leg.setDeparture(from);
        leg.setArrival(to);

        // the valet service at the departure station, as the timeline row asks it (POST EligibilteService)
        TimelineDVView row = new TimelineDVView(Robolectric.buildActivity(EctorAddressActivity.class).setup().get(), leg);
        EligibilityServiceInput where = new EligibilityServiceInput();
        where.setLocation(location);
        EligibilityServiceOutput services = row.eligibilityService.getEligibility(row.getContext(), where).blockingGet();
        // The leg and the services found go in as the form's opening parcel instead of a plain
        // Station.
        ReservationEctorFragment form = openValetForm(new ReservationInformationDV(true, leg, services));

        assertEquals("Paris Gare de Lyon", text(form.ectorAddressView, R.id.address));
        // From a train leg the end time follows the train's departure, rounded by TimeUtils,
        // instead of the ten-hours-after-start rule.
        assertEquals(TimeUtils.roundUpWithBuffer(leaves), form.toDateTime.getDateTime());
        assertEquals(form.getString(R.string.ector_train_departure, "6611", DateFormatEnum.DAY_MONTH_HOUR_MIN_2.getDateTimeStringFromFormat(leaves)),
                text(form.toDateTime, R.id.address_subtitle));
        // The valet station is looked up after the form opens, so the test waits until the private
        // selectedStation field is set before reading its name.
        TestSupport.await(() -> field(form, "selectedStation") != null);
        assertEquals("Voiturier Paris Gare de Lyon", ((StationEctor) field(form, "selectedStation")).getName());
    }

    /** Job 38: search → price options, booking and saved cards → the recap screen with them. */
    @Test
    public void searchPricesBooksAndOpensTheRecap() {
        // One saved card before searching, so the availability sent onward carries payment methods
        // whose first card ends in 4242.
        server.addCard(userId, "VISA", "4242", "12/30");
        Intent next = search();
        assertEquals(EctorDetailReservationActivity.class.getName(), next.getComponent().getClassName());
        // The extra bundles the search result: the price without the welcome offer (2500), the
        // booked order priced at 2250 with an ECT reference, and the user's cards.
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
        // Building the detail screen from the search intent shows the welcome dialog right away.
        // It is then the latest dialog Robolectric recorded.
        EctorDetailReservationActivity detail = Robolectric.buildActivity(EctorDetailReservationActivity.class, search()).setup().get();
        Dialog welcome = ShadowDialog.getLatestDialog();
        // The message must be the resource string formatted with 10.
        assertTrue(TestSupport.texts(welcome.getWindow().getDecorView()).contains(detail.getString(R.string.message_welcome, 10)));
        welcome.dismiss();
        List<String> shown = TestSupport.texts(detail.getWindow().getDecorView());
        assertTrue(shown.contains("Voiturier Paris Gare de Lyon"));
        // Prices are compared as MoneyUnit formats them, so the assertion does not depend on the
        // currency layout.
        assertTrue(shown.contains(MoneyUnit.EUROS.getAmountFromInteger(2250)));
        assertTrue(shown.contains(detail.getString(R.string.hide_number_credit_card, "4242")));

        // the train number, then an option from the options dialog: a new booking with it
        type(detail, R.id.information_train_number, "6611");
        type(detail, R.id.model_car, "Clio bleue");
        click(detail.findViewById(R.id.see_details_option_text));
        // The options dialog is a DialogFragment found among the activity's fragments by class.
        // Its list fills asynchronously, hence the wait below.
        DialogFragment options = shown(detail, EctorOptionFragment.class);
        ListView rows = options.getDialog().findViewById(R.id.option_ector_list);
        TestSupport.await(() -> rows.getChildCount() > 0);
        // Selects the first option row, then validates, which books again with that option.
        click(rows.getChildAt(0).findViewById(R.id.select_option));
        click(options.getDialog().findViewById(R.id.validate_option));
        // getDialog returns null once the fragment has been dismissed, which marks the validation
        // as done.
        TestSupport.await(() -> options.getDialog() == null);
        // The price rises from 2250 to 3750, the first option adding 1500.
        assertEquals(MoneyUnit.EUROS.getAmountFromInteger(2250 + 1500), text(detail.getWindow().getDecorView(), R.id.price_reservation));

        click(detail.findViewById(R.id.button_payment));
        // Paying runs in the background, so the looper is idled until the recap intent is queued.
        TestSupport.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent recap = shadowOf(detail).getNextStartedActivity();
        assertEquals(EctorRecapReservationActivity.class.getName(), recap.getComponent().getClassName());
        // The order parcel shows it was paid: waiting for the valet, the option's price included,
        // the typed car model, and the train number, which the order keeps in its arrival-flight
        // field.
        EctorOrder paid = recap.getParcelableExtra("GET_ECTOR_ORDER_KEY");
        assertEquals(EctorOrder.Status.ECTOR_PEC_WAITING_VALET, paid.getStatus());
        assertEquals(2250 + 1500, (int) paid.getPrice());
        assertEquals("Clio bleue", paid.getCarModel());
        assertEquals("6611", paid.getArrivalFlight());
        // The first option shown in the dialog must be the one with id LAVAGE_EXT.
        assertEquals("LAVAGE_EXT", paid.getOptions().get(0).getId());
    }

    /** Job 40: no saved card, so paying opens the new-card form: the card's token pays the order and is kept. */
    @Test
    public void payWithANewCard() {
        EctorDetailReservationActivity detail = Robolectric.buildActivity(EctorDetailReservationActivity.class, search()).setup().get();
        // The welcome dialog is closed first so the taps reach the detail screen.
        ShadowDialog.getLatestDialog().dismiss();
        type(detail, R.id.information_train_number, "6611");
        click(detail.findViewById(R.id.button_payment));
        TestSupport.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent form = shadowOf(detail).getNextStartedActivity();
        // With no saved card, the payment button opens the new-card form instead of paying.
        assertEquals(ReservationEctorPaymentActivity.class.getName(), form.getComponent().getClassName());

        ReservationEctorPaymentActivity pay = Robolectric.buildActivity(ReservationEctorPaymentActivity.class, form).setup().get();
        type(pay, R.id.credit_card_edit_text, "4242424242424242");
        type(pay, R.id.card_date_edit_text, "12/30");
        type(pay, R.id.cryptogramme_icon, "123");
        ((CheckBox) pay.findViewById(R.id.checkbox_text)).setChecked(true);
        click(pay.findViewById(R.id.validate));
        TestSupport.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // The paid order arrives in the intent the card form starts; the price is still 2250, with
        // no option.
        EctorOrder paid = shadowOf(pay).getNextStartedActivity().getParcelableExtra("GET_ECTOR_ORDER_KEY");
        assertEquals(EctorOrder.Status.ECTOR_PEC_WAITING_VALET, paid.getStatus());
        assertEquals(2250, (int) paid.getPrice());
        // Counts the cards as the app reads them from the backend, so exactly one card was kept.
        assertEquals(1, savedCards().size());
        // The card kept is named by its last digits on the next booking's recap.
        EctorDetailReservationActivity next = Robolectric.buildActivity(EctorDetailReservationActivity.class, search()).setup().get();
        // search opens a fresh form. The new detail screen loads cards asynchronously, so the test
        // waits until the masked 4242 appears.
        TestSupport.await(() -> TestSupport.texts(next.getWindow().getDecorView()).contains(next.getString(R.string.hide_number_credit_card, "4242")));
    }

    /** Job 41: the saved cards listed; one deleted through the dialog; another chosen goes back to the recap. */
    @Test
    public void chooseOrDeleteASavedCard() {
        server.addCard(userId, "VISA", "4242", "12/30");
        // Two saved cards, in the order added, so the choice list starts with 4242.
        server.addCard(userId, "MASTERCARD", "5454", "11/29");
        EctorDetailReservationActivity detail = Robolectric.buildActivity(EctorDetailReservationActivity.class, search()).setup().get();
        ShadowDialog.getLatestDialog().dismiss();
        type(detail, R.id.information_train_number, "6611");
        click(detail.findViewById(R.id.my_credit_card));
        // The wait holds until the next for-result intent exists and targets the card-choice
        // screen. Because the queue is only peeked, any other next intent would run into the
        // ten-second limit.
        TestSupport.await(() -> shadowOf(detail).peekNextStartedActivityForResult() != null
                && new android.content.ComponentName(detail, ChoiceCreditCardEctorActivity.class)
                        .equals(shadowOf(detail).peekNextStartedActivityForResult().intent.getComponent()));
        Intent choice = shadowOf(detail).getNextStartedActivityForResult().intent;
        ChoiceCreditCardEctorActivity cards = Robolectric.buildActivity(ChoiceCreditCardEctorActivity.class, choice).setup().get();
        RecyclerView list = cards.findViewById(R.id.credit_card_list);
        // Both backend cards reach the adapter.
        assertEquals(2, list.getAdapter().getItemCount());

        // delete the first card from its row's action, through the confirmation dialog
        list.measure(0, 0);
        // A RecyclerView makes no row views until it is measured and laid out. A 1000 by 1000 box
        // is enough for getChildAt to return rows.
        list.layout(0, 0, 1000, 1000);
        // The row's delete action is reached through its data binding. button1 is the positive
        // button of the confirmation dialog that follows.
        click(((CreditCardItemBinding) DataBindingUtil.getBinding(list.getChildAt(0))).actionText);
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        // The deletion reached the backend too, not only the list.
        assertEquals(1, savedCards().size());

        // choose the card left: it goes back on the availability to the recap
        list.measure(0, 0);
        // Laid out again so the rows match the adapter after the deletion.
        list.layout(0, 0, 1000, 1000);
        // One row is left, with the prefixed 5454 and the delete label, so the first card, 4242,
        // was the one deleted.
        assertEquals(Arrays.asList(cards.getString(R.string.hide_number_credit_card_prefix) + " 5454", cards.getString(R.string.btn_delete)), TestSupport.texts(list));
        // Tapping the remaining row picks it and finishes the choice screen with a result.
        click(list.getChildAt(0));
        assertTrue(cards.isFinishing());
        // The result is handed to the detail screen by hand, as in the station test; the detail
        // then names 5454 as the card.
        shadowOf(detail).receiveResult(choice, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        TestSupport.await(() -> TestSupport.texts(detail.getWindow().getDecorView())
                .contains(detail.getString(R.string.hide_number_credit_card, "5454")));

        // "add a card" opens the new-card form
        click(cards.findViewById(R.id.button_add_credit_card));
        // The finished choice activity is still tapped here; the new-card form is read from the
        // shared started list.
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

        // Built from the intent the payment started, so the recap receives the paid order parcel.
        EctorRecapReservationActivity recap = Robolectric.buildActivity(EctorRecapReservationActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        List<String> shown = TestSupport.texts(recap.getWindow().getDecorView());
        assertTrue(shown.contains("Voiturier Paris Gare de Lyon"));
        assertTrue(shown.contains(MoneyUnit.EUROS.getAmountFromInteger(2250)));
        // This recap button cancels. The confirmation dialog appears asynchronously, hence the
        // wait for a showing dialog.
        click(recap.findViewById(R.id.button_ector_reservation));
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        // More than a day before pick-up, the wording refunds the full 2250.
        assertTrue(TestSupport.texts(ask.getWindow().getDecorView()).contains(
                "Votre réservation de " + MoneyUnit.EUROS.getAmountFromInteger(2250) + " sera annulée et remboursée."));
        // Confirming the cancellation leads back to HomeActivity.
        click(ask.findViewById(android.R.id.button1));
        TestSupport.await(() -> shadowOf(recap).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(recap).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 39 rules: no welcome offer after a paid order, so a promo code: a wrong one is shown, a good one lowers the price paid. */
    @Test
    public void promoCodeAfterAFirstOrder() {
        server.addCard(userId, "VISA", "4242", "12/30");
        // A first order is paid so the account no longer qualifies for the welcome offer. Its
        // welcome dialog is left open; the taps go straight to the views.
        EctorDetailReservationActivity first = Robolectric.buildActivity(EctorDetailReservationActivity.class, search()).setup().get();
        type(first, R.id.information_train_number, "6611");
        click(first.findViewById(R.id.button_payment));
        TestSupport.await(() -> shadowOf(first).peekNextStartedActivity() != null);

        Intent second = search();
        // Dialogs are counted before building the second detail screen. An unchanged count after
        // setup shows no welcome dialog appeared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        EctorDetailReservationActivity detail = Robolectric.buildActivity(EctorDetailReservationActivity.class, second).setup().get();
        assertEquals("no welcome offer", dialogs, ShadowDialog.getShownDialogs().size());
        // Without the offer the full 2500 is shown.
        assertEquals(MoneyUnit.EUROS.getAmountFromInteger(2500), text(detail.getWindow().getDecorView(), R.id.price_reservation));
        type(detail, R.id.information_train_number, "6611");
        click(detail.findViewById(R.id.promo_code));
        DialogFragment promo = shown(detail, EctorPromoCodeFragment.class);
        TextView code = promo.getDialog().findViewById(R.id.edittext_promo_code);
        code.setText("FAUXCODE");
        click(promo.getDialog().findViewById(R.id.button_apply));
        TextInputLayout field = promo.getDialog().findViewById(R.id.edittext_promo_code_container);
        // The wrong code's rejection arrives asynchronously as an error on the TextInputLayout
        // around the field.
        TestSupport.await(() -> field.getError() != null);
        assertEquals(detail.getString(R.string.DEFAULT_ERROR), field.getError().toString());

        code.setText("IDPASS20");
        click(promo.getDialog().findViewById(R.id.button_apply));
        // The dialog closes once the good code is accepted.
        TestSupport.await(() -> promo.getDialog() == null);
        // The price drops from 2500 to 2000, and the label names the code with its 500 off.
        assertEquals(MoneyUnit.EUROS.getAmountFromInteger(2000), text(detail.getWindow().getDecorView(), R.id.price_reservation));
        assertEquals(detail.getString(R.string.ector_label_with_promo_code, "IDPASS20", MoneyUnit.EUROS.getAmountFromInteger(500)),
                text(detail.getWindow().getDecorView(), R.id.promo_code));

        // paying books again: the code goes on the new order, whose promo price is charged
        click(detail.findViewById(R.id.button_payment));
        TestSupport.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        EctorOrder paid = shadowOf(detail).getNextStartedActivity().getParcelableExtra("GET_ECTOR_ORDER_KEY");
        // Paying books again with the code, so the order charged is 2000.
        assertEquals(2000, (int) paid.getPrice());
    }

    /** Job 37 rules: a station with no valet service and no dates: the search says what is missing and asks nothing. */
    @Test
    public void searchNeedsAValetStationAndDates() {
        // station builds a plain Station parcel at these coordinates, and no date is picked, so
        // all three rows should carry an error.
        ReservationEctorFragment form = openValetForm(station("Gare de Brive", 45.1453, 1.5197));
        // Idles once so any lookup the form starts for the station has finished before searching.
        TestSupport.await(() -> true);
        click(form.getView().findViewById(R.id.search_container));
        assertEquals(form.getString(R.string.pick_up_needed), text(form.ectorAddressView, R.id.error));
        assertEquals(form.getString(R.string.date_needed), text(form.fromDateTime, R.id.error));
        assertEquals(form.getString(R.string.date_needed), text(form.toDateTime, R.id.error));
        // No intent was started: the search stopped at the checks.
        assertEquals(null, shadowOf(form.getActivity()).peekNextStartedActivity());
    }

    /** Job 40 rules: three saved cards leave no room to save one more; empty fields are shown on their field. */
    @Test
    public void newCardFormChecks() {
        // Three saved cards, the count at which the form is expected to refuse to keep another.
        for (String last4 : new String[]{"4242", "5454", "1881"}) {
            server.addCard(userId, "VISA", last4, "12/30");
        }
        EctorDetailReservationActivity detail = Robolectric.buildActivity(EctorDetailReservationActivity.class, search()).setup().get();
        type(detail, R.id.information_train_number, "6611");
        click(detail.findViewById(R.id.my_credit_card));
        TestSupport.await(() -> shadowOf(detail).peekNextStartedActivityForResult() != null
                && new android.content.ComponentName(detail, ChoiceCreditCardEctorActivity.class)
                        .equals(shadowOf(detail).peekNextStartedActivityForResult().intent.getComponent()));
        ChoiceCreditCardEctorActivity cards = Robolectric.buildActivity(ChoiceCreditCardEctorActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        click(cards.findViewById(R.id.button_add_credit_card));
        ReservationEctorPaymentActivity pay = Robolectric.buildActivity(ReservationEctorPaymentActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        // Empties the started list so the final null check sees only what the validate tap might
        // start.
        drainStarted();
        // isShown also requires every ancestor to be visible. With three cards, the limit notice
        // shows and the keep-card checkbox is hidden.
        assertTrue(pay.findViewById(R.id.max_credit_card).isShown());
        assertTrue(!pay.findViewById(R.id.checkbox_text).isShown());

        // Validating with every field empty sets one error per field's TextInputLayout and starts
        // nothing.
        click(pay.findViewById(R.id.validate));
        assertEquals(pay.getString(R.string.card_number_error), error(pay, R.id.credit_card));
        assertEquals(pay.getString(R.string.expiration_compulsory), error(pay, R.id.card_date));
        assertEquals(pay.getString(R.string.crypto_invalid), error(pay, R.id.cryptogramme));
        assertEquals(null, shadowOf(pay).peekNextStartedActivity());
    }

    /** Job 42 rules: less than a day before the pick-up, cancelling refunds half, as the content's wording says. */
    @Test
    public void cancellingWithinADayRefundsHalf() {
        server.addCard(userId, "VISA", "4242", "12/30");
        EctorDetailReservationActivity detail = Robolectric.buildActivity(EctorDetailReservationActivity.class, search()).setup().get();
        type(detail, R.id.information_train_number, "6611");
        // The detail screen's private availability holds the booked departure date that the clocks
        // are set against.
        AvailabilityPriceOptionsInformations booked = (AvailabilityPriceOptionsInformations) field(detail, "availability");
        // Ten hours before pick-up, so inside the last day.
        long tenHoursBefore = booked.getInput().getDepartureDate().minusHours(10).getMillis();
        // Both clocks are fixed to the same instant: the server's java.time clock and Joda's
        // current time in the app. The server then gives the order the soon status, and the app
        // shows its within-a-day wording.
        server.setClock(Clock.fixed(Instant.ofEpochMilli(tenHoursBefore), ZoneId.of("Europe/Paris")));
        DateTimeUtils.setCurrentMillisFixed(tenHoursBefore);
        try {
            click(detail.findViewById(R.id.button_payment));
            TestSupport.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
            Intent paid = shadowOf(detail).getNextStartedActivity();
            assertEquals(EctorOrder.Status.ECTOR_PEC_SOON, ((EctorOrder) paid.getParcelableExtra("GET_ECTOR_ORDER_KEY")).getStatus());

            EctorRecapReservationActivity recap = Robolectric.buildActivity(EctorRecapReservationActivity.class, paid).setup().get();
            click(recap.findViewById(R.id.button_ector_reservation));
            TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog ask = ShadowDialog.getLatestDialog();
            // 1125 is half of 2250, the refund this wording gives within a day.
            assertTrue(TestSupport.texts(ask.getWindow().getDecorView()).contains(
                    "Votre réservation sera annulée, " + MoneyUnit.EUROS.getAmountFromInteger(1125) + " vous seront remboursés."));
        } finally {
            // Restored in finally because the server and Joda's clock are shared by every later
            // test, even when an assertion fails.
            DateTimeUtils.setCurrentMillisSystem();
            server.setClock(Clock.systemUTC());
        }
    }

    /** Job 42 rules: once the car is back the recap shows the finished summary, without the map; support is a call away. */
    @Test
    public void finishedOrderRecapAndSupport() {
        server.addCard(userId, "VISA", "4242", "12/30");
        EctorDetailReservationActivity detail = Robolectric.buildActivity(EctorDetailReservationActivity.class, search()).setup().get();
        type(detail, R.id.information_train_number, "6611");
        click(detail.findViewById(R.id.button_payment));
        TestSupport.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        EctorOrder paid = shadowOf(detail).getNextStartedActivity().getParcelableExtra("GET_ECTOR_ORDER_KEY");

        // a day after the return, the order as the timeline reads it (GET ector/orders/{ref}) is finished
        BookingApi api = (BookingApi) field(field(detail, "reservationPresenter"), "api");
        // The server clock moves to a day after the car's return for this one read, after which
        // the status must be FINISHED.
        server.setClock(Clock.fixed(Instant.ofEpochMilli(paid.getArrivalDate().plusDays(1).getMillis()), ZoneId.of("Europe/Paris")));
        EctorOrder finished;
        try {
            finished = api.getOrder(detail, paid.getRefOrder()).blockingGet().getOrder();
        } finally {
            // Restored at once so the recap below runs on system time.
            server.setClock(Clock.systemUTC());
        }
        assertEquals(EctorOrder.Status.FINISHED, finished.getStatus());
        // The recap is opened straight from the finished order, through the same method the detail
        // screen uses.
        detail.navigateToEctorRecap(finished);
        EctorRecapReservationActivity recap = Robolectric.buildActivity(EctorRecapReservationActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TestSupport.await(() -> true);
        // For a finished order the map is hidden and the finished-summary fragment is attached.
        assertEquals(View.GONE, recap.findViewById(R.id.map).getVisibility());
        assertTrue(shown(recap, EctorRecapReservationFinishedFragment.class) != null);
        assertTrue(TestSupport.texts(recap.getWindow().getDecorView()).contains(MoneyUnit.EUROS.getAmountFromInteger(2250)));

        click(recap.findViewById(R.id.button_ector_contact));
        // The wait requires an AlertDialog that is showing, so an earlier dialog cannot satisfy
        // it.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        String call = String.join(" ", TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // All texts are joined into one string, which also serves as the failure message, so a
        // mismatch shows what the dialog held.
        assertTrue(call, call.contains("0170610707") && call.contains("Service voiturier, 7j/7 de 6h à 23h"));
    }

    // ---- setup inside the class ----

    private static Station station(String name, double lat, double lon) {
        // A bare Station with only a name and a location; the form looks up any valet service from
        // these.
        Station station = new Station();
        station.setName(name);
        Location location = new Location();
        location.setLat(lat);
        location.setLon(lon);
        station.setLocation(location);
        return station;
    }

    /** ReservationActivity on the valet page, opened from a station as the map's station card does. */
    private static ReservationEctorFragment openValetForm(Parcelable station) {
        // The station goes into a nested Bundle under EXTRA_VALUE, and that bundle goes into the
        // intent under the same key, next to PATH_KEY set to PARKING.
        Bundle extra = new Bundle();
        extra.putParcelable("EXTRA_VALUE", station);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservationActivity.class)
                .putExtra("PATH_KEY", ReservationPath.PARKING)
                .putExtra("EXTRA_VALUE", extra);
        ReservationActivity activity = Robolectric.buildActivity(ReservationActivity.class, intent).setup().get();
        // ReservationActivity holds several page fragments; the valet page is the
        // ReservationEctorFragment whose user-visible hint is set.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReservationEctorFragment && f.getUserVisibleHint()) {
                return (ReservationEctorFragment) f;
            }
        }
        throw new AssertionError("no valet page shown");
    }

    /** Job 37-38 from the form: a station, a start date picked, the search → the intent it starts. */
    private static Intent search() {
        // Drained first, so the intent returned at the end is the one the search started.
        drainStarted();
        ReservationEctorFragment form = openValetForm(station("Paris Gare de Lyon", 48.8443, 2.3744));
        pickDate(form, form.fromDateTime);
        // Searching before the station lookup ends would report a missing pick-up, so the test
        // waits for selectedStation.
        TestSupport.await(() -> field(form, "selectedStation") != null);
        click(form.getView().findViewById(R.id.search_container));
        FragmentActivity activity = form.getActivity();
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Returns and removes the detail intent; callers build EctorDetailReservationActivity from
        // it.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Forgets the activities started so far (Robolectric keeps one list for the whole app). */
    private static void drainStarted() {
        // A created-but-never-set-up Activity is enough to reach the app-wide list. Each
        // getNextStartedActivity removes one intent, until null.
        Activity any = Robolectric.buildActivity(Activity.class).get();
        while (shadowOf(any).getNextStartedActivity() != null) {
            // drop it
        }
    }

    /** The cards the backend holds for the user, as the app reads them. */
    private List<Card> savedCards() {
        IdPassApplication app = (IdPassApplication) RuntimeEnvironment.getApplication();
        // The choice activity is never started; it is only a vessel for injecting the payment
        // helper.
        ChoiceCreditCardEctorActivity holder = new ChoiceCreditCardEctorActivity();
        app.getComponent().inject(holder);
        // Asks the backend for the user's payment methods through the app's helper and blocks for
        // the card list.
        return ((StripePaymentService) field(holder, "helper")).getPaymentMethods(app).blockingGet().getCards();
    }

    /**
     * Returns the first attached fragment of the given class, whether or not it is visible, and
     * fails the test if none is attached.
     */
    private static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * Sets the text directly, so text listeners fire but no keys are typed.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Opens the date dialog of a date row, moves it three days on and confirms it. */
    private static void pickDate(Fragment form, View row) {
        // Taps the row, then waits until the dialog fragment tagged DateTimeDialog is attached
        // before reading its picker.
        click(row.findViewById(R.id.container));
        TestSupport.await(() -> form.getFragmentManager().findFragmentByTag("DateTimeDialog") != null);
        DialogFragment dialog = (DialogFragment) form.getFragmentManager().findFragmentByTag("DateTimeDialog");
        DatePicker picker = find(dialog.getDialog().getWindow().getDecorView(), DatePicker.class);
        LocalDate day = LocalDate.now().plusDays(3);
        // DatePicker months run from 0, LocalDate's from 1, so March (3) is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(dialog.getDialog().findViewById(R.id.okButton));
    }

    /** A tap: ButterKnife's click listeners take one tap per frame, so the frame before runs out first. */
    private static void click(View view) {
        // Idles first so work posted by earlier taps has run before this one.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        try {
            // ButterKnife's DebouncingOnClickListener keeps a static enabled flag that a click
            // clears until a posted runnable sets it again. Forcing it true lets several taps in a
            // row all register.
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        // Idles after the tap so the work the click posted runs before the caller checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the view itself or the first matching descendant, or null
     * when the tree has none.
     */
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

    /**
     * Returns null when the field shows no error, so tests can compare with an expected message
     * directly.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Looks the id up under the given parent, so rows that share an id, such as error or
     * address_subtitle, are told apart.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Walks from the object's class up through its superclasses, because fields like
     * selectedStation may be declared on a parent class. It fails only after the chain ends
     * without the name.
     */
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
