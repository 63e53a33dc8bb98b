/*
 * Shows the recap of an ector reservation before payment. The activity reads the availability, and
 * optionally the reservation details, from the intent, then fills in the station, dates, train
 * times, card, options and price. Both payment and changing the card first call createBooking,
 * which rebuilds the booking on the server and applies any previous promo code again. After that
 * the activity pays with the stored card, opens the ector payment screen, or opens card choice
 * with request code 10. The fields availability, card, options and the promo fields are shared
 * state that these steps read and update.
 */
package com.quavinia.idpass.ui._4_reservation.ector.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.model.reservation.AvailabilityPriceOptionsInformations;
import com.quavinia.idpass.model.reservation.ReservationInformationDV;
import com.quavinia.idpass.distance.PriceOptionsRepository;
import com.quavinia.idpass.payment.StripePaymentService;
import com.quavinia.idpass.ui._4_reservation.driver.payment.ChoiceCreditCardEctorActivity;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.modals.DialogLauncher;
import com.quavinia.idpass.ui.components.modals.HowToWorkStep;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment;
import com.quavinia.idpass.ui.components.modals.dialogs.ModalDisplayHelper;
import com.quavinia.idpass.ui.components.modals.promocode.EctorPromoCodeFragment;
import com.quavinia.idpass.ui.components.navigation.NavBar;
import com.quavinia.idpass.ui.components.view.detail.LabelTextView;
import com.quavinia.idpass.ui.components.view.detail.MyCreditCardView;
import com.quavinia.idpass.ui.components.view.ector.detail.InformationNumberStationView;
import com.quavinia.idpass.ui.components.view.ector.detail.OptionContainerView;
import com.quavinia.idpass.ui.components.view.ector.detail.OptionsListView;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.utils.MoneyUnit;
import com.quavinia.idpass.utils.functional.ValueConsumer;
import com.quavinia.idpass.utils.options.CleaningOption;
import com.quavinia.idpass.utils.span.SpanStyles;
import com.quavinia.idpass.ws.model.Card;
import com.quavinia.idpass.ws.model.Option;
import com.quavinia.idpass.ws.model.TravelInformation;
import com.quavinia.idpass.ws.model.inoutput.ApplyPromoCodeInput;
import com.quavinia.idpass.ws.model.inoutput.ApplyPromoCodeOutput;
import com.quavinia.idpass.ws.model.inoutput.BookingOutput;
import com.quavinia.idpass.ws.model.inoutput.FinalizeInput;
import com.quavinia.idpass.ws.model.inoutput.dto.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

