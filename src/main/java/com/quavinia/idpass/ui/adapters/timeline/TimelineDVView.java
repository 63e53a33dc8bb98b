/*
 * Shows one timeline reservation as a row with its departure day and month, departure and arrival
 * hours, city titles and one button per direction. The constructor inflates the layout, binds the
 * views and fills the injected services. bindReservation then copies the reservation's dates and
 * labels into the views and wires the buttons. A button whose end of the trip has linked
 * reservations shows the first one. Otherwise tapping it asks the eligibility service about a
 * location and, on success, opens the driver reservation screen in the hosting HomeActivity.
 */
package com.quavinia.idpass.ui.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.model.reservation.ReservationInformationDV;
import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.payment.PaymentMethodService;
import com.quavinia.idpass.ui._3_home.HomeActivity;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.view.timeline.TimelineDVButton;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.ws.api.EligibilityApi;
import com.quavinia.idpass.ws.model.LinkedReservation;
import com.quavinia.idpass.ws.model.Location;
import com.quavinia.idpass.ws.model.TimelineReservation;
import com.quavinia.idpass.ws.model.inoutput.EligibilityServiceInput;
import com.quavinia.idpass.ws.model.inoutput.EligibilityServiceOutput;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.joda.time.DateTime;

public class TimelineDVView extends LinearLayout {

    private static final String TAG = TimelineDVView.class.getSimpleName();

    /**
     * TimelineDVView_MembersInjector assigns this during initView, and requestEligibility uses it,
     * so no click can work before initView has run.
     */
    public EligibilityApi eligibilityService;

    public PaymentMethodService orderService;

    public EligibilityLookup idpassOrderService;

    @BindView(R.id.day)
    protected TextView dayText;

    @BindView(R.id.month)
    protected TextView monthText;

    @BindView(R.id.title_order_go)
    protected TextView titleOrderGoText;

    @BindView(R.id.title_order_back)
    protected TextView titleOrderBackText;

    @BindView(R.id.departure_hour_dv)
    protected TextView departureHourDVText;

    @BindView(R.id.arrival_hour_dv)
    protected TextView arrivalHourDVText;

    @BindView(R.id.image_train_go)
    protected ImageView trainGo;

    @BindView(R.id.image_train_back)
    protected ImageView trainBack;

    @BindView(R.id.btn_go)
    protected TimelineDVButton buttonTo;

    @BindView(R.id.btn_back)
    protected TimelineDVButton buttonFrom;

    /**
     * Set by bindReservation and read by the click handlers only when tapped, so binding again
     * changes which reservation a later tap sends.
     */
    private TimelineReservation reservation;

