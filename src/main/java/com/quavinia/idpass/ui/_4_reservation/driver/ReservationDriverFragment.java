/*
 * Runs the driver booking form: a pick-up point, a destination and a time, with eligibility
 * checked through the presenter whenever the pick-up point or an imminent time changes. Arguments,
 * a picker result or the stored user address fill the pick-up point, and each fill calls
 * checkEligibility. Its answer decides whether the full form or the phone fallback is shown, and
 * whether an as-soon departure is offered. Picker results arrive in onActivityResult, keyed by the
 * request codes set in setupViews, and are also kept in static fields so restoreState can replay
 * them. The search button validates the form, asks for bookings filtered by vehicle type, and
 * hands the merged results to the activity.
 */
package com.quavinia.idpass.ui._4_reservation.driver;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.common.base.Strings;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.model.getcontent.GetContentEnum;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.model.reservation.AvailabilityBookingInformations;
import com.quavinia.idpass.model.reservation.MyLocationAddress;
import com.quavinia.idpass.model.reservation.ReservationInformationDV;
import com.quavinia.idpass.ui._4_reservation.ReservationBaseFragment;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.view.reservation.ReservationDriverAddressPlusView;
import com.quavinia.idpass.ui.components.view.reservation.ReservationDriverAddressView;
import com.quavinia.idpass.ui.components.view.reservation.ReservationDriverWhenView;
import com.quavinia.idpass.utils.GoogleApiManager;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.utils.InputFormat;
import com.quavinia.idpass.utils.TimeUtils;
import com.quavinia.idpass.utils.TimelineHelper;
import com.quavinia.idpass.utils.meeting.MeetingProvider;
import com.quavinia.idpass.ws.model.EligibilityVehiculesDipso;
import com.quavinia.idpass.ws.model.GoogleAddress;
import com.quavinia.idpass.ws.model.MeetingInformations;
import com.quavinia.idpass.ws.model.StationRef;
import com.quavinia.idpass.ws.model.TimelineReservation;
import com.quavinia.idpass.ws.model.inoutput.EligibilityOutput;
import com.quavinia.idpass.ws.model.inoutput.FavoriteOutput;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class ReservationDriverFragment extends ReservationBaseFragment {

    private static final String TAG = ReservationDriverFragment.class.getSimpleName();

    /**
     * Static, so the last pick-up picker result outlives this fragment's view and instance;
     * restoreState feeds it back into the pick-up view. It is set only in onActivityResult and may
     * hold null if the picker returned no intent.
     */
    private static Intent fromIntent;

    /**
     * Destination counterpart of fromIntent, also static and replayed by restoreState, but never
     * followed by an eligibility check.
     */
    private static Intent toIntent;

    /**
     * Last date chosen in the when view, static for the same reason as the intents; restoreState
     * reapplies it as the initial time only when it lies outside the imminent window.
     */
    private static DateTime lastSelectedDateTime;

    /**
     * Source of every eligibility, availability, address and booking stream used here. Nothing in
     * this class assigns it, and it must be non-null by onViewCreated, because loadArguments may
     * already call checkEligibility.
     */
    EligibilityLookup presenter;
    /**
     * Supplies the content map from which callTaxiG7 reads the phone number it dials.
     */
    public GetContentModelHandler getContentHandler;

    /**
     * Pick-up view; its station, favorite and Google address getters are read in that order by
     * both pickLocation and checkEligibility.
     */
    @BindView(R.id.reseration_from)
    public ReservationDriverAddressPlusView reservationDriverFromView;
    @BindView(R.id.reseration_to)
    public ReservationDriverAddressView reservationDriverToView;
    @BindView(R.id.reseration_when)
    public ReservationDriverWhenView reservationDriverWhenView;
    /**
     * Its visibility doubles as the form state: showDriverForm shows it after a refusal or an
     * error, and onSearchClick reads it to choose between dialing and searching.
     */
    @BindView(R.id.information_g7)
    TextView informationG7;
    @BindView(R.id.search_button)
    TextView searchButton;
    @BindView(R.id.error_driver_di)
    TextView errorDriverDi;
    @BindView(R.id.datetime_dv)
    TextView dateTimeDV;
    @BindView(R.id.datetime_dv_label)
    TextView dateTimeDVLabel;
    @BindView(R.id.time_approach)
    TextView timeApproach;
    @BindView(R.id.reservation_approach)
    LinearLayout reservationApproach;
    @BindView(R.id.search_image)
    ImageView searchImage;
    /**
     * Linked-train date block; showApproach and showDvInfo each hide the other block, and no other
     * code here makes either visible, so at most one of the two shows.
     */
    @BindView(R.id.reservation_train_dv)
    LinearLayout reservationDVInfo;

    /**
     * Non-null only when the fragment was opened with a ReservationInformationDV. Its presence
     * switches off the as-soon flow in onEligibilityOutput and hasEligibleVehicle, and takes the
     * time from the train.
     */
    private TimelineReservation timelineReservation = null;
    /**
     * Last positive eligibility answer, reset to null after a refusal; getVehicleMessages and the
     * result screen both read it.
     */
    private EligibilityOutput eligibilityOutput = null;

    /**
     * Registered in onStart and removed in onDestroyView. On connection, the user address is
     * fetched only when no pick-up point is chosen yet, so an argument or picker result is not
     * overwritten.
     */
    private GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle bundle) {
            if (getFromSelection() == null) {
                fillWithUserAddress();
            }
        }

        @Override
        public void onConnectionSuspended(int i) {

        }
    };

    private ReservationInformationDV reservationInformation;
    /**
     * One field per request kind, so onDestroyView can cancel each pending eligibility, address
     * and availability subscription.
     */
    private Disposable favoriteDisposable;
    private Disposable userAddressDisposable;
    private Disposable immediateDisposable;
    private Disposable googleDisposable;
    private Disposable fromDisposable;

    /**
     * An empty argument bundle is attached; any prefill reaches loadArguments through the
     * parcelable field instead.
     */
    public static ReservationDriverFragment newInstance() {
        Bundle args = new Bundle();
        ReservationDriverFragment fragment = new ReservationDriverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The component injection below runs before onViewCreated, so injected members are in
        // place before setupViews triggers eligibility checks.
        View view = inflater.inflate(R.layout.fragment_driver, container, false);
        ((IdPassApplication) getActivity().getApplication()).getComponent().inject(this);

        // The unbinder kept here lets the base class release the bound views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The prefill runs before the date listener is registered, so any date it sets is already
        // in place when listening starts.
        setupViews();
        initDateListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen(ScreenPage.DRIVER_FORM);
    }

    private void initDateListener() {
        // Each change is stored statically. Outside the imminent window, the error, the approach
        // block and any pending immediate-availability request are cleared; inside it, eligibility
        // is rechecked, which can restart the as-soon flow.
        reservationDriverWhenView.setOnDateChangedListener(date -> {
            lastSelectedDateTime = new DateTime(date);
            if (!TimelineHelper.isWithinImminentWindow(new DateTime(date))) {
                setErrorVisible(false);
                hideApproach();
                disposeImmediate();
            } else {
                checkEligibility();
            }
        });
    }

    private void setupViews() {
        loadArguments();

        // These codes tie picker results in onActivityResult to the pick-up (1111) and destination
        // (2222) views, so both places must use the same values.
        reservationDriverFromView.setRequestCode(1111);
        reservationDriverToView.setRequestCode(2222);
    }

    /**
     * parcelable chooses the prefill. An existing reservation fills a station and a time. A
     * MyLocationAddress or an Address fills only the pick-up point and checks eligibility. Null or
     * any other type leaves the form empty.
     */
    private void loadArguments() {
        if (parcelable != null) {
            if (parcelable instanceof ReservationInformationDV) {
                reservationInformation = (ReservationInformationDV) parcelable;
                timelineReservation = reservationInformation.getItem();
                fillWithReservation();

            } else if (parcelable instanceof MyLocationAddress) {
                // Unlike the Address branch below, the location is set as the user's own address
                // rather than as a custom one.
                reservationDriverFromView.setUserAddress(((MyLocationAddress) parcelable).getAddress());
                checkEligibility();

            } else if (parcelable instanceof Address) {
                reservationDriverFromView.setCustomAddress((Address) parcelable);
                checkEligibility();
            }

        }
    }

    private void fillWithUserAddress() {
        // The address is fetched on the io scheduler and delivered on the main thread, where the
        // views are touched.
        userAddressDisposable = presenter.getUserAddress(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                            // Checked again because the user may have picked a pick-up point, or
                            // the fragment may have been detached, while the fetch ran; a null
                            // result leaves the form untouched.
                            if (isAdded() && getFromSelection() == null) {
                                if (o != null) {
                                    reservationDriverFromView.setUserAddress((Address) o);
                                    checkEligibility();
                                }

                            }
                        },
                        e -> Log.e(TAG, "fillDataWithUserAddress: ", e));
    }

    private void fillWithReservation() {
        if (timelineReservation != null) {
            // Heading to a train (isToResa) fixes the destination station and sets a time one hour
            // before departure. Otherwise the pick-up station is fixed at the train's arrival
            // time. Both cases disable as-soon.
            if (reservationInformation.isToResa()) {
                reservationDriverWhenView.setAsSoonEnable(false);
                setupToStation();
                setupToResaDateTime();
            } else {
                reservationDriverWhenView.setAsSoonEnable(false);
                reservationDriverWhenView.setTrainTimeEnable(true);
                setupFromStation();
                setupTrainArrivalTime();
            }
            updateDateTimeLabel();

        }
    }

    private void setupToResaDateTime() {

        if (timelineReservation != null) {
            // Example: a departure at 14:30 prefills 13:30. Null is passed as the minimum, unlike
            // the now-plus-30-minutes bound used by setupTimeSelection.
            reservationDriverWhenView.setInitialDateTime(timelineReservation.getDeparture().getDepartureDate().minusHours(1));
            reservationDriverWhenView.setMinDateTime(null);
        }
    }

    private void setupToStation() {

        if (timelineReservation != null) {
            // The boolean passed here is true, and false in setupFromStation, the only other place
            // this constructor is used.
            reservationDriverToView.setDVItemViewModel(new StationRef(timelineReservation, true));
        }
    }

    private void setupTrainArrivalTime() {
        if (timelineReservation != null) {
            reservationDriverWhenView.setInitialDateTime(timelineReservation.getArrival().getArrivalDate());
            reservationDriverWhenView.setMinDateTime(null);
            reservationDriverWhenView.setCustomTimeInfo(getResources().getString(R.string.reservation_when_train_arrived));
            reservationDriverWhenView.setTimeInfo(getResources().getString(R.string.reservation_when_train_arrived));
        }
    }

    private void setupFromStation() {
        if (timelineReservation != null) {
            reservationDriverFromView.setDVItemViewModel(new StationRef(timelineReservation, false));
            // Only the pick-up side starts an eligibility check; setting the destination station
            // in setupToStation does not.
            checkEligibility();
        }
    }

    private void updateDateTimeLabel() {

        if (timelineReservation != null) {
            if (reservationInformation.isToResa()) {
                dateTimeDV.setText(DateFormatEnum.COMPLET_DATE_TIME.getDateTimeStringFromFormat(timelineReservation.getDeparture().getDepartureDate()));
                dateTimeDVLabel.setText(getResources().getString(R.string.reservation_dv_train_departure));
            } else {
                dateTimeDV.setText(DateFormatEnum.COMPLET_DATE_TIME.getDateTimeStringFromFormat(timelineReservation.getArrival().getArrivalDate()));
                dateTimeDVLabel.setText(getResources().getString(R.string.reservation_dv_train_arrival));
            }
            // Showing the train date also hides the approach block.
            showDvInfo();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The intent is stored statically even when the view is gone, so restoreState can apply it
        // later; only the pick-up result triggers an eligibility check.
        switch (requestCode) {
            case 1111:
                fromIntent = data;
                if (reservationDriverFromView != null) {
                    reservationDriverFromView.setInput(data);
                    checkEligibility();
                }
                break;
            case 2222:
                toIntent = data;
                if (reservationDriverToView != null) {
                    reservationDriverToView.setInput(data);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uses the first non-null of station, favorite and Google address, the same precedence as
     * pickLocation, and sends the current when-view time with it. With none set, nothing is
     * requested and the form keeps its state.
     */
    private void checkEligibility() {
        DateTime dateTime = reservationDriverWhenView.getDateTime();
        StationRef stationRef = reservationDriverFromView.getStationRef();
        if (stationRef != null) {
            fromDisposable = presenter.getEligibilityForStation(getActivity(), stationRef, dateTime)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(output -> onEligibilityOutput(output), e -> onEligibilityError(e));
        } else {
            FavoriteOutput favorite = reservationDriverFromView.getFavorite();
            if (favorite != null) {
                favoriteDisposable = presenter.getEligibilityForFavorite(getActivity(), favorite, dateTime)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(output -> onEligibilityOutput(output), e -> onEligibilityError(e));
            } else {
                GoogleAddress googleAddress = reservationDriverFromView.getGoogleAddress();
                if (googleAddress != null) {
                    googleDisposable = presenter.getEligibilityForAddress(getActivity(), googleAddress, dateTime)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(output -> onEligibilityOutput(output), e -> onEligibilityError(e));
                }
            }
        }
    }

    /**
     * A failed check falls back to the phone form, as a refusal does.
     */
    private void onEligibilityError(Throwable e) {
        Log.e(TAG, "checkEligibility: error", e);
        showDriverForm(false);
    }

    private void onEligibilityOutput(EligibilityOutput output) {
        // getEligible returns a Boolean, so null counts as not eligible. When eligible and no
        // train is linked, a vehicle that accepts immediate requests starts the as-soon flow;
        // otherwise a scheduled time is set up.
        if (output.getEligible() != null && output.getEligible()) {
            showDriverForm(true);
            // Stored before hasEligibleVehicle runs, because that method reads this field.
            eligibilityOutput = output;
            if (timelineReservation == null) {
                if (hasEligibleVehicle()) {
                    loadImmediateDeparture();
                } else {
                    setupTimeSelection();
                }
            }
        } else {
            showDriverForm(false);
            eligibilityOutput = null;
        }
    }

    /**
     * True when any available vehicle accepts an immediate request; false with a linked train
     * reservation or without vehicle data.
     */
    private boolean hasEligibleVehicle() {
        if (timelineReservation != null)
            return false;
        if (eligibilityOutput != null && eligibilityOutput.getVehiculesDispos() != null) {
            for (EligibilityVehiculesDipso dipso : eligibilityOutput.getVehiculesDispos()) {
                if (dipso.getDemandeImmediate()) {
                    return true;
                }
            }
        }

        return false;
    }

    private void setupAsSoonTime() {
        reservationDriverWhenView.setAsSoonEnable(true);
        reservationDriverWhenView.setInitialDateTime(DateTime.now());
        reservationDriverWhenView.setTimeInfo(getString(R.string.reservation_when_as_soon));
        reservationApproach.setVisibility(View.GONE);
    }

    private void setupTimeSelection() {


        reservationDriverWhenView.setAsSoonEnable(false);
        // Example: at 10:00 a chosen 10:20 is before 10:30, so the picker moves to 13:00, while a
        // chosen 11:00 is kept. The minimum then becomes now plus 30 minutes.
        if (reservationDriverWhenView.getDateTime().isBefore(DateTime.now().plusMinutes(30))) {
            reservationDriverWhenView.setInitialDateTime(DateTime.now().plusHours(3));
        }
        reservationDriverWhenView.setMinDateTime(DateTime.now().plusMinutes(30));
        reservationDriverWhenView.setCustomTimeInfo(null);
        reservationApproach.setVisibility(View.GONE);
        // Cancels a pending immediate request, so its late answer cannot show the approach time or
        // the error again.
        disposeImmediate();
        setErrorVisible(false);
    }

    private void disposeImmediate() {
        if (immediateDisposable != null && !immediateDisposable.isDisposed()) {
            immediateDisposable.dispose();
        }
    }

    private void showDriverForm(boolean visible) {
        // Called from async callbacks, so it returns early once the fragment has lost its
        // activity.
        if (isDetachedOrNoActivity())
            return;

        // The search button label and informationG7 visibility change together; onSearchClick
        // relies on informationG7 to pick its action.
        if (visible) {
            reservationDriverToView.setVisibility(View.VISIBLE);
            reservationDriverWhenView.setVisibility(View.VISIBLE);
            searchImage.setVisibility(View.VISIBLE);
            informationG7.setVisibility(View.GONE);
            searchButton.setText(getResources().getString(R.string.reservation_search_button));
        } else {
            reservationDriverToView.setVisibility(View.GONE);
            reservationDriverWhenView.setVisibility(View.GONE);
            reservationApproach.setVisibility(View.GONE);
            reservationDVInfo.setVisibility(View.GONE);
            searchImage.setVisibility(View.GONE);
            informationG7.setVisibility(View.VISIBLE);
            searchButton.setText(getResources().getString(R.string.reservation_search_button_g7));
            // The fallback screen is tracked each time the form is hidden.
            trackScreen(ScreenPage.DRIVER_G7);
        }
    }

    private void loadImmediateDeparture() {
        // The as-soon setup is applied before the request, so the form shows as-soon while the
        // availability answer is pending.
        setupAsSoonTime();

        MeetingProvider from = getFromSelection();
        if (from != null) {
            // Without a pick-up point, nothing is requested and the as-soon setup stays without an
            // approach time.
            immediateDisposable = presenter.getAvailabilityForMeeting(getContext(), from)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(output -> {
                        setErrorVisible(false);
                        reservationDriverWhenView.setAsSoonEnable(true);
                        showErrors(output.getWarnings());
                        // The carrier's immediate-departure delay passes through TimeUtils.atLeast
                        // with 1 before showApproachTime decides whether to display it.
                        showApproachTime(TimeUtils.atLeast(output.getTrip().getCarrier().getOrderDelayImmediateDeparture(), 1));
                    }, e -> {
                        hideApproach();
                        // On failure, the error line shows only if the when view is still in
                        // as-soon mode.
                        setErrorVisible(reservationDriverWhenView.isAsSoon());
                        Log.i(TAG, "immediateDepartureTimeConsumer: error");
                    });
        }
    }

    private void setErrorVisible(boolean visible) {
        errorDriverDi.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private MeetingProvider getFromSelection() {
        if (reservationDriverFromView == null)
            return null;
        return pickLocation(reservationDriverFromView.getStationRef(), reservationDriverFromView.getFavorite(), reservationDriverFromView.getGoogleAddress());
    }

    private MeetingProvider getToSelection() {
        return pickLocation(reservationDriverToView.getStationRef(), reservationDriverToView.getFavorite(), reservationDriverToView.getGoogleAddress());
    }

    private MeetingProvider pickLocation(StationRef stationRef, FavoriteOutput favoriteOutput, GoogleAddress googleAddress) {
        // Nested ternary: station first, then favorite, then the Google address, which may itself
        // be null. Example: station and favorite null with address A gives A; all three null gives
        // null.
        return stationRef == null ? favoriteOutput != null ? favoriteOutput
                : googleAddress : stationRef;
    }

    private void showApproachTime(Integer approachTimeMinutes) {
        // Shown only for 15 minutes or less, while attached, and when the chosen time is imminent.
        // The count is passed twice: once to choose the plural form and once as the format
        // argument. Example: 12 shows the block, 20 hides it.
        if (approachTimeMinutes <= 15 && isAdded() && TimelineHelper.isWithinImminentWindow(reservationDriverWhenView.getDateTime())) {
            timeApproach.setText(getResources().getQuantityString(R.plurals.approach_time_2, approachTimeMinutes, approachTimeMinutes));
            showApproach();
        } else {
            hideApproach();
        }
    }

    private void hideApproach() {
        // Guarded because it runs from async callbacks that may arrive after detachment.
        if (isAdded()) {
            reservationApproach.setVisibility(View.GONE);
        }
    }

    private void showApproach() {
        reservationApproach.setVisibility(View.VISIBLE);
        reservationDVInfo.setVisibility(View.GONE);
    }
    private void showDvInfo() {

        reservationDVInfo.setVisibility(View.VISIBLE);
        reservationApproach.setVisibility(View.GONE);
    }

    @OnClick(R.id.search_container)
    public void onSearchClick(View view) {
        // informationG7 is visible only after a refusal or an eligibility error, so in that state
        // the button dials instead of searching.
        if (informationG7.getVisibility() == View.VISIBLE) {
            //call G7
            callTaxiG7();
        } else {
            //search
            search();
        }
    }

    private void search() {
        // Captured once, so the vehicle filter, the request and the arrival-time comparison in
        // onAvailabilityResults all use the same value.
        final DateTime dateTime = reservationDriverWhenView.getDateTime();
        if (validateForm()) {
            ((BaseActivity) getActivity()).trackEvent(reservationDriverWhenView.isAsSoon() ? AnalyticsEvent.DRIVER_FORM_SEARCH_DI : AnalyticsEvent.DRIVER_FORM_SEARCH_DA);
            MeetingProvider from = getFromSelection();
            MeetingProvider to = getToSelection();
            ((BaseActivity) getActivity()).showLoading();

            // Vehicle types are filtered by whether the time is imminent. A null list means no
            // eligible answer is held, so the loader is closed and eligibility is rechecked
            // instead of searching; an empty list still searches.
            List<String> vehicleMessages = getVehicleMessages(TimelineHelper.isWithinImminentWindow(dateTime));
            if (vehicleMessages != null) {
                presenter.getBookingsForCodes(getContext(), from, to, dateTime, vehicleMessages)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(os -> onAvailabilityResults(dateTime, os), e -> onBookingError(e));
            } else {
                ((BaseActivity) getActivity()).hideLoading();
                checkEligibility();
            }
        }
    }

    private void onAvailabilityResults(DateTime dateTime, Object[] os) {
        // An empty answer only closes the loader and logs, through onBookingError.
        if (os.length == 0) {
            onBookingEmpty();

        } else {
            // A new container is built from the first element's input and output; the loop below
            // then adds the output of each element, the first one included.
            AvailabilityBookingInformations availabilityBookingInformations = new AvailabilityBookingInformations(((AvailabilityBookingInformations) os[0]).getInput(), ((AvailabilityBookingInformations) os[0]).getOutput());
            if (reservationInformation != null && timelineReservation != null && !reservationInformation.isToResa()) {
                // Booking mode is set only when coming from a train (not isToResa) and the
                // searched time still equals the prefilled arrival time.
                if (dateTime.equals(timelineReservation.getArrival().getArrivalDate())) {
                    availabilityBookingInformations.getInput().setBookingMode(true);

                }
            }
            availabilityBookingInformations.setMyPosition(reservationDriverFromView.isMyPosition());
            availabilityBookingInformations.setEligibilityOutput(eligibilityOutput);
            for (Object o : os) {
                if (o instanceof AvailabilityBookingInformations) {
                    availabilityBookingInformations.addOutputs(((AvailabilityBookingInformations) o).getOutput());
                }
            }
            ((BaseActivity) getActivity()).hideLoading();
            ((BaseActivity) getActivity()).navigateToResult(availabilityBookingInformations);
        }
    }

    /**
     * Only the one warning code below is mapped to a field error; any other codes are ignored.
     */
    public void showErrors(List<String> listErrors) {
        if (listErrors != null && !listErrors.isEmpty()) {
            for (String s : listErrors) {
                if ("WAR1003_IDCAB_DR_NUM_RUE_MANQUANT".equals(s)) {
                    reservationDriverFromView.setError(getString(R.string.WAR1003_IDCAB_DR_NUM_RUE_MANQUANT));
                }
            }
        }

    }


    public boolean validateForm() {
        clearErrors();
        boolean valid = true;
        // A missing pick-up point stops the remaining checks, and if both points are missing, both
        // fields are flagged. Otherwise every check below runs, so several errors can show
        // together.
        if (getFromSelection() == null && getToSelection() == null) {
            reservationDriverFromView.setError(getString(R.string.reservation_search_from_error));
            reservationDriverToView.setError(getString(R.string.reservation_search_to_error));
            valid = false;

        } else if (getFromSelection() == null) {
            reservationDriverFromView.setError(getString(R.string.reservation_search_from_error));
            valid = false;

        } else {
            // Outside the imminent window, a flight or train number is required and must match its
            // format. Airport information is checked before station information, and only one of
            // the two is checked.
            if (!TimelineHelper.isWithinImminentWindow(reservationDriverWhenView.getDateTime())) {

                MeetingInformations meetingInformationsFrom = getFromSelection().getMeetingInformations();
                if (meetingInformationsFrom.getAirportInformation() != null) {
                    if (Strings.isNullOrEmpty(meetingInformationsFrom.getAirportInformation().getNumber())) {
                        reservationDriverFromView.setAirportError(getString(R.string.reservation_search_airport_number_missing));
                        valid = false;
                    } else if (!InputFormat.AIRPORT_NUMBER.isValid(meetingInformationsFrom.getAirportInformation().getNumber())) {
                        reservationDriverFromView.setAirportError(getString(R.string.reservation_search_station_number_error));
                        valid = false;

                    }

                } else if (meetingInformationsFrom.getStationInformation() != null) {
                    if (Strings.isNullOrEmpty(meetingInformationsFrom.getStationInformation().getNumber())) {
                        reservationDriverFromView.setTrainError(getString(R.string.reservation_search_train_number_missing));
                        valid = false;
                    } else if (!InputFormat.TRAIN_NUMBER.isValid(meetingInformationsFrom.getStationInformation().getNumber())
                            && !InputFormat.DOUBLE_TRAIN_NUMBER.isValid(meetingInformationsFrom.getStationInformation().getNumber())) {
                        reservationDriverFromView.setTrainError(getString(R.string.reservation_search_station_number_error));
                        valid = false;

                    }
                }
            } else if (TimelineHelper.isWithinImminentWindow(reservationDriverWhenView.getDateTime())) {
                MeetingInformations meetingInformationsFrom = getFromSelection().getMeetingInformations();
                if (meetingInformationsFrom.getAirportInformation() != null) {
                    if (!Strings.isNullOrEmpty(meetingInformationsFrom.getAirportInformation().getNumber()) && !InputFormat.AIRPORT_NUMBER.isValid(meetingInformationsFrom.getAirportInformation().getNumber())) {
                        reservationDriverFromView.setAirportError(getString(R.string.reservation_search_station_number_error));
                        valid = false;

                    }

                } else if (meetingInformationsFrom.getStationInformation() != null) {
                    if (!Strings.isNullOrEmpty(meetingInformationsFrom.getStationInformation().getNumber())) {
                        if (!InputFormat.TRAIN_NUMBER.isValid(meetingInformationsFrom.getStationInformation().getNumber())
                                && !InputFormat.DOUBLE_TRAIN_NUMBER.isValid(meetingInformationsFrom.getStationInformation().getNumber())) {
                            reservationDriverFromView.setTrainError(getString(R.string.reservation_search_station_number_error));
                            valid = false;
                        }
                    }
                }
            }


            if (getToSelection() == null) {
                reservationDriverToView.setError(getString(R.string.reservation_search_to_error));
                valid = false;

            } else {

                // The same-place check compares address, then station, then airport information,
                // and the first equal pair flags the destination. A null on either side skips that
                // comparison.
                MeetingInformations meetingInformationsFrom = getFromSelection().getMeetingInformations();
                MeetingInformations meetingInformationsTo = getToSelection().getMeetingInformations();
                if (meetingInformationsFrom.getAddress() != null && meetingInformationsTo.getAddress() != null && meetingInformationsFrom.getAddress().equals(meetingInformationsTo.getAddress())) {
                    reservationDriverToView.setError(getString(R.string.reservation_search_from_to_equal));
                    valid = false;
                } else if (meetingInformationsFrom.getStationInformation() != null && meetingInformationsTo.getStationInformation() != null && meetingInformationsFrom.getStationInformation().equals(meetingInformationsTo.getStationInformation())) {
                    reservationDriverToView.setError(getString(R.string.reservation_search_from_to_equal));
                    valid = false;
                } else if (meetingInformationsFrom.getAirportInformation() != null && meetingInformationsTo.getAirportInformation() != null && meetingInformationsFrom.getAirportInformation().equals(meetingInformationsTo.getAirportInformation())) {
                    reservationDriverToView.setError(getString(R.string.reservation_search_from_to_equal));
                    valid = false;
                }
            }
        }
        return valid;
    }


    private void clearErrors() {
        // Empty strings reset each error shown by the two location views before validation sets
        // new ones.
        reservationDriverFromView.setError("");
        reservationDriverFromView.setTrainError("");
        reservationDriverFromView.setAirportError("");
        reservationDriverToView.setError("");
    }

    private void callTaxiG7() {
        ((BaseActivity) getActivity()).trackEvent(AnalyticsEvent.DRIVER_CALL_G7);
        ((BaseActivity) getActivity()).showLoading();

        getContentHandler.getContent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                            // The number is read from the content map under the GetContentEnum key
                            // and cast to String before dialing.
                            String numero = (String) model.getContent().get(GetContentEnum.CONTACT_TEL_TAXI_G7.getValue());
                            ((BaseActivity) getActivity()).hideLoading();
                            ((BaseActivity) getActivity()).callPhone(numero);

                        },
                        e -> {
                            ((BaseActivity) getActivity()).hideLoading();
                            // On failure, the loader is closed and the error logged; no call is
                            // placed.
                            Log.e(TAG, "callTaxiG7: impossible de recupérer le numéro à appeler", e);
                        });
    }

    private void onBookingError(Throwable e) {
        // e is null when reached through onBookingEmpty.
        if (e != null) {
            Log.e(TAG, "bookingDriverReservation: ", e);
        } else {
            Log.e(TAG, "bookingDriverReservation no throwable");
        }

        ((BaseActivity) getActivity()).hideLoading();
    }

    private void onBookingEmpty() {
        onBookingError(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects on every start; the registered callbacks may then fetch the user address.
        GoogleApiManager.getInstance().connect(connectionCallbacks);

    }

    @Override
    public void onDestroyView() {
        // Pending eligibility, immediate and user-address requests are cancelled before unbinding,
        // so their callbacks do not reach views that are about to be released.
        GoogleApiManager.getInstance().disconnectAndUnregister(connectionCallbacks);
        disposeImmediate();
        if (fromDisposable != null && !fromDisposable.isDisposed()) {
            fromDisposable.dispose();
        }
        if (favoriteDisposable != null && !favoriteDisposable.isDisposed()) {
            favoriteDisposable.dispose();
        }
        if (googleDisposable != null && !googleDisposable.isDisposed()) {
            googleDisposable.dispose();
        }
        if (userAddressDisposable != null && !userAddressDisposable.isDisposed()) {
            userAddressDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * True selects vehicles that accept immediate requests, false selects the others. Example:
     * vehicles A (immediate) and B (not) give A's type for true and B's type for false. Returns
     * null without an eligible answer or vehicle list; an empty list may be returned.
     */
    public List<String> getVehicleMessages(boolean asSoon) {
        if (eligibilityOutput != null && eligibilityOutput.getVehiculesDispos() != null) {
            List<String> vehicleMessages = new ArrayList<>();
            for (EligibilityVehiculesDipso vehicle : eligibilityOutput.getVehiculesDispos()) {
                if (asSoon && vehicle.getDemandeImmediate()) {
                    vehicleMessages.add(vehicle.getVehicleType());
                } else if (!asSoon && !vehicle.getDemandeImmediate()) {
                    vehicleMessages.add(vehicle.getVehicleType());
                }
            }
            return vehicleMessages;
        } else {
            return null;
        }

    }

    /**
     * Replays the static picker results and date into fresh views. The pick-up intent is applied
     * only when both location views exist, and is followed by an eligibility check.
     */
    public void restoreState() {
        if (reservationDriverToView != null && reservationDriverFromView != null && fromIntent != null) {
            reservationDriverFromView.setInput(fromIntent);
            checkEligibility();
        }

        if (reservationDriverToView != null && toIntent != null) {
            reservationDriverToView.setInput(toIntent);
        }

        if (lastSelectedDateTime != null) {
            if (!TimelineHelper.isWithinImminentWindow(new DateTime(lastSelectedDateTime))) {
                // Example: a stored 18:00 is restored as 18:00. Inside the imminent window, only
                // the as-soon label is set again.
                reservationDriverWhenView.setInitialDateTime(lastSelectedDateTime);
                reservationDriverWhenView.setMinDateTime(null);
            } else {
                reservationDriverWhenView.setTimeInfo(getString(R.string.reservation_when_as_soon));
            }
        }
    }

}