public class EctorDetailReservationActivity extends BaseActivity {
    private static final String TAG = EctorDetailReservationActivity.class.getSimpleName();
    /**
     * Used only by proceedToPayment to finalize payment for the current order.
     */
    protected StripePaymentService presenter;
    /**
     * Creates the booking and applies promo codes inside createBooking.
     */
    protected PriceOptionsRepository reservationPresenter;
    @BindView(R.id.number_station)
    protected InformationNumberStationView informationNumberStationView;
    @BindView(R.id.when_depart_station)
    protected TextView whenDepartStationText;
    @BindView(R.id.when_arrival_station)
    protected TextView whenArrivalStationText;
    @BindView(R.id.picto_promo_code)
    protected ImageView pictoCodePromo;
    @BindView(R.id.divider)
    protected View divider;
    @BindView(R.id.model_car)
    protected TextInputEditText modelCar;
    @BindView(R.id.title_destination_station)
    protected TextView titleDestinationStationText;
    @BindView(R.id.title_destination_spot)
    protected TextView titleDestinationSpotText;
    @BindView(R.id.text_withtout_option)
    protected TextView withoutOptionText;
    @BindView(R.id.promo_code)
    protected TextView promoCodeLabelText;
    @BindView(R.id.promo_code_sticky)
    protected TextView promoCodeStickyLabelText;
    @BindView(R.id.picto_promo_code_sticky)
    protected ImageView pictoCodePromoSticky;
    @BindView(R.id.when_depart)
    protected TextView whenDepartText;
    @BindView(R.id.when_arrival)
    protected TextView whenArrivalText;
    @BindView(R.id.price_parking)
    protected LabelTextView priceParkingText;
    @BindView(R.id.price_reservation)
    protected TextView priceReservationView;
    @BindView(R.id.price_reservation_sticky)
    protected TextView priceReservationStickyView;
    @BindView(R.id.scrollView)
    protected NestedScrollView scrollView;
    @BindView(R.id.container_option)
    protected OptionContainerView optionContainerView;
    @BindView(R.id.my_credit_card)
    protected MyCreditCardView myCreditCardView;
    @BindView(R.id.navbartitle)
    protected NavBar navBar;
    @BindView(R.id.container_promo_code)
    protected LinearLayout containerPromoCode;
    @BindView(R.id.bottom_container)
    protected LinearLayout containerBottom;
    @BindView(R.id.container_option_list)
    protected OptionsListView optionsListView;
    /**
     * Set by hasDiscount to priceWithoutWelcome minus price. It is read only in updatePricing's
     * welcome branch, which runs only when firstPromoShown is true, and that flag is set only
     * after hasDiscount returned true.
     */
    Integer promoDiscount;
    /**
     * Comes from the intent in readIntentExtras. Most setup methods use it without a null check,
     * so the extra must be present when the activity starts.
     */
    private AvailabilityPriceOptionsInformations availability;
    /**
     * Optional. It is used only by setupTravelTimes, which setupViews calls only when this field
     * is non-null.
     */
    private ReservationInformationDV reservationInformation;
    /**
     * Chosen in the same order as the card display: the availability's own card, otherwise the
     * first card of the payment methods. onActivityResult replaces it. In onPaymentClick, a
     * non-null card leads to direct payment and a null card leads to the payment screen.
     */
    private Card card;
    private List<Option> options;
    /**
     * Set to true only in onPromoApplied, together with appliedPromo and promoCode. Nothing in
     * this class resets it.
     */
    private boolean promoApplied = false;
    private ApplyPromoCodeOutput appliedPromo;
    private String promoCode;
    /**
     * True when a welcome discount exists. It then blocks the promo code dialog and makes
     * updatePricing show the welcome label.
     */
    private boolean firstPromoShown = false;

    /**
     * Records the help screen and event, then opens the how-it-works dialog with three steps.
     */
    private View.OnClickListener helpClickListener = v -> {
        Log.d(TAG, "onClick: ModalHelpEctor");
        trackScreen(ScreenPage.VALET_RECAP_QUID);
        trackEvent(AnalyticsEvent.VALET_DESC);

        DialogLauncher.showHowToWork(
                getSupportFragmentManager(),
                MainDialogFragment.DialogType.HOW_TO_WORK,
                new HowToWorkStep[]{HowToWorkStep.DEPOSE, HowToWorkStep.SMS, HowToWorkStep.ANNULATION});
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((IdPassApplication) getApplication()).getComponent().inject(this);
        setContentView(R.layout.activity_ector_detail_reservation);
        ButterKnife.bind(this);

        // The intent extras must be read first, because every setup method reads availability.
        readIntentExtras();
        setupViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10 matches the one used by onCreditCardClick. Only an OK result replaces
        // availability, and the card is then taken from the returned availability alone.
        if (requestCode == 10) {
            if (RESULT_OK == resultCode) {
                availability = data.getParcelableExtra("AVAILABILITY_PRICE_OPTIONS_INFORMATIONS_KEY");
                card = availability.getCard();
                setupCreditCard();
            }
        }
    }

