/*
 * Shows one booked order passed in as a parcelable argument: pickup and drop-off addresses,
 * prices, order reference, the contact block and, for an order not yet FINISHED, the cancellation
 * period and a cancel button. onCreateView reads the order from the arguments and then fills the
 * views from it, so the order must be present before any populate method runs. The cancel button
 * opens a confirmation dialog showing the penalty, and confirming calls
 * eligibilityLookup.cancelBooking, which on success finishes the activity and navigates home. When
 * the map becomes ready it is configured and styled, and if an order was loaded the
 * pickup-to-drop-off route is drawn. onDestroyView disposes a pending cancellation and clears the
 * map.
 */
package com.quavinia.idpass.ui._4_reservation.driver.detail.fiche;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.mapsearch.MapsDirectionsService;
import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.BaseFragment;
import com.quavinia.idpass.ui.components.maps.MeetingMapUtils;
import com.quavinia.idpass.ui.components.view.contactidcab.ContactIdcabView;
import com.quavinia.idpass.ui.components.view.detail.LabelTextView;
import com.quavinia.idpass.ui.components.view.detail.PriceReservationView;
import com.quavinia.idpass.utils.MoneyUnit;
import com.quavinia.idpass.utils.maps.MapHelper;
import com.quavinia.idpass.utils.span.SpanStyles;
import com.quavinia.idpass.ws.model.IdcabOrder;
import com.quavinia.idpass.ws.model.MeetingInformations;
import com.quavinia.idpass.ws.model.base.OrderDetails;
import com.quavinia.idpass.ws.model.inoutput.CancelOrderOutput2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FicheReservationDAFragment extends BaseFragment implements OnMapReadyCallback{

    private static final String logTag = FicheReservationDAFragment.class.getSimpleName();
    protected EligibilityLookup eligibilityLookup;

    /**
     * Read once from the "GET_IDCAB_ORDER_KEY" argument and stays null without arguments; the
     * populate methods dereference it without a check, so the fragment relies on newInstance
     * supplying it.
     */
    private IdcabOrder idcabOrder;

    /**
     * Null until onMapReady runs; afterwards holds the map returned by MapHelper.configureMap and
     * then by MeetingMapUtils.showMeetingRoute.
     */
    private GoogleMap googleMap;

    /**
     * Subscription of the in-flight cancel request, kept so onDestroyView can dispose it and stop
     * its callbacks from reaching a destroyed view.
     */
    private Disposable cancelDisposable;

    @BindView(R.id.reservation_from)
    protected LabelTextView fromView;

    @BindView(R.id.reservation_to)
    protected LabelTextView toView;

    @BindView(R.id.price_reservation)
    protected PriceReservationView priceReservationView;

    @BindView(R.id.number_order)
    protected TextView numberOrderText;

    @BindView(R.id.condition_cancel)
    protected TextView conditionCancelText;

    @BindView(R.id.button_details_reservation_bottom)
    protected TextView detailsReservationButton;

    protected MapsDirectionsService mapConfig;
    @BindView(R.id.contact_idcab)
    protected ContactIdcabView  contactIdcabView;

    /**
     * The key written here must match the one loadOrderFromArguments reads, or idcabOrder stays
     * null.
     */
    public static FicheReservationDAFragment newInstance(IdcabOrder idcabOrder) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("GET_IDCAB_ORDER_KEY",idcabOrder);
        FicheReservationDAFragment fragment = new FicheReservationDAFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * The framework re-creates fragments through this no-argument constructor, which is why the
     * order travels in the arguments bundle rather than as a constructor parameter.
     */
    public FicheReservationDAFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        ((IdPassApplication) getActivity().getApplication()).getComponent().inject(this);
        View v=inflater.inflate(R.layout.fragment_fiche_reservation_da, container, false);
        // Binding must precede populateViews, because every populate method writes to @BindView
        // fields that are null until bound.
        ButterKnife.bind(this, v);
        // Must run before populateViews, since each populate step reads idcabOrder.
        loadOrderFromArguments();
        populateViews();
        return v;
    }

    private void loadOrderFromArguments() {
        Bundle bundle= getArguments();
        if (bundle!=null){
            idcabOrder =bundle.getParcelable("GET_IDCAB_ORDER_KEY");
        }
    }

    private void populateViews() {
        populateAddresses();
        populatePrice();
        populateOrderNumber();
        populateCancelCondition();
        populateCancelButton();
        contactIdcabView.setIdcabOrder(idcabOrder);
    }

    private void populateAddresses() {
        populateFromView();
        populateToView();
    }

    private void populateFromView() {
        fromView.setFavoriteNameTextFromMeetingInformations(idcabOrder.getPickUp());
        // Additional information is set only when the pickup has some; otherwise the view keeps
        // its inflated state.
        if (idcabOrder.getPickUp().getAdditionalInformations()!=null) {
            fromView.setAdditionalInformation(idcabOrder.getPickUp());
        }
    }

    private void populateToView() {
        toView.setFavoriteNameTextFromMeetingInformations(idcabOrder.getDropOff());
    }



    private void populatePrice() {
        // Arguments go in the order promotional, original, then final amount.
        priceReservationView.setPrices(idcabOrder.getPromotionalAmount(),idcabOrder.getOriginalAmount(),idcabOrder.getAmount());
    }


    private void populateOrderNumber() {
        numberOrderText.setText(getString(R.string.number_order,idcabOrder.getRefOrder()));
    }

    private void populateCancelCondition() {
        // A FINISHED order, or one without a cancel period, leaves the condition text as inflated
        // from the layout.
        if (!OrderDetails.OrderStatus.FINISHED.equals(idcabOrder.getStatus())) {
            if (idcabOrder.getCancelPeriod()!= null) {
                    conditionCancelText.setText(getString(R.string.can_cancel_reservation,idcabOrder.getCancelPeriod().toString()));
            }
        }
    }

    private void populateCancelButton() {
        // The button's initial visibility comes from the layout; it is only made visible here, for
        // orders that are not FINISHED.
        if (!OrderDetails.OrderStatus.FINISHED.equals(idcabOrder.getStatus())) {
                detailsReservationButton.setVisibility(View.VISIBLE);
                detailsReservationButton.setText(R.string.cancel_reservation);

        }
    }




    private void cancelReservation() {
        ((BaseActivity) getActivity()).showLoading();
        // Success hides the loader, finishes the activity and calls navigateToHome; an error only
        // hides the loader and logs, leaving the user on this screen.
        cancelDisposable = eligibilityLookup.cancelBooking(getContext(),idcabOrder.getIdTrip(),idcabOrder.getRefOrder()).subscribe(new Consumer<CancelOrderOutput2>() {
            @Override
            public void accept(CancelOrderOutput2 cancelOrderOutput) throws Exception {
                ((BaseActivity) getActivity()).hideLoading();
                getActivity().finish();
                ((BaseActivity) getActivity()).navigateToHome();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                ((BaseActivity) getActivity()).hideLoading();
                // String.valueOf turns a null exception message into the text "null" before
                // logging.
                Log.e(logTag, String.valueOf(e.getMessage()));
            }
        });
    }


    @OnClick(R.id.button_details_reservation_bottom)
    public void onDetailsReservationCancelClick(View v) {
        //tracking
        trackEvent(AnalyticsEvent.DRIVER_RESAAV_CANCEL);
        trackScreen(ScreenPage.DRIVER_CANCEL);
        // The dialog message is the HTML cancel_resa_confirm string with the penalty formatted by
        // MoneyUnit.EUROS; the No button only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(SpanStyles.fromHtml(
                getString(R.string.cancel_resa_confirm,
                        MoneyUnit.EUROS.getAmountFromInteger(idcabOrder.getPenaltyAmount())))).setTitle(R.string.cancel_resa_popup)
                .setNegativeButton(android.R.string.no,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The cancel request is sent only after this explicit confirmation, never
                        // directly from the button.
                        cancelReservation();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }





    @Override
    public void onMapReady(GoogleMap map) {
        // The configured map is kept in googleMap, while the style is applied to the map passed
        // in.
        googleMap = MapHelper.configureMap(map);
        MapHelper.applyMapStyle(map, getContext());
        // Without a loaded order there is nothing to route, so only configuration and styling
        // happen.
        if (idcabOrder!=null)
            drawRoute();
    }

    private void drawRoute() {
        MeetingInformations fromInformations = idcabOrder.getPickUp();
        MeetingInformations toInformations = idcabOrder.getDropOff();
        // Passes the pickup time, the order duration and the map height in pixels (the float
        // dimension truncated to int); the returned map replaces googleMap.
        googleMap = MeetingMapUtils.showMeetingRoute(getContext(),
                googleMap, fromInformations, toInformations, mapConfig,
                idcabOrder.getPickUp().getTime(), idcabOrder.getDuration(),
                (int) getResources().getDimension(R.dimen.layout_height_google_map));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing and nulling stops a late cancel result from touching the activity after the
        // view is gone.
        if (cancelDisposable != null) {
            cancelDisposable.dispose();
            cancelDisposable = null;
        }
        // googleMap is still null if onMapReady never ran; the catch logs that case instead of
        // letting it propagate.
        try {
            googleMap.clear();
        }catch (Exception e){
            Log.e(logTag,e.toString());
        }
    }

    @Override
    protected ScreenPage getScreenInfo() {
        // Identifies this screen to BaseFragment as DRIVER_DETAILS.
        return ScreenPage.DRIVER_DETAILS;
    }
}
