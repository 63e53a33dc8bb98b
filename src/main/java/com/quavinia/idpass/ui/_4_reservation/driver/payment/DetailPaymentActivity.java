/*
 * Shows the booking recap before payment: carrier name, when, pickup and drop-off, the profile's
 * phone number, the selected card, the price and any promo code. All of it is read from the
 * inherited availabilityBookingInformations. onCreate injects, binds the views and calls
 * getTracker, which fills every section. Later, onActivityResult and applyPromoCode change the
 * shown card or price and store the card back through setCurrentCard. The pay button validates the
 * phone, stores it, then either books directly when the amount is zero or less, or calls
 * navigateToReservationPayment or navigateToCryptoPayment.
 */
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
import android.util.Log;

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

public class DetailPaymentActivity extends AbstractReservationPaymentActivity2 {

    @BindView(R.id.navbartitle)
    protected NavBar navBar;
    @BindView(R.id.detail_reservation_when)
    protected LabelTextView whenView;

    @BindView(R.id.detail_reservation_from)
    protected LabelTextView fromView;

    @BindView(R.id.detail_reservation_to)
    protected LabelTextView toView;

    @BindView(R.id.my_number_phone)
    protected MyNumberPhoneView numberPhoneView;

    @BindView(R.id.my_credit_card)
    protected MyCreditCardView creditCardView;

    @BindView(R.id.scrollView)
    protected NestedScrollView scrollView;

    @BindView(R.id.bottom_container)
    protected LinearLayout containerBottom;

    @BindView(R.id.price_reservation)
    protected PriceReservationView priceReservationView;

    @BindView(R.id.promo_code)
    protected PromoCodeLabelView promoCodeLabelView;

    @BindView(R.id.container_promo_code)
    protected RelativeLayout containerPromoCode;

    @BindView(R.id.promo_code_sticky)
    TextView promoCodeSticky;

    @BindView(R.id.price_reservation_sticky)
    TextView priceReservationSticky;

    @BindView(R.id.picto_promo_code)
    protected ImageView pictoCodePromo;

    @BindView(R.id.picto_promo_code_sticky)
    protected ImageView pictoCodePromoSticky;

    @BindView(R.id.can_cancel_reservation_payment)
    protected TextView textViewCancelTimePayment;

