package com.quavinia.idpass.ui._4_reservation.driver.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.model.reservation.AvailabilityBookingInformations;
import com.quavinia.idpass.booking.BookingRepository;
import com.quavinia.idpass.ui.adapters.phonecountry.PhoneCountry;
import com.quavinia.idpass.ui.components.modals.dialogs.ModalDisplayHelper;
import com.quavinia.idpass.ui.components.modals.promocode.BookingPromoCodeFragment;
import com.quavinia.idpass.ui.components.navigation.NavBar;
import com.quavinia.idpass.ui.components.view.detail.LabelTextView;
import com.quavinia.idpass.ui.components.view.detail.MyCreditCardView;
import com.quavinia.idpass.ui.components.view.detail.MyNumberPhoneView;
import com.quavinia.idpass.ui.components.view.detail.PriceReservationView;
import com.quavinia.idpass.ui.components.view.detail.PromoCodeLabelView;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.utils.MoneyUnit;
import com.quavinia.idpass.ws.model.inoutput.PaymentInformationsOutput;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * Booking summary screen. It shows when, from, to, the phone number, the card, the price and the
 * promo code, then sends the payment down one of several paths.
 */
public class DetailPaymentActivity extends AbstractReservationPaymentActivity2 {

    @BindView
    protected NavBar navBar;
    @BindView
    protected LabelTextView whenView;

    @BindView
    protected LabelTextView fromView;

    @BindView
    protected LabelTextView toView;

    @BindView
    protected MyNumberPhoneView numberPhoneView;

    @BindView
    protected MyCreditCardView creditCardView;

    @BindView
    protected NestedScrollView scrollView;

    @BindView
    protected LinearLayout containerBottom;

    @BindView
    protected PriceReservationView priceReservationView;

    @BindView
    protected PromoCodeLabelView promoCodeLabelView;

    @BindView
    protected RelativeLayout containerPromoCode;

    @BindView
    TextView promoCodeSticky;

    @BindView
    TextView priceReservationSticky;

    @BindView
    protected ImageView pictoCodePromo;

    @BindView
    protected ImageView pictoCodePromoSticky;

    @BindView
    protected TextView textViewCancelTimePayment;

    private static final String CLASS_NAME = DetailPaymentActivity.class.getName();

    @Inject
    protected ProfileModelHandler profileModelHandler;