    private void readIntentExtras() {
        if (getIntent().getParcelableExtra("AVAILABILITY_PRICE_OPTIONS_INFORMATIONS_KEY") != null) {
            availability = getIntent().getParcelableExtra("AVAILABILITY_PRICE_OPTIONS_INFORMATIONS_KEY");

            if (availability.getCard() != null) {
                card = availability.getCard();
            } else if (availability.getPaymentMethodsOutput() != null && !availability.getPaymentMethodsOutput().getCards().isEmpty()) {
                card = availability.getPaymentMethodsOutput().getCards().get(0);
            }
        }

        if (getIntent().getParcelableExtra("RESERVATION_INFORMATION_DV_KEY") != null) {
            reservationInformation = getIntent().getParcelableExtra("RESERVATION_INFORMATION_DV_KEY");
        }
    }

    private boolean hasDiscount() {
        // A discount needs all three values. Example: price 20 and priceWithoutWelcome 25 give
        // promoDiscount 5, so the method returns true. Equal prices give 0 and return false, yet
        // promoDiscount is still stored.
        if (availability.getOutput().getPercentWelcome() != null &&
                availability.getOutput().getPrice() != null &&
                availability.getOutput().getPriceWithoutWelcome() != null) {
            promoDiscount = availability.getOutput().getPriceWithoutWelcome() - availability.getOutput().getPrice();
            return promoDiscount > 0;
        }
        return false;
    }