    public TimelineDVView(Context context, TimelineReservation timelineReservation) {
        super(context);

        // initView must run first, because bindReservation writes into the view fields that
        // ButterKnife.bind fills.
        initView();

        bindReservation(timelineReservation);
    }

    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.timeline_dv_item_view, this, true);
        // Fills the @BindView fields through TimelineDVView_ViewBinding, which throws if the
        // inflated layout lacks any of the ids.
        ButterKnife.bind(this);

        ((IdPassApplication) getContext().getApplicationContext()).getComponent().inject(this);
    }

    public void bindReservation(TimelineReservation timelineReservation) {
        this.reservation = timelineReservation;

        // Day, month and departure hour all come from the departure date, so a trip that arrives
        // after midnight still shows its start day; only the arrival hour uses the arrival date.
        DateTime departureTime = this.reservation.getDeparture().getDepartureDate();
        DateTime arrivalTime = this.reservation.getArrival().getArrivalDate();

        dayText.setText(DateFormatEnum.DAY_NUMBER_ONLY.getDateTimeStringFromFormat(departureTime));
        monthText.setText(DateFormatEnum.MONTH_ONLY_THREE_LETTERS.getDateTimeStringFromFormat(departureTime));

        departureHourDVText.setText(DateFormatEnum.HOUR_FORMAT.getDateTimeStringFromFormat(departureTime));
        arrivalHourDVText.setText(DateFormatEnum.HOUR_FORMAT.getDateTimeStringFromFormat(arrivalTime));

        // A null or empty city leaves the title as inflated, or as an earlier bind set it, rather
        // than clearing it.
        if (!Strings.isNullOrEmpty(this.reservation.getDeparture().getLabelCity())) {
            titleOrderGoText.setText(this.reservation.getDeparture().getLabelCity());
        }

        if (!Strings.isNullOrEmpty(this.reservation.getArrival().getLabelCity())) {
            titleOrderBackText.setText(this.reservation.getArrival().getLabelCity());
        }

        buttonTo.setInfoText(getContext().getString(R.string.timeline_dv_btn_go, this.reservation.getDeparture().getLabel()));
        buttonFrom.setInfoText(getContext().getString(R.string.timeline_dv_btn_back, this.reservation.getArrival().getLabel()));

        updateTrainIcons();
        bindButtons();
    }

    private void bindButtons() {
        bindToButton();
        bindBackButton();
    }

    private void bindBackButton() {
        // Only the first linked reservation is shown; with two entries the second is ignored. A
        // null or empty list makes the button request eligibility with isTo false instead.
        if (reservation.getArrival().getLinkedReservation() != null && reservation.getArrival().getLinkedReservation().size() > 0) {
            final LinkedReservation linkedReservation = (LinkedReservation) reservation.getArrival().getLinkedReservation().get(0);
            buttonFrom.setLinkedReservationView(linkedReservation);
        } else {
            buttonFrom.setOnClickListener(v -> onDirectionSelected(false));
        }
    }

    private void bindToButton() {
        // The same rule applies to the outbound button: it shows the first linked reservation of
        // the departure side, or else a click requests eligibility with isTo true.
        if (reservation.getDeparture().getLinkedReservation() != null && reservation.getDeparture().getLinkedReservation().size() > 0) {
            final LinkedReservation linkedReservation = (LinkedReservation) reservation.getDeparture().getLinkedReservation().get(0);
            buttonTo.setLinkedReservationView(linkedReservation);
        } else {
            buttonTo.setOnClickListener(v -> onDirectionSelected(true));
        }
    }

    /**
     * isTo only records which button was tapped and is passed on to ReservationInformationDV; it
     * does not affect the location chosen below.
     */
    private void onDirectionSelected(boolean isTo) {
        // A return trip looks up eligibility at the arrival location for both buttons
        Location location;
        if (reservation.isReturn()) {
            location = reservation.getArrival().getLocation();
        } else {
            location = reservation.getDeparture().getLocation();
        }
        requestEligibility(isTo, location);
    }

    private void updateTrainIcons() {
        // Only a return trip changes the icons; a one-way trip keeps the visibility set in the
        // layout.
        if (reservation.isReturn()) {
            trainGo.setVisibility(GONE);
            trainBack.setVisibility(VISIBLE);
        }
    }

    /**
     * The hosting context must be a BaseActivity for tracking and the loading indicator, and a
     * HomeActivity for the navigation on success.
     */
    private void requestEligibility(boolean isTo, Location location) {
        ((BaseActivity) getContext()).trackEvent(AnalyticsEvent.ADD_SERVICE);
        ((BaseActivity) getContext()).showLoading();
        EligibilityServiceInput input = new EligibilityServiceInput();
        input.setLocation(location);
        // The request subscribes on the io scheduler and delivers results on the main thread, so
        // both callbacks may touch the activity. Each callback hides the loading indicator shown
        // above, and the error path does nothing else.
        eligibilityService.getEligibility(getContext(), input)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((Consumer<EligibilityServiceOutput>) output -> {
                    ((BaseActivity) getContext()).hideLoading();
                    ((HomeActivity) getContext()).navigateToDriverReservation(new ReservationInformationDV(isTo, reservation, output));
                }, error -> {
                    ((BaseActivity) getContext()).hideLoading();
                });
    }
}