    @Inject
    BookingRepository paymentService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((IdPassApplication)getApplication()).getComponent().inject(this);
        setContentView(R.layout.activity_detail_reservation_payment);
        ButterKnife.bind(this);
        // Fills every section of the screen, so it must run after the views are bound on the line
        // above.
        getTracker();
    }

    /**
     * Only a RESULT_OK result is read, and the returned card becomes the current one. Any other
     * result leaves the current card as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            PaymentInformationsOutput paymentInformations = data.getParcelableExtra("CREDIT_CARD_EXTRA");
            showCreditCard(paymentInformations);
        }
    }

    /**
     * The as-soon-as-possible branch also gives the booking data to the nav bar. setupPrice calls
     * setupCurrentCard again whenever the price is positive.
     */
    private void getTracker() {
        setupNavBarTitle();
        setupStickyBottom();
        if (availabilityBookingInformations.getInput().isAsSoonAsPossible()) {
            navBar.setBookingInformations(availabilityBookingInformations);
            setupAsSoonAsPossibleWhen();
        } else {
            setupWhen();
        }
        setupFromAndTo();
        loadProfilePhone();
        setupCurrentCard();
        setupPrice();
        setupPromoCode();
        updateCancelTimeText();
    }

    /**
     * The message is hidden when there is no cancel time or when the booking is as soon as
     * possible. Otherwise it is filled with the cancel time's string form.
     */
    private void updateCancelTimeText() {
        if (null == availabilityBookingInformations.getOutput().getCancelTime() ||
                availabilityBookingInformations.getInput().isAsSoonAsPossible()) {
            textViewCancelTimePayment.setVisibility(View.GONE);
        } else {
            textViewCancelTimePayment.setText(
                    getString(R.string.can_cancel_reservation_payment, availabilityBookingInformations.getOutput().getCancelTime().toString()));
        }
    }

    // The bottom bar is pushed out once the end of the content is reached
    private void setupStickyBottom() {
        // offset_1 is the full sticky margin. If the content already fits inside the scroll view,
        // the bar is pushed down by that amount right away.
        int offset_1 = (int) getResources().getDimension(R.dimen.margin_sticky);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) containerBottom.getLayoutParams();
        int pageHeight = scrollView.getChildAt(0).getHeight();
        if (pageHeight - scrollView.getHeight() <= scrollView.getY()) {
            layoutParams.bottomMargin = -offset_1;
            containerBottom.setLayoutParams(layoutParams);
        }
        // Once scrollY reaches the promo container's top minus the viewport height, the bottom
        // margin becomes the remaining scroll distance, capped at offset_1. For example, with
        // offset_1 = 50 and 30 px left to scroll the margin is 30; with 80 px left it stays at 50.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int pageHeight_ = scrollView.getChildAt(0).getHeight() - scrollView.getHeight();
            if (scrollY >= containerPromoCode.getY() - scrollView.getHeight()) {
                layoutParams.bottomMargin = (((pageHeight_ - scrollY) > offset_1) ? offset_1 : (pageHeight_ - scrollY));
                containerBottom.setLayoutParams(layoutParams);
            }
        });
    }

    private void setupNavBarTitle() {
        navBar.setTitleText(availabilityBookingInformations.getOutput().getBooking().getTitle());
    }

    private void setupFromAndTo() {
        setupFrom();
        setupTo();
    }

    /**
     * Shows the profile's mobile phone, formatted for the country detected from the number itself.
     */
    private void loadProfilePhone() {
        profileModelHandler.getProfile()
                .a(AndroidSchedulers.mainThread())
                .d(
                        profile -> {
                            String phoneNumber = profile.getMobilePhone();
                            PhoneCountry currentPhoneCountry = PhoneCountry.getItemFromPhone(phoneNumber);
                            String phoneToShow = currentPhoneCountry.getPhoneToShow(phoneNumber);
                            numberPhoneView.setNumberPhoneText(phoneToShow);
                        });
    }

    /**
     * Only the first stored card is shown. With no stored card, the card view is left untouched.
     */
    private void setupCurrentCard() {
        if (!availabilityBookingInformations.getOutput().getPaymentInformations().isEmpty()) {
            PaymentInformationsOutput paymentInformations = availabilityBookingInformations.getOutput().getPaymentInformations().get(0);
            showCreditCard(paymentInformations);
        }
    }

    /**
     * Prices are integer amounts displayed as euros. A price of zero or less hides the card view
     * and uses the small promo icon. A positive price uses the gift icons and shows the default
     * card.
     */
    private void setupPrice() {
        priceReservationView.setPrices(availabilityBookingInformations.getOutput().getBooking().getPromoAmount(),
                availabilityBookingInformations.getOutput().getBooking().getInitialPrice(),
                availabilityBookingInformations.getOutput().getBooking().getPrice());
        priceReservationSticky.setText(MoneyUnit.EUROS.getAmountFromInteger(availabilityBookingInformations
                .getOutput().getBooking().getPrice()));
        if (availabilityBookingInformations.getOutput().getBooking().getPrice() <= 0) {
            pictoCodePromo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_promo_small));
            pictoCodePromoSticky.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_promo_small));
            creditCardView.setVisibility(View.GONE);
        } else {
            pictoCodePromo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_cadeau));
            pictoCodePromoSticky.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_cadeau_petit));
            setupCurrentCard();
        }
    }

    /**
     * The label amount is set only when the input, its reservation and the promo code are all
     * non-null.
     */
    private void setupPromoCode() {
        promoCodeLabelView.setAvailabilityBookingInput(availabilityBookingInformations.getInput());
        if (null != availabilityBookingInformations.getInput() && null != availabilityBookingInformations.getInput().getReservation() &&
                null != availabilityBookingInformations.getInput().getReservation().getPromoCode()) {
            promoCodeLabelView.setPromoCodeLabelWithAmount(availabilityBookingInformations.getInput()
                            .getReservation().getPromoCode(),
                    availabilityBookingInformations.getOutput().getBooking().getPromoAmount());
        }
    }

    private void setupAsSoonAsPossibleWhen() {
        whenView.setDescriptionText(getString(R.string.reservation_when_as_soon));
    }

    /**
     * Train-arrival bookings show a fixed label plus the pickup day. Other bookings show the full
     * pickup date and time.
     */
    private void setupWhen() {
        if (availabilityBookingInformations.getInput().isTrainArrival()) {
            setupWhenTrainArrived();
        } else {
            setupWhenDateTime();
        }
    }

    private void setupWhenTrainArrived() {
        whenView.setDescriptionText(getString(R.string.reservation_when_train_arrived));
        whenView.setDescriptionDetailledText(DateFormatEnum.DAY_MONTH_COMPLET.getDateTimeStringFromFormat(
                availabilityBookingInformations.getOutput().getBooking().getPickup().getDateTime()));
    }

    private void setupWhenDateTime() {
        whenView.setDescriptionText(DateFormatEnum.COMPLET_DATE_TIME_WITH_DAY.getDateTimeStringFromFormat(
                availabilityBookingInformations.getOutput().getBooking().getPickup().getDateTime()));
    }

    /**
     * For train-arrival bookings, the arrival time is added under the departure point.
     */
    private void setupFrom() {
        fromView.setFavoriteNameTextFromMeetingInformations(
                availabilityBookingInformations.getInput().getReservation().getMeetingPoints().getFrom());
        if (availabilityBookingInformations.getInput().isTrainArrival()) {
            fromView.setDetailFromTime(availabilityBookingInformations.getInput().getReservation().getMeetingPoints().getFrom(),
                    availabilityBookingInformations.getInput().getReservation().getArrivalTime());
        }
    }

    private void setupTo() {
        toView.setFavoriteNameTextFromMeetingInformations(
                availabilityBookingInformations.getInput().getReservation().getMeetingPoints().getTo());
    }

    /**
     * Also stores the card as current on the booking data, so the displayed card and the booking
     * data always match.
     */
    private void showCreditCard(PaymentInformationsOutput paymentInformations) {
        creditCardView.setVisibility(View.VISIBLE);
        availabilityBookingInformations.setCurrentCard(paymentInformations);
        creditCardView.setCreditCardText(getString(R.string.hide_number_credit_card,
                paymentInformations.getPaddedCode()));
    }

    /**
     * Takes updated booking data after a promo code is applied. It replaces the whole object,
     * re-renders the price and both promo labels, and makes both promo icons visible.
     */
    public void applyPromoCode(AvailabilityBookingInformations input) {
        trackEvent(AnalyticsEvent.DRIVER_PROMO_APPLIQUER);
        this.availabilityBookingInformations = input;
        setupPrice();
        promoCodeLabelView.setPromoCodeLabelWithAmount(input.getInput().getReservation().getPromoCode(),
                input.getOutput().getBooking().getPromoAmount());
        promoCodeSticky.setText(input.getInput().getReservation().getPromoCode());
        pictoCodePromo.setVisibility(View.VISIBLE);
        pictoCodePromoSticky.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void onCreditCardClick(View view) {
        trackEvent(AnalyticsEvent.DRIVER_RECAP_CB);
        // Card choice opens only when it is allowed and at least one card is stored. Request code
        // 10 returns through onActivityResult.
        if (availabilityBookingInformations.getOutput().isCreditCardChoiceAvailable() &&
                !availabilityBookingInformations.getOutput().getPaymentInformations().isEmpty()) {
            Intent intent = new Intent(this, ChoiceCreditCardActivity.class);
            intent.putExtra("AVAILABILITY_BOOKING_INFORMATIONS_KEY",
                    availabilityBookingInformations);
            startActivityForResult(intent, 10);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        trackEvent(AnalyticsEvent.DRIVER_RECAP_RETOUR);
        finish();
    }

    @OnClick
    public void onPromoCodeLabelClick(View view) {
        trackEvent(AnalyticsEvent.DRIVER_RECAP_PROMO);
        trackScreen(ScreenPage.DRIVER_RECAP_PROMO);
        ModalDisplayHelper.showModal(getSupportFragmentManager(), BookingPromoCodeFragment.newInstance(availabilityBookingInformations.getInput()));
    }

    @OnClick
    public void onPromoCodeClick(View view) {
        trackScreen(ScreenPage.DRIVER_RECAP_PROMO);
    }

    @OnClick
    public void onCustomBackClick(View view) {
        onBackPressed();
    }

    @OnClick
    public void OnButtonPaymentClick(View view) {
        trackEvent(AnalyticsEvent.DRIVER_RECAP_PAYER);
        hideKeyboard();
        // Nothing happens unless the phone number is valid. The formatted phone number is saved on
        // the booking data before any branch runs.
        if (numberPhoneView.clearErrorIfValid()) {
            showLoading();
            availabilityBookingInformations.setPhoneNumber(numberPhoneView.getButtonPhoneIndex()
                    .getFormatNumber());
            // A price of zero or less skips card entry. The booking is finalized, or the order
            // fetched, directly with null in place of the digits. Loading is hidden only on
            // success; errors go to handlePaymentError.
            if (availabilityBookingInformations.getOutput().getBooking().getPrice() <= 0) {
                if (availabilityBookingInformations.getInput().isAsSoonAsPossible()) {
                    paymentService.finalizeBooking(this, availabilityBookingInformations, null, availabilityBookingInformations.getPhoneNumber())
                            .a(AndroidSchedulers.mainThread())
                            .a(
                                    paiementSuccess -> {
                                        handleFinalizationOutput(paiementSuccess);
                                        hideLoading();
                                    },
                                    this::handlePaymentError);
                } else {
                    paymentService.getOrderAfterBooking(this, availabilityBookingInformations, null, availabilityBookingInformations.getPhoneNumber())
                            .a(AndroidSchedulers.mainThread())
                            .a(
                                    getOrderSuccess -> {
                                        handleGetOrderOutput(getOrderSuccess);
                                        hideLoading();
                                    },
                                    this::handlePaymentError);

                }
            } else {
                // With a positive price and no card choice or no stored card, the flow goes to
                // reservation payment. Otherwise it goes to crypto payment, where the three digits
                // are entered.
                if (!availabilityBookingInformations.getOutput().isCreditCardChoiceAvailable() ||
                        availabilityBookingInformations.getOutput().getPaymentInformations().isEmpty()) {
                    hideLoading();
                    navigateToReservationPayment(availabilityBookingInformations);
                } else {
                    hideLoading();
                    navigateToCryptoPayment(availabilityBookingInformations);
                }

            }
        }
    }

    @OnClick
    public void onClicTelContainer(View view) {
        trackEvent(AnalyticsEvent.DRIVER_RECAP_TEL);
    }

    @Override
    protected ScreenPage getScreenInfo() {
        return ScreenPage.DRIVER_RECAP;
    }
}