    /**
     * Log tag used when the profile cannot be loaded.
     */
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
        // Must run after binding and injection: every setup step touches bound views, and
        // loadProfilePhone needs the injected profileModelHandler.
        getTracker();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK carries a card, read from the CREDIT_CARD_EXTRA parcelable extra, so data
        // must be non-null then; any other result leaves the shown card unchanged. The request
        // code is not looked at.
        if (RESULT_OK == resultCode) {
            PaymentInformationsOutput paymentInformations = data.getParcelableExtra("CREDIT_CARD_EXTRA");
            showCreditCard(paymentInformations);
        }
    }

    /**
     * The as-soon-as-possible branch also gives the booking data to the nav bar. setupPrice shows
     * the current card again whenever the price is positive.
     */
    private void getTracker() {
        setupNavBarTitle();
        setupStickyBottom();
        if (availabilityBookingInformations.getInput().isEnabled()) {
            navBar.showDriverApproach(availabilityBookingInformations);
            setupAsSoonAsPossibleWhen();
        } else {
            setupWhen();
        }
        setupFromAndTo();
        loadProfilePhone();
        // setupCurrentCard may make the card view visible, and setupPrice runs after it and hides
        // the view when the amount is zero or less, so this order decides the final visibility.
        setupCurrentCard();
        setupPrice();
        setupPromoCode();
        updateCancelTimeText();
    }

    private void updateCancelTimeText() {
        // The cancel-limit text is hidden when the carrier gives no limit or when the input is
        // enabled; otherwise the limit's toString fills the string resource.
        if (null == availabilityBookingInformations.getOutput().getTrip().getCarrier().getCancelTimeLimit() ||
                availabilityBookingInformations.getInput().isEnabled()) {
            textViewCancelTimePayment.setVisibility(View.GONE);
        } else {
            textViewCancelTimePayment.setText(
                    getString(R.string.can_cancel_reservation_payment, availabilityBookingInformations.getOutput().getTrip().getCarrier().getCancelTimeLimit().toString()));
        }
    }

    // The bottom bar is pushed out once the end of the content is reached
    private void setupStickyBottom() {
        // offset_1 is the full sticky margin. If the content already fits inside the scroll view,
        // the bar is pushed down by that amount once the first layout is done.
        int offset_1 = (int) getResources().getDimension(R.dimen.margin_sticky);
        // The same LayoutParams object is shared by both callbacks below, which change its bottom
        // margin and reapply it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) containerBottom.getLayoutParams();
        // post defers the check until after layout, because during onCreate the heights are not
        // measured yet.
        scrollView.post(() -> {
            int pageHeight = scrollView.getChildAt(0).getHeight();
            // Overflow is the content height minus the viewport, compared with the scroll view's
            // Y; for example, 1200 - 1000 = 200 <= a Y of 250, so the bar gets margin -offset_1.
            if (pageHeight - scrollView.getHeight() <= scrollView.getY()) {
                layoutParams.bottomMargin = -offset_1;
                containerBottom.setLayoutParams(layoutParams);
            }
        });
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int pageHeight_ = scrollView.getChildAt(0).getHeight() - scrollView.getHeight();
            // The margin only follows scrolling once scrollY passes the promo container's Y minus
            // the viewport height.
            if (scrollY >= containerPromoCode.getY() - scrollView.getHeight()) {
                // The margin is the smaller of offset_1 and the scroll distance left; with
                // offset_1 60 and overflow 800, scrollY 700 gives 60, 780 gives 20 and 800 gives
                // 0.
                layoutParams.bottomMargin = (((pageHeight_ - scrollY) > offset_1) ? offset_1 : (pageHeight_ - scrollY));
                containerBottom.setLayoutParams(layoutParams);
            }
        });
    }

    private void setupNavBarTitle() {
        navBar.setTitleText(availabilityBookingInformations.getOutput().getTrip().getCarrier().getCarrierName());
    }

    private void setupFromAndTo() {
        setupFrom();
        setupTo();
    }

    private void loadProfilePhone() {
        // The phone text appears only when the profile arrives on the main thread; a failure is
        // only logged, and the phone view keeps its content.
        profileModelHandler.getProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        profile -> {
                            String phoneNumber = profile.getMobilePhone();
                            // The country is derived from the stored number itself and decides how
                            // that number is formatted for display.
                            PhoneCountry currentPhoneCountry = PhoneCountry.getItemFromPhone(phoneNumber);
                            String phoneToShow = currentPhoneCountry.getPhoneToShow(phoneNumber);
                            numberPhoneView.setNumberPhoneText(phoneToShow);
                        },
                        throwable -> Log.e(CLASS_NAME, "Profile could not be loaded", throwable));
    }

    /**
     * The first stored card is shown until the user chooses another. With no stored card, the card
     * view is left untouched.
     */
    private void setupCurrentCard() {
        if (!availabilityBookingInformations.getOutput().getPaymentInformations().isEmpty()) {
            PaymentInformationsOutput paymentInformations = availabilityBookingInformations.getOutput().getPaymentInformations().get(0);
            showCreditCard(paymentInformations);
        }
    }

    /**
     * Prices are integer amounts displayed as euros. A price of zero or less hides the card view
     * and uses the small promo icon. A positive price uses the gift icons and shows the current
     * card, or the default card when none is shown yet.
     */
    private void setupPrice() {
        priceReservationView.setPrices(availabilityBookingInformations.getOutput().getTrip().getPromotionalAmount(),
                availabilityBookingInformations.getOutput().getTrip().getOriginalAmount(),
                availabilityBookingInformations.getOutput().getTrip().getAmount());
        // The sticky price shows the final amount only, not the original or promotional one.
        priceReservationSticky.setText(MoneyUnit.EUROS.getAmountFromInteger(availabilityBookingInformations
                .getOutput().getTrip().getAmount()));
        if (availabilityBookingInformations.getOutput().getTrip().getAmount() <= 0) {
            pictoCodePromo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_promo_small));
            pictoCodePromoSticky.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_promo_small));
            creditCardView.setVisibility(View.GONE);
        } else {
            pictoCodePromo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_cadeau));
            pictoCodePromoSticky.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_cadeau_petit));
            // A card set earlier through setCurrentCard wins over the first stored card.
            if (null != availabilityBookingInformations.getCurrentCard()) {
                showCreditCard(availabilityBookingInformations.getCurrentCard());
            } else {
                setupCurrentCard();
            }
        }
    }

    private void setupPromoCode() {
        promoCodeLabelView.setAvailabilityBookingInput(availabilityBookingInformations.getInput());
        // Each link is null-checked, so with no order or no promotional code only the input set
        // above reaches the label.
        if (null != availabilityBookingInformations.getInput() && null != availabilityBookingInformations.getInput().getOrder() &&
                null != availabilityBookingInformations.getInput().getOrder().getPromotionalCode()) {
            promoCodeLabelView.setPromoCodeLabelWithAmount(availabilityBookingInformations.getInput()
                            .getOrder().getPromotionalCode(),
                    availabilityBookingInformations.getOutput().getTrip().getPromotionalAmount());
        }
    }

    private void setupAsSoonAsPossibleWhen() {
        whenView.setDescriptionText(getString(R.string.reservation_when_as_soon));
    }

    private void setupWhen() {
        // With booking mode true, the train-arrival string is shown with a day-and-month detail
        // line; false shows a full date and time with the weekday.
        if (availabilityBookingInformations.getInput().getBookingMode()) {
            setupWhenTrainArrived();
        } else {
            setupWhenDateTime();
        }
    }

    private void setupWhenTrainArrived() {
        whenView.setDescriptionText(getString(R.string.reservation_when_train_arrived));
        whenView.setDescriptionDetailledText(DateFormatEnum.DAY_MONTH_COMPLET.getDateTimeStringFromFormat(
                availabilityBookingInformations.getOutput().getTrip().getCarrier().getDatePickUp()));
    }

    private void setupWhenDateTime() {
        whenView.setDescriptionText(DateFormatEnum.COMPLET_DATE_TIME_WITH_DAY.getDateTimeStringFromFormat(
                availabilityBookingInformations.getOutput().getTrip().getCarrier().getDatePickUp()));
    }

    private void setupFrom() {
        fromView.setFavoriteNameTextFromMeetingInformations(
                availabilityBookingInformations.getInput().getOrder().getTrip().getPickUp());
        // Booking mode also adds the pickup time detail under the origin.
        if (availabilityBookingInformations.getInput().getBookingMode()) {
            fromView.setDetailFromTime(availabilityBookingInformations.getInput().getOrder().getTrip().getPickUp(),
                    availabilityBookingInformations.getInput().getOrder().getDatePickUp());
        }
    }

    private void setupTo() {
        toView.setFavoriteNameTextFromMeetingInformations(
                availabilityBookingInformations.getInput().getOrder().getTrip().getDropOff());
    }

    /**
     * Besides showing the masked number built from getPaddedCode, it records the card as current,
     * so later setupPrice and applyPromoCode calls keep it.
     */
    private void showCreditCard(PaymentInformationsOutput paymentInformations) {
        creditCardView.setVisibility(View.VISIBLE);
        availabilityBookingInformations.setCurrentCard(paymentInformations);
        creditCardView.setCreditCardText(getString(R.string.hide_number_credit_card,
                paymentInformations.getPaddedCode()));
    }

    /**
     * Takes updated booking data after a promo code is applied. It replaces the whole object,
     * keeping the card shown, re-renders the price and both promo labels, and makes both promo
     * icons visible.
     */
    public void applyPromoCode(AvailabilityBookingInformations input) {
        trackEvent(AnalyticsEvent.DRIVER_PROMO_APPLIQUER);
        // Must come before the assignment, because afterwards the old object, and its card, can no
        // longer be reached.
        input.setCurrentCard(availabilityBookingInformations.getCurrentCard());
        this.availabilityBookingInformations = input;
        // setupPrice now reads the new amount, so a promo that brings it to zero or less hides the
        // card view.
        setupPrice();
        promoCodeLabelView.setPromoCodeLabelWithAmount(input.getInput().getOrder().getPromotionalCode(),
                input.getOutput().getTrip().getPromotionalAmount());
        promoCodeSticky.setText(input.getInput().getOrder().getPromotionalCode());
        pictoCodePromo.setVisibility(View.VISIBLE);
        pictoCodePromoSticky.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.my_credit_card)
    public void onCreditCardClick(View view) {
        trackEvent(AnalyticsEvent.DRIVER_RECAP_CB);
        // The chooser opens only with one-click payment and at least one stored card; otherwise
        // the tap only tracks the event.
        if (availabilityBookingInformations.getOutput().getOneClickPayment() &&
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

    @OnClick(R.id.promo_code_sticky)
    public void onPromoCodeLabelClick(View view) {
        trackEvent(AnalyticsEvent.DRIVER_RECAP_PROMO);
        trackScreen(ScreenPage.DRIVER_RECAP_PROMO);
        // Unlike onPromoCodeClick, this tap also tracks an event and opens the promo-code dialog
        // for the current input.
        ModalDisplayHelper.showDialog(getSupportFragmentManager(), BookingPromoCodeFragment.newInstance(availabilityBookingInformations.getInput()));
    }

    @OnClick(R.id.promo_code)
    public void onPromoCodeClick(View view) {
        trackScreen(ScreenPage.DRIVER_RECAP_PROMO);
    }

    @OnClick(R.id.back_btn)
    public void onCustomBackClick(View view) {
        onBackPressed();
    }

    @OnClick(R.id.button_payment)
    public void OnButtonPaymentClick(View view) {
        trackEvent(AnalyticsEvent.DRIVER_RECAP_PAYER);
        hideKeyboard();
        // Nothing past tracking and hiding the keyboard happens unless the phone view reports a
        // valid number.
        if (numberPhoneView.clearErrorIfValid()) {
            showLoading();
            // The formatted number is stored on the booking object and then passed explicitly to
            // the booking call.
            availabilityBookingInformations.setPhoneNumber(numberPhoneView.getButtonPhoneIndex()
                    .getFormatNumber());
            // With an amount of zero or less, the booking is sent from here with a null tracker,
            // whereas the crypto screen passes the three typed digits.
            if (availabilityBookingInformations.getOutput().getTrip().getAmount() <= 0) {
                if (availabilityBookingInformations.getInput().isEnabled()) {
                    // isEnabled picks finalizeBooking over getOrderAfterBooking, the same split as
                    // in CryptoPaymentActivity.submitPayment.
                    paymentService.finalizeBooking(this, availabilityBookingInformations, null, availabilityBookingInformations.getPhoneNumber())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    paiementSuccess -> {
                                        handleFinalizationOutput(paiementSuccess);
                                        // Loading is hidden here only on success; errors go to
                                        // handlePaymentError.
                                        hideLoading();
                                    },
                                    this::handlePaymentError);
                } else {
                    paymentService.getOrderAfterBooking(this, availabilityBookingInformations, null, availabilityBookingInformations.getPhoneNumber())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    getOrderSuccess -> {
                                        handleGetOrderOutput(getOrderSuccess);
                                        hideLoading();
                                    },
                                    this::handlePaymentError);

                }
            } else {
                // Without one-click payment or without stored cards, the flow goes to
                // navigateToReservationPayment; with both present, it goes to
                // navigateToCryptoPayment.
                if (!availabilityBookingInformations.getOutput().getOneClickPayment() ||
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

    @OnClick(R.id.my_number_phone)
    public void onClicTelContainer(View view) {
        trackEvent(AnalyticsEvent.DRIVER_RECAP_TEL);
    }

    @Override
    protected ScreenPage getScreenInfo() {
        return ScreenPage.DRIVER_RECAP;
    }
}