    private void showWelcomeDialog(Integer priceWithWelcomeCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Puts the given number into the welcome message. The single button only closes the
        // dialog.
        builder.setMessage(getString(R.string.message_welcome, priceWithWelcomeCode))
                .setTitle(R.string.welcome_title)
                .setPositiveButton(R.string.OK, (dialog, id) -> dialog.dismiss());

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void setupViews() {
        // The order of these steps matters. setupDestination may show the spot title, which
        // setupTravelTimes then hides. loadOptions must run before updatePricing, which iterates
        // options. hasDiscount must run before updatePricing so that firstPromoShown and
        // promoDiscount are already set.
        setupStickyScroll();
        setupNavBar();
        setupDestination();


        if (reservationInformation != null) {
            setupTravelTimes();
        }

        setupDepartureTime();
        setupArrivalTime();
        setupStationNumber();
        setupCreditCard();
        loadOptions();

        if (hasDiscount()) {
            firstPromoShown = true;
            showWelcomeDialog(availability.getOutput().getPercentWelcome());
        }

        updatePricing();
    }

    private void setupTravelTimes() {
        String startHour = null;
        String endHour = null;
        // When travel details are shown, the spot title is hidden even if setupDestination made it
        // visible.
        titleDestinationSpotText.setVisibility(View.GONE);

        String trainNumber;
        if (reservationInformation.getItem().isReturn()) {
            trainNumber = reservationInformation.getItem().getTrainNumber();
        } else {
            trainNumber = reservationInformation.getItem().getTrainNumber();
        }

        // The number field is filled in only when a number is present, so an empty value leaves
        // the input for the user to fill.
        if (!Strings.isNullOrEmpty(trainNumber)) {
            informationNumberStationView.setNumberTrain(trainNumber);
        }

        if (reservationInformation.getItem().isReturn()) {

            TravelInformation rd = reservationInformation.getItem().getDeparture();
            TravelInformation ra = (TravelInformation) reservationInformation.getItem().getArrival();
            if (rd != null && ra != null) {
                startHour = DateFormatEnum.HOUR_FORMAT.getDateTimeStringFromFormat(rd.getDepartureDate());
                endHour = DateFormatEnum.HOUR_FORMAT.getDateTimeStringFromFormat(ra.getArrivalDate());
            }

        } else {
            TravelInformation od = (TravelInformation) reservationInformation.getItem().getDeparture();
            TravelInformation oa = reservationInformation.getItem().getArrival();
            if (od != null && oa != null) {
                startHour = DateFormatEnum.HOUR_FORMAT.getDateTimeStringFromFormat(od.getDepartureDate());
                endHour = DateFormatEnum.HOUR_FORMAT.getDateTimeStringFromFormat(oa.getArrivalDate());
            }
        }

        // If either leg or its time is missing, neither train time is shown and both texts keep
        // their layout visibility.
        if (startHour == null || endHour == null) {
            return;
        }
        showDepartTime(startHour);
        showArrivalTime(endHour);
    }

    private void showArrivalTime(String time) {
        whenArrivalStationText.setVisibility(View.VISIBLE);
        whenArrivalStationText.setText(getString(R.string.arrival_train, time));
    }

    private void showDepartTime(String time) {
        whenDepartStationText.setVisibility(View.VISIBLE);
        whenDepartStationText.setText(getString(R.string.depart_train, time));
    }

    private void setupStickyScroll() {

        // The same LayoutParams instance is changed on each scroll event and set again so the
        // layout takes the new margin.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) containerBottom.getLayoutParams();
        int marginSticky = (int) getResources().getDimension(R.dimen.margin_sticky);

        // Once the promo code block is reached, shrink the bottom bar's margin as the scroll nears the end
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // diff is the largest scroll offset: the content height minus the viewport height.
            int diff = v.getChildAt(0).getHeight() - v.getHeight();

            if (scrollY >= containerPromoCode.getY() - v.getHeight()) {

                // The margin is the smaller of the remaining scroll distance and marginSticky.
                // Example: diff 1000 and marginSticky 60. At scrollY 900 the remaining distance is
                // 100, so the margin is 60. At 970 it is 30, and at the very end it is 0.
                param.bottomMargin = diff - scrollY <= marginSticky ? (diff - scrollY) : marginSticky;
                containerBottom.setLayoutParams(param);
            }
        });
    }

    private void setupNavBar() {
        navBar.showRightImage(R.drawable.help, helpClickListener);
    }

    private void setupDestination() {
        titleDestinationStationText.setText(availability.getDepartureZoneName());
        // The spot line appears only when a spot name exists. Otherwise it keeps its layout
        // visibility.
        if (availability.getDepartureSpotName() != null) {
            titleDestinationSpotText.setVisibility(View.VISIBLE);
            titleDestinationSpotText.setText(availability.getDepartureSpotName());
        }
    }

    private void setupDepartureTime() {
        whenDepartText.setText(
                getString(
                        R.string.when_from,
                        DateFormatEnum.DAY_MONTH_THREE_LETTERS_HOUR_MIN.getDateTimeStringFromFormat(availability.getInput().getDepartureDate()))
        );
    }

    private void setupArrivalTime() {
        whenArrivalText.setText(
                getString(
                        R.string.when_to,
                        DateFormatEnum.DAY_MONTH_THREE_LETTERS_HOUR_MIN.getDateTimeStringFromFormat(availability.getInput().getArrivalDate()))
        );
    }

    private void setupStationNumber() {
        // Type "2" shows the train number input and "1" the airport input. Any other type is only
        // logged, and the station view is left as it is.
        if ("2".equals(availability.getTypeEctor())) {
            informationNumberStationView.showTrainInput();
        } else if ("1".equals(availability.getTypeEctor())) {
            informationNumberStationView.showAirportInput();
        } else {
            Log.d(TAG, "initInformationNumberStation cas non géré");
        }
    }

    private void setupCreditCard() {
        if (availability.getCard() != null) {
            myCreditCardView.setVisibility(View.VISIBLE);
            myCreditCardView.setCreditCardText(getString(R.string.hide_number_credit_card, availability.getCard().getLast4()));
        } else if (availability.getPaymentMethodsOutput() != null && !availability.getPaymentMethodsOutput().getCards().isEmpty()) {
            myCreditCardView.setVisibility(View.VISIBLE);
            myCreditCardView.setCreditCardText(getString(R.string.hide_number_credit_card, availability.getPaymentMethodsOutput().getCards().get(0).getLast4()));
            availability.setCard(availability.getPaymentMethodsOutput().getCards().get(0));
        } else {
            // With no card at all, the card row is hidden, and a tap on payment goes to the
            // payment screen instead.
            myCreditCardView.setVisibility(View.GONE);
        }
    }

    private void loadOptions() {
        // Only the list is copied. The Option objects are shared with availability's output, so
        // translateOptionNames and any enabled changes also affect those objects.
        options = new ArrayList<>(availability.getOutput().getOptions());
        translateOptionNames();
    }

    public InformationNumberStationView getInformationNumberStationView() {
        return informationNumberStationView;
    }

    private List<Option> getSelectedOptions() {
        // An option counts as selected when its enabled flag is set. This list is sent with each
        // new booking.
        List<Option> selectedOptions = new ArrayList<>();

        for (Option option : options) {
            if (option.getEnabled()) {
                selectedOptions.add(option);
            }
        }

        return selectedOptions;
    }

    private void updatePriceText() {
        // A promo's priceWithPromo takes precedence over the booking price. It is parsed with
        // Integer.parseInt, which throws if the text is not a plain integer.
        int price = appliedPromo != null ?
                Integer.parseInt(appliedPromo.getPriceWithPromo()) :
                availability.getBookingOutput().getOrder().getPrice();

        priceReservationView.setText(MoneyUnit.EUROS.getAmountFromInteger(price));
        priceReservationStickyView.setText(MoneyUnit.EUROS.getAmountFromInteger(price));
    }

    public void updateOptionContainer() {
        optionContainerView.setOptionList(options);
        optionContainerView.updateOptionDisplay();
    }

    private void updateOptionsList() {
        // The displayed options total is the sum that optionsListView computes from the selected
        // options in the current list.
        optionsListView.setPriceOptionText(MoneyUnit.EUROS.getAmountFromInteger(optionsListView.sumSelectedPrices(options)));
        optionsListView.setUpListOption(options);
    }

    /**
     * Only records the promo result and its code. Nothing on screen changes until updatePricing
     * reads these fields.
     */
    public void onPromoApplied(ApplyPromoCodeOutput applyPromoCodeOutput, String code) {
        appliedPromo = applyPromoCodeOutput;
        promoCode = code;
        promoApplied = true;
    }

    public void updatePricing() {

        // With at least one option selected, the parking row shows the base price and the options
        // list is filled. Otherwise the options list is hidden.
        if (hasSelectedOptions()) {
            showParkingPrice();
            priceParkingText.setDescriptionText(MoneyUnit.EUROS.getAmountFromInteger(availability.getOutput().getPrice()));
            updateOptionsList();
        } else {
            hideParkingPrice();
        }

        updateOptionContainer();

        if (promoApplied) {
            // The discount is oldPrice minus priceWithPromo. Example: "30" and "22" give 8, which
            // the label shows next to the code.
            Integer discount = Integer.parseInt(appliedPromo.getOldPrice()) - Integer.parseInt(appliedPromo.getPriceWithPromo());

            promoCodeLabelText.setText(getString(R.string.ector_label_with_promo_code, promoCode, MoneyUnit.EUROS.getAmountFromInteger(discount)));
            promoCodeStickyLabelText.setText(getString(R.string.ector_label_with_promo_code, promoCode, MoneyUnit.EUROS.getAmountFromInteger(discount)));

            SpannableString discountedPriceSpan = SpanStyles.strikeGreySpan(
                    this, MoneyUnit.EUROS.getAmountFromInteger(availability.getOutput().getPrice()));
            // The description is cleared before appending, so repeated calls to updatePricing do
            // not add up struck prices.
            priceParkingText.setDescriptionText("");
            priceParkingText.appendDescriptionText(discountedPriceSpan);
            priceParkingText.setVisibility(View.VISIBLE);
            withoutOptionText.setVisibility(View.VISIBLE);

        } else if (firstPromoShown) {
            pictoCodePromo.setVisibility(View.VISIBLE);
            pictoCodePromoSticky.setVisibility(View.VISIBLE);

            promoCodeLabelText.setText(getString(R.string.ector_label_with_promo_code, getString(R.string.first_code_promo), MoneyUnit.EUROS.getAmountFromInteger(promoDiscount)));
            promoCodeStickyLabelText.setText(getString(R.string.ector_label_with_promo_code, getString(R.string.first_code_promo), MoneyUnit.EUROS.getAmountFromInteger(promoDiscount)));

            SpannableString discountedPriceSpan = SpanStyles.strikeGreySpan(
                    this, MoneyUnit.EUROS.getAmountFromInteger(availability.getOutput().getPriceWithoutWelcome()));
            priceParkingText.setDescriptionText("");
            priceParkingText.appendDescriptionText(discountedPriceSpan);
            priceParkingText.setVisibility(View.VISIBLE);
            withoutOptionText.setVisibility(View.VISIBLE);
        }

        // When the booking price is zero, the small promo icon is set and shown. This block and
        // updatePriceText need availability to already hold a booking output.
        if (availability.getBookingOutput().getOrder().getPrice() == 0) {
            pictoCodePromo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_promo_small));
            pictoCodePromoSticky.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_promo_small));
            pictoCodePromo.setVisibility(View.VISIBLE);
            pictoCodePromoSticky.setVisibility(View.VISIBLE);
        }

        updatePriceText();
    }

    private void hideParkingPrice() {

        // While a promo is applied, the parking row and divider stay visible, because the promo
        // branch shows the struck-through price there.
        if (appliedPromo == null) {
            priceParkingText.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        optionsListView.setVisibility(View.GONE);
        withoutOptionText.setVisibility(View.GONE);
    }

    private void showParkingPrice() {
        priceParkingText.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        optionsListView.setVisibility(View.VISIBLE);
    }

    private void translateOptionNames() {
        for (Option op : options) {
            // Only options whose id CleaningOption marks get a name from string resources. The
            // name is written into the shared Option object.
            if (CleaningOption.isCustomNameNeeded(op.getId())) {
                op.setName(getString(CleaningOption.getNameById(op.getId())));
            }
        }
    }

    private boolean hasSelectedOptions() {
        for (Option op : options) {
            if (op.getEnabled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the list reference without changing the display. The new options appear after the
     * next updatePricing.
     */
    public void setOptions(List<Option> options) {
        this.options = options;
    }

    @OnClick(R.id.back_btn)
    public void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.my_credit_card)
    public void onCreditCardClick(View v) {
        // If the station number input fails validation, the tap does nothing.
        if (informationNumberStationView.validateInput()) {
            // createBooking shows the loading indicator and this callback hides it for every
            // outcome. Card choice opens only when payment methods exist. Its result comes back to
            // onActivityResult with request code 10, and appliedPromo is passed even when it is
            // null.
            createBooking("onCreditCardClick", result -> {
                hideLoading();

                if (result) {
                    if (availability.getPaymentMethodsOutput() != null) {
                        Intent paymentIntent = new Intent(this, ChoiceCreditCardEctorActivity.class);
                        paymentIntent.putExtra("AVAILABILITY_PRICE_OPTIONS_INFORMATIONS_KEY", availability);
                        paymentIntent.putExtra("APPLY_PROMO_CODE_OUTPUT_KEY", appliedPromo);
                        startActivityForResult(paymentIntent, 10);
                    }
                }
            });
        }
    }

    @OnClick(R.id.button_payment)
    public void onPaymentClick(View v) {
        trackEvent(AnalyticsEvent.VALET_PAY);

        if (informationNumberStationView.validateInput()) {
            // After a successful booking with a card, the indicator stays on until
            // proceedToPayment finishes. Without a card the payment screen opens, and a failed
            // booking only hides the indicator.
            createBooking("onPaymentClick", booked -> {
                if (booked) {
                    if (card != null) {
                        trackScreen(ScreenPage.VALET_PAY);
                        proceedToPayment();
                    } else {
                        hideLoading();
                        navigateToEctorPayment(availability, appliedPromo);
                    }
                } else {
                    hideLoading();
                }
            });
        }
    }

    private void proceedToPayment() {
        FinalizeInput finalizeInput = new FinalizeInput();
        finalizeInput.setCard(card.getToken());
        // The price follows the same rule as updatePriceText. The refOrder belongs to the booking
        // that createBooking just stored.
        finalizeInput.setPrice(appliedPromo != null
                ? Integer.valueOf(appliedPromo.getPriceWithPromo())
                : availability.getBookingOutput().getOrder().getPrice());
        finalizeInput.setRefOrder(availability.getBookingOutput().getOrder().getRefOrder());

        presenter.createPaymentMethod(this, finalizeInput)
                .subscribe(ectorOrderOutput -> {
                            Log.v(TAG, ectorOrderOutput.toString());
                            trackEvent(AnalyticsEvent.VALET_PAY_CONFIRMED);
                            hideLoading();
                            navigateToEctorRecap(ectorOrderOutput.getOrder());
                        },
                        throwable -> {
                            Log.e(TAG, throwable.toString());
                            hideLoading();
                        });
    }

    /**
     * Every call creates a fresh booking from the train or flight number, the selected options and
     * the car model, and stores it in availability. If a promo code was applied earlier, it is applied
     * again to the new refOrder. Loading is shown here, and each caller hides it. The callback
     * gets true on success and false on any error.
     */
    public void createBooking(String method, ValueConsumer<Boolean> callback) {
        showLoading();
        // The booking takes the station number, the currently enabled options and the car model
        // text.
        reservationPresenter.createBooking(this, availability, informationNumberStationView.getNumberStation(), getSelectedOptions(), modelCar.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((Function) (Function<BookingOutput, SingleSource>) bookingOutput -> {
                    // The new booking is stored before the promo code is applied again, so
                    // availability holds it even if the promo call fails.
                    availability.setBookingOutput(bookingOutput);

                    // An already applied promo code is applied again to the new booking
                    if (appliedPromo != null) {
                        ApplyPromoCodeInput promoCodeInput = new ApplyPromoCodeInput();
                        promoCodeInput.setRefOrder(bookingOutput.getOrder().getRefOrder());
                        promoCodeInput.setPromoCode(promoCode);
                        // The promo result is also moved to the main thread, so the subscriber
                        // runs there in both branches.
                        return reservationPresenter.applyPromoCode(this, promoCodeInput).observeOn(AndroidSchedulers.mainThread());
                    }
                    return Single.just(bookingOutput);
                })
                .subscribe((Consumer<Response>) responseOutput -> {
                    // Only a promo response updates the promo fields. A plain booking response
                    // passes straight to the callback.
                    if (responseOutput instanceof ApplyPromoCodeOutput) {
                        onPromoApplied((ApplyPromoCodeOutput) responseOutput, promoCode);
                    }
                    callback.accept(true);
                }, (Consumer<Throwable>) throwable -> {
                    // A failure in either the booking or the promo call ends up here. The callback
                    // gets false, and the caller's method name is logged with the error.
                    callback.accept(false);
                    Log.e(TAG, method + ": ", throwable);
                });

    }

    @OnClick({R.id.promo_code, R.id.promo_code_sticky})
    public void onPromoCodeClick(View v) {
        // The promo dialog opens only when there is no welcome discount, no promo is applied yet
        // and the station input is valid. It uses the refOrder of the booking currently held in
        // availability.
        if (!firstPromoShown && !promoApplied && getInformationNumberStationView().validateInput()) {
            trackScreen(ScreenPage.VALET_RECAP_PROMO);
            trackEvent(AnalyticsEvent.VALET_PROMO);

            String refOrder = availability.getBookingOutput().getOrder().getRefOrder();

            ModalDisplayHelper.showDialog(getSupportFragmentManager(), EctorPromoCodeFragment.newInstance(refOrder));
        }
    }

    @Override
    protected ScreenPage getScreenInfo() {
        return ScreenPage.VALET_RECAP;
    }
}
