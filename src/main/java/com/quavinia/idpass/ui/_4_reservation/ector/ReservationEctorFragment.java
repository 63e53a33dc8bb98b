/*
 * Builds the parking valet booking form: a station address, start and end date-times, and a search
 * button that prices and then books. When the view is created, the form shows its defaults and
 * attaches the date listeners. It then reads the inherited parcelable: a ReservationInformationDV
 * runs an eligibility check and fills the address and train-based times, while a Station fills
 * only the address. Both paths look up the matching StationEctor and its first spot through
 * ectorService, and a picker result in onActivityResult can later replace them. Static fields keep
 * the picker result and chosen dates for restoreState until onDestroyView clears them.
 */
package com.quavinia.idpass.ui._4_reservation.ector;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.distance.PriceOptionsRepository;
import com.quavinia.idpass.f.repository.TravelOfferService;
import com.quavinia.idpass.model.reservation.AvailabilityPriceOptionsInformations;
import com.quavinia.idpass.model.reservation.ReservationInformationDV;
import com.quavinia.idpass.ui._4_reservation.ReservationBaseFragment;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.view.reservation.ReservationEctorAddressView;
import com.quavinia.idpass.ui.components.view.reservation.ReservationEctorWhenView;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.utils.ErrorMessages;
import com.quavinia.idpass.utils.TimeUtils;
import com.quavinia.idpass.ws.model.EligibleService;
import com.quavinia.idpass.ws.model.Spot;
import com.quavinia.idpass.ws.model.Station;
import com.quavinia.idpass.ws.model.StationEctor;
import com.quavinia.idpass.ws.model.TimelineReservation;
import com.quavinia.idpass.ws.model.TravelInformation;
import com.quavinia.idpass.ws.model.VehicleType;
import com.quavinia.idpass.ws.model.inoutput.AvailabilityPriceOptionsInput;

import org.joda.time.DateTime;

import io.reactivex.disposables.Disposable;

/**
 * Ector Reservation View
 */
public class ReservationEctorFragment extends ReservationBaseFragment {

    /**
     * Tag for the Log calls in handleStationArgument and onSearchClick.
     */
    private static final String logTag = ReservationEctorFragment.class.getSimpleName();

    /**
     * Filled by ButterKnife.bind in onCreateView. It shows the station name, with the spot name as
     * subtitle, and validateForm puts its station error here.
     */
    @BindView(R.id.ector_address)
    public ReservationEctorAddressView ectorAddressView;
    /**
     * Start of the valet period. Its listener stores savedFromDate and may push toDateTime
     * forward.
     */
    @BindView(R.id.from_date_time)
    public ReservationEctorWhenView fromDateTime;
    @BindView(R.id.to_date_time)
    public ReservationEctorWhenView toDateTime;
    /**
     * Made visible only by showNotEligible.
     */
    @BindView(R.id.no_ector_enable)
    public LinearLayout noEctorEnable;
    @BindView(R.id.info_not_eligible)
    public TextView infoNotEligible;
    /**
     * Injected through the application component in onCreateView. Every station lookup, price
     * lookup and booking in this fragment goes through it.
     */
    protected PriceOptionsRepository ectorService;
    protected TravelOfferService ectorRepository;


    /**
     * Null until a findStation result or a picker result sets it. While it is null, validateForm
     * refuses the search.
     */
    private StationEctor selectedStation = null;
    /**
     * May stay null. onSearchClick then falls back to the station's first spot or to the station
     * id.
     */
    private Spot selectedSpot = null;
    /**
     * Holds the price answer between the flatMap and the subscriber, so the booking output can be
     * attached to it before navigation.
     */
    private AvailabilityPriceOptionsInformations availabilityInformations = null;
    /**
     * Set only when the DV argument passes the check in handleArguments. It is passed to
     * navigateToEctorDetail and cleared in onDestroyView.
     */
    private ReservationInformationDV reservationInfo;

    private View rootView;
    /**
     * Both subscriptions are disposed in onDestroyView, so their callbacks stop once the view is
     * gone.
     */
    private Disposable searchDisposable;
    private Disposable stationDisposable;
    /**
     * Static, so it is shared by all instances and outlives a single view. It holds the last
     * picker result, which loadFromIntent replays.
     */
    private static Intent resultIntent;
    /**
     * Dates last chosen in the pickers. They are also static, so restoreState can put them back.
     */
    private static DateTime savedFromDate;
    private static DateTime savedToDate;


    /**
     * Instanciate a fragment
     *
     * @return the fragment
     */
    public static ReservationEctorFragment newInstance() {
        // The bundle is empty. This fragment reads its input from the parcelable field inherited
        // from ReservationBaseFragment.
        Bundle args = new Bundle();
        ReservationEctorFragment fragment = new ReservationEctorFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_ector, container, false);
        ((IdPassApplication) getActivity().getApplication()).getComponent().inject(this);
        // Binds the @BindView fields and the search click, and keeps the Unbinder in the inherited
        // unbinder field.
        unbinder = ButterKnife.bind(this, rootView);


        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults go in before initData, so the address and times taken from the argument
        // overwrite them.
        showInitialState();
        setupDateListeners();
        initData();
    }

    private void initData() {
        handleArguments();
    }


    /**
     * Handles only the first eligible service whose name equals PARKING_VALET. If any level of the
     * eligibility data is null, or no entry matches, the form keeps its defaults.
     */
    private void checkParkingValet() {
        if (reservationInfo != null
                && reservationInfo.getElibilityServiceOutput() != null
                && reservationInfo.getElibilityServiceOutput().getEligibleServices() != null) {

            for (EligibleService service : reservationInfo.getElibilityServiceOutput().getEligibleServices()) {
                if (VehicleType.PARKING_VALET.name().equals(service.getService())) {
                    handleEligibleService(service);
                    return;
                }
            }
        }
    }

    private void handleEligibleService(EligibleService service) {
        // When eligible, it fills the address and times and looks up the station at the departure
        // location on an outbound trip, or at the arrival location on a return.
        if (service.getEligible()) {
            showAddressAndTimes();

            TravelInformation airport = !reservationInfo.getItem().isReturn()
                    ? reservationInfo.getItem().getDeparture()
                    : reservationInfo.getItem().getArrival();

            // The result is delivered on the main thread, where onSearchClick reads these fields.
            // On failure only a toast is shown, and selectedStation keeps its previous value.
            stationDisposable = ectorService.findStation(getContext(), airport.getLocation())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(stationEctor -> {
                        selectedStation = stationEctor;
                        if (stationEctor.getSpots() != null && !stationEctor.getSpots().isEmpty()) {
                            // The default spot is the first one. An empty or null list leaves
                            // selectedSpot as it was.
                            selectedSpot = stationEctor.getSpots().get(0);
                        }
                    }, error -> {
                        Toast.makeText(getContext(), "Erreur lors de la recupération de la station Ector", Toast.LENGTH_SHORT).show();
                    });

        } else {
            showNotEligible();
        }
    }

    private void showAddressAndTimes() {
        TravelInformation info = getTravelInformation();
        ectorAddressView.setTextAddress(info.getLabel());
        // The address comes from the reservation, so the field is made not clickable.
        ectorAddressView.setClickable(false);

        // On an outbound trip, the train's departure sets the end time and the copy item, if
        // present, sets the start time from its arrival. On a return trip the roles are reversed.
        if (!reservationInfo.getItem().isReturn()) {
            showDepartureDateTime();
        } else {
            showArrivalDateTime();
        }
    }

    private TravelInformation getTravelInformation() {
        return !reservationInfo.getItem().isReturn()
                ? reservationInfo.getItem().getDeparture()
                : reservationInfo.getItem().getArrival();
    }

    private void showDepartureDateTime() {
        showDepartureInfo(reservationInfo.getItem());
        if (reservationInfo.getItem().copy() != null) {
            showArrivalInfo(reservationInfo.getItem().copy());
        }
    }

    /**
     * The end of the period is this train's departure, rounded up with a buffer by TimeUtils. The
     * subtitle gives the train number and the departure time in DAY_MONTH_HOUR_MIN_2 format.
     */
    private void showDepartureInfo(TimelineReservation ref) {
        DateTime departureDateTime = ref.getDeparture().getDepartureDate();
        toDateTime.setAndShowDateTime(TimeUtils.roundUpWithBuffer(departureDateTime));
        String trainNumber = ref.getTrainNumber();
        String departureDate = DateFormatEnum.DAY_MONTH_HOUR_MIN_2.getDateTimeStringFromFormat(departureDateTime);

        toDateTime.setSubtitle(getString(R.string.ector_train_departure, trainNumber, departureDate));
    }

    private void showArrivalDateTime() {
        showArrivalInfo(reservationInfo.getItem());
        if (reservationInfo.getItem().copy() != null) {
            showDepartureInfo(reservationInfo.getItem().copy());
        }
    }

    /**
     * The start of the period is this train's arrival, rounded down with a buffer by TimeUtils.
     * The subtitle is built the same way as the departure one.
     */
    private void showArrivalInfo(TimelineReservation ref) {
        DateTime arrivalDateTime = ref.getArrival().getArrivalDate();
        fromDateTime.setAndShowDateTime(TimeUtils.roundDownWithBuffer(arrivalDateTime));
        String trainNumber = ref.getTrainNumber();
        String arrivalDate = DateFormatEnum.DAY_MONTH_HOUR_MIN_2.getDateTimeStringFromFormat(arrivalDateTime);

        fromDateTime.setSubtitle(getString(R.string.ector_train_arrival, trainNumber, arrivalDate));
    }

    private void showNotEligible() {
        // Reports the VALET_NO_ELIGIBLE screen first, then shows the panel with the travel label
        // in its message.
        trackScreen(ScreenPage.VALET_NO_ELIGIBLE);
        TravelInformation info = getTravelInformation();
        infoNotEligible.setText(getString(R.string.reservation_ector_not_enable_1, info.getLabel()));
        noEctorEnable.setVisibility(View.VISIBLE);
    }

    private void handleArguments() {
        // With no parcelable, or one of neither type, the form stays in its default state.
        if (parcelable != null) {
            if (parcelable instanceof ReservationInformationDV) {

                ReservationInformationDV dv = (ReservationInformationDV) parcelable;

                // A return item is accepted as it is. An outbound item is accepted only if it has
                // a departure, because the address, times and station lookup read it.
                if (dv.getItem().isReturn()
                        || (!dv.getItem().isReturn() && dv.getItem().getDeparture() != null)) {

                    reservationInfo = (ReservationInformationDV) parcelable;
                    checkParkingValet();
                }

            } else if (parcelable instanceof Station) {
                handleStationArgument();
            }
        }
    }

    /**
     * The Station path has no eligibility check and no train times, only the address and the
     * station lookup. A lookup error is only logged, so selectedStation keeps its previous value
     * and validateForm can block the search.
     */
    private void handleStationArgument() {
        Station station = (Station) parcelable;
        ectorAddressView.setTextAddress(station.getName());
        ectorAddressView.setClickable(false);

        ectorService.findStation(getContext(), station.getLocation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(stationEctor -> {
                    selectedStation = stationEctor;
                    if (stationEctor.getSpots() == null || stationEctor.getSpots().isEmpty()) {
                        Log.w(logTag, "handleStationExtra: no spot found");
                    } else {
                        selectedSpot = stationEctor.getSpots().get(0);
                    }
                }, error -> {
                    Log.i(logTag, "handleStationExtra: ");
                });
    }

    /**
     * Calendars listeners
     */
    private void setupDateListeners() {

        // A new start later than the current end, or a missing end, pushes the end to start plus
        // 10 hours. For example, a start of 08:00 with an end of 07:00 gives an end of 18:00. An
        // end equal to or after the start is left unchanged.
        this.fromDateTime.setOnDateChangedListener(datetime -> {
            savedFromDate = datetime;
            if (this.toDateTime != null) {
                if (this.toDateTime.getDateTime() == null
                        || this.toDateTime.getDateTime().isBefore(datetime)) {
                    // savedToDate is updated here as well, so restoreState brings back the pushed
                    // end.
                    savedToDate = datetime.plusHours(10);
                    this.toDateTime.setAndShowDateTime(datetime.plusHours(10));
                }
            }
        });

        this.toDateTime.setOnDateChangedListener(datetime -> {
            savedToDate = datetime;
        });
    }

    private void showInitialState() {
        ectorAddressView.setTextAddress(getString(R.string.reservation_ector_where_hint));
        setDefaultDateTimes();
    }

    /**
     * Set the default date time values for start and end
     */
    private void setDefaultDateTimes() {
        // Only the hour and minute are replaced, so the seconds of now are kept. For example, a
        // call at 15:42:10 gives 07:00:10 tomorrow to 17:00:10 tomorrow.
        DateTime dateTime = DateTime.now().plusDays(1).withHourOfDay(7).withMinuteOfHour(0);
        this.fromDateTime.setInitialDateTime(dateTime);
        this.toDateTime.setInitialDateTime(dateTime.plusHours(10));
    }

    /**
     * Action for search button
     */
    @OnClick(R.id.search_container)
    public void onSearchClick(View v) {

        // The tap is tracked before validation, so failed attempts are counted too.
        trackEvent(AnalyticsEvent.VALET_RESERVER);
        if (validateForm()) {
            AvailabilityPriceOptionsInput priceOptionsInput = new AvailabilityPriceOptionsInput();
            // Pick-up and return use the same station id.
            priceOptionsInput.setDepartureZone(selectedStation.getId());
            priceOptionsInput.setArrivalZone(selectedStation.getId());


            // Booking codes sent with the input: the station name, the spot name (null when no
            // spot is chosen) and the station's Ector type as the distributor code.
            String stationBookingCode = selectedStation.getName();
            String spotBookingCode = null;
            String distributorBookingCode = selectedStation.getEctorType();

            // Spot fallback order is the chosen spot, then the station's first spot, then the
            // station id itself. Only the first case sets spotBookingCode.
            if (selectedSpot != null) {
                spotBookingCode = selectedSpot.getName();
                priceOptionsInput.setDepartureSpot(selectedSpot.getId());
                priceOptionsInput.setArrivalSpot(selectedSpot.getId());
            } else if (selectedStation.getSpots() != null && !selectedStation.getSpots().isEmpty()) {
                priceOptionsInput.setDepartureSpot(selectedStation.getSpots().get(0).getId());
                priceOptionsInput.setArrivalSpot(selectedStation.getSpots().get(0).getId());

            } else {
                priceOptionsInput.setDepartureSpot(selectedStation.getId());
                priceOptionsInput.setArrivalSpot(selectedStation.getId());
            }

            priceOptionsInput.setDepartureDate(fromDateTime.getDateTime());
            priceOptionsInput.setArrivalDate(toDateTime.getDateTime());
            ((BaseActivity) getActivity()).showLoading();

            // The price lookup runs on an io thread and its result moves to the main thread. There
            // it is stored and mapped into createBooking with null extras. The subscriber attaches
            // the booking output to the stored answer and opens the detail screen. A failure in
            // either step hides the loader and shows a dialog chosen from the error message.
            searchDisposable = ectorService.getPriceInformations(getContext(), priceOptionsInput, stationBookingCode, spotBookingCode, distributorBookingCode)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .flatMap((AvailabilityPriceOptionsInformations priceOptionsInformations) -> {
                        availabilityInformations = priceOptionsInformations;
                        return ectorService.createBooking(getContext(), priceOptionsInformations, null, null, null);
                    })
                    .subscribe(bookingOutput -> {
                        ((BaseActivity) getActivity()).hideLoading();
                        availabilityInformations.setBookingOutput(bookingOutput);
                        ((BaseActivity) getContext()).navigateToEctorDetail(availabilityInformations,reservationInfo);
                    }, error -> {
                        Log.e(logTag, "onAvaibilityClick: ", error);
                        ((BaseActivity) getActivity()).hideLoading();
                        showErrorDialog(ErrorMessages.getErrorMessageResId(getContext(), error.getMessage()));
                    });
        }
    }

    private void showErrorDialog(int msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The maintenance error gets its own text and a button that opens the URL_ECTOR string
        // through ACTION_VIEW. Any other resource id is shown as it is.
        if (msg == R.string.ERR15000_ECTOR_MAINTENANCE) {
            builder.setMessage(R.string.message_ector_error).setTitle(R.string.app_name);

            builder.setPositiveButton(R.string.reserve_button, (dialog, id) -> {
                Uri uri = Uri.parse(getString(R.string.URL_ECTOR));
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                dialog.dismiss();
            });
        } else {
            builder.setMessage(msg).setTitle(R.string.app_name);
        }

        builder.create().show();
    }

    private boolean validateForm() {
        // All three fields are checked in one pass, so each one shows or clears its own error. The
        // start must be at least one hour ahead. For example, at 10:00:00 a start of 10:30 fails,
        // but 11:00 passes because 11:00 is not after 11:00. The end is not compared with the
        // start.
        boolean isValid = false;
        if (selectedStation == null) {
            ectorAddressView.setError(getString(R.string.pick_up_needed));
        } else {
            ectorAddressView.setError(null);
            isValid = true;
        }
        if (fromDateTime != null && fromDateTime.getDateTime() == null) {
            fromDateTime.setError(getString(R.string.date_needed));
            isValid = false;
        } else if(DateTime.now().plusHours(1).isAfter(fromDateTime.getDateTime())){
            fromDateTime.setError(getString(R.string.date_minimun_in_one_hour));
            isValid = false;
        }else {
            fromDateTime.setError(null);
        }
        if (toDateTime != null && toDateTime.getDateTime() == null) {
            toDateTime.setError(getString(R.string.date_needed));
            isValid = false;
        } else {
            toDateTime.setError(null);
        }
        return isValid;
    }

    /**
     * Puts back the last picker result and the saved dates. Any view field that is null is
     * skipped.
     */
    public void restoreState() {
        loadFromIntent();
        if (savedFromDate != null && fromDateTime != null) {
            this.fromDateTime.setAndShowDateTime(savedFromDate);
        }
        if (savedToDate != null && toDateTime != null) {
            this.toDateTime.setAndShowDateTime(savedToDate);
        }
    }

    private void loadFromIntent() {
        // Reads the station and spot parcelables from the ECTOR_STATION_REF_KEY and
        // ECTOR_SPOT_REF_KEY extras. A missing spot clears the subtitle. Nothing happens before
        // the views are bound.
        if (resultIntent != null && this.ectorAddressView != null) {
            this.selectedStation = resultIntent.getParcelableExtra("ECTOR_STATION_REF_KEY");

            this.ectorAddressView.setTextAddress(selectedStation.getName());
            this.selectedSpot = resultIntent.getParcelableExtra("ECTOR_SPOT_REF_KEY");
            if (selectedSpot != null) {
                ectorAddressView.setSubtitle(selectedSpot.getName());
            } else {
                ectorAddressView.setSubtitle(null);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // result of the Ector station and spot picker
            case 4444:
                // The intent is kept in the static field so restoreState can reapply it later. A
                // null data intent makes loadFromIntent do nothing.
                resultIntent = data;
                loadFromIntent();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing stops pending callbacks that would otherwise write to this fragment's views
        // after they are gone.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        if (stationDisposable != null) {
            stationDisposable.dispose();
        }
        // Static state is cleared too, so a later instance starts without the previous picker
        // result or dates.
        selectedStation =null;
        selectedSpot = null;
        reservationInfo = null;
        resultIntent = null;
        savedFromDate = null;
        savedToDate = null;
        super.onDestroyView();
    }

    @Override
    protected ScreenPage getScreenInfo() {
        // The not-eligible state reports VALET_NO_ELIGIBLE separately through showNotEligible.
        return ScreenPage.VALET_FORM;
    }
}
