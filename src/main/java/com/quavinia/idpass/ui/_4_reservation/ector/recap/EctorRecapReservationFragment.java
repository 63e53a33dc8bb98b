/*
 * Shows the recap of a valet order passed in through the fragment arguments: its price, a
 * cancellation wording taken from fetched content, a status-specific valet view and, once a map is
 * delivered, a marker for the take-in or the return. onCreateView injects dependencies, binds
 * views, reads the order and only then sets up views, so setupViews and the click handlers can
 * rely on order and contentHandler being set. The cancel and support buttons each fetch content
 * again and open a dialog built from its strings. Only the support request's subscription is kept,
 * so onDestroyView can dispose it.
 */
package com.quavinia.idpass.ui._4_reservation.ector.recap;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.quavinia.idpass.distance.PriceOptionsRepository;
import com.quavinia.idpass.model.getcontent.GetContentEnum;
import com.quavinia.idpass.model.getcontent.GetContentModel;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.BaseFragment;
import com.quavinia.idpass.ui.components.dialog.ActivityMessageAction;
import com.quavinia.idpass.ui.components.dialog.DialogType;
import com.quavinia.idpass.ui.components.dialog.EctorRecapDialogAction;
import com.quavinia.idpass.ui.components.maps.MeetingMapUtils;
import com.quavinia.idpass.ui.components.view.ector.detail.OptionsListView;
import com.quavinia.idpass.ui.components.view.ector.valet.ValetInProgressView;
import com.quavinia.idpass.ui.components.view.ector.valet.ValetReturnSoonView;
import com.quavinia.idpass.ui.components.view.ector.valet.ValetSoonView;
import com.quavinia.idpass.ui.components.view.ector.valet.ValetWaitingView;
import com.quavinia.idpass.utils.CallServiceEnum;
import com.quavinia.idpass.utils.DialogUtils;
import com.quavinia.idpass.utils.MoneyUnit;
import com.quavinia.idpass.utils.maps.MapHelper;
import com.quavinia.idpass.ws.model.EctorOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.joda.time.DateTime;

public class EctorRecapReservationFragment extends BaseFragment implements OnMapReadyCallback {

    private static final String TAG = EctorRecapReservationFragment.class.getName();
    protected PriceOptionsRepository presenter;
    protected GetContentModelHandler contentHandler;

    /**
     * Stores the order as a Parcelable under GET_ECTOR_ORDER_KEY, the key loadOrderFromArguments
     * reads back.
     */
    public static EctorRecapReservationFragment newInstance(EctorOrder order) {
        Bundle args = new Bundle();
        args.putParcelable("GET_ECTOR_ORDER_KEY", order);

        EctorRecapReservationFragment fragment = new EctorRecapReservationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.bottom)
    protected LinearLayout bottomButton;
    @BindView(R.id.price_reservation_ector)
    protected TextView priceReservation;
    @BindView(R.id.text_cancel)
    protected TextView cancelText;
    @BindView(R.id.container_option_ector)
    protected LinearLayout containerOptionLayout;
    @BindView(R.id.list_option_ector)
    protected OptionsListView optionsListView;
    @BindView(R.id.container_valet)
    protected LinearLayout containerValetLayout;

    /**
     * Stays null if the fragment has no arguments; setupViews, showReservationPrice and the click
     * handlers dereference it, while onMapReady checks it first.
     */
    private EctorOrder order;

    /**
     * Holds the support-contact subscription so onDestroyView can stop it and hide the loading
     * indicator it opened.
     */
    private Disposable contentDisposable;
    /**
     * Kept so onDestroyView can clear the map; it is overwritten by each helper result in
     * onMapReady.
     */
    private GoogleMap googleMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ((IdPassApplication) getActivity().getApplication()).getComponent().inject(this);
        View v = inflater.inflate(R.layout.fragment_ector_recap, container, false);
        // Binding has to come before setupViews, which writes into the bound views.
        ButterKnife.bind(this, v);
        loadOrderFromArguments();
        setupViews();
        return v;
    }

    private void loadOrderFromArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            EctorOrder ectorOrder = arguments.getParcelable("GET_ECTOR_ORDER_KEY");
            order = ectorOrder;
        }
    }

    private void setupViews() {
        showReservationPrice();
        // The cancellation wording is looked up under the ECTOR_WORDING_RECAP_RESA_ANNULATION key
        // and set on the main thread. A failure is only logged and leaves the text as laid out.
        contentHandler.getContent().observeOn(AndroidSchedulers.mainThread()).subscribe(getContentModel ->
                setCancelText(getContentModel.getContent().get(GetContentEnum.ECTOR_WORDING_RECAP_RESA_ANNULATION.getValue())),
                throwable -> Log.e(TAG, "setupViews", throwable)
        );
        // In the two pre-pickup statuses the cancel button stays only when the order has a
        // departure parking valet. In progress and return-soon hide it in every case.
        boolean withValet = order.getDepartureParkingValet() != null;
        // Each handled status adds one valet view to containerValetLayout. Any other status adds
        // none and leaves the button visible.
        switch (order.getStatus()) {
            case ECTOR_PEC_WAITING_VALET:
                if (!withValet) {
                    hideBottomButton();
                }
                ValetWaitingView valetWaitingView = new ValetWaitingView(getContext());
                valetWaitingView.setOrder(order);
                containerValetLayout.addView(valetWaitingView);
                break;
            case ECTOR_PEC_SOON:
                if (!withValet) {
                    hideBottomButton();
                }
                ValetSoonView valetSoonView = new ValetSoonView(getContext());
                valetSoonView.setOrder(order);
                containerValetLayout.addView(valetSoonView);
                break;
            case ECTOR_IN_PROGRESS:
                hideBottomButton();
                ValetInProgressView valetInProgressView = new ValetInProgressView(getContext());
                valetInProgressView.setOrder(order);
                containerValetLayout.addView(valetInProgressView);
                break;
            case ECTOR_RETURN_SOON:
                hideBottomButton();
                // Options are shown only in the return-soon status.
                showOptions();
                ValetReturnSoonView returnedSoonView = new ValetReturnSoonView(getContext());
                returnedSoonView.setOrder(order);
                containerValetLayout.addView(returnedSoonView);
                break;
            default:
                break;
        }
    }

    private void showReservationPrice() {
        // The integer price is formatted by MoneyUnit.EUROS, the same formatting the cancel dialog
        // uses for the refund.
        priceReservation.setText(MoneyUnit.EUROS.getAmountFromInteger(order.getPrice()));
    }

    private void setCancelText(String cancelText) {
        this.cancelText.setText(cancelText);
    }

    private void hideBottomButton() {
        bottomButton.setVisibility(View.GONE);
    }

    private void showOptions() {
        // An empty option list leaves the container at its laid-out visibility.
        if (!order.getOptions().isEmpty()) {
            containerOptionLayout.setVisibility(View.VISIBLE);
            optionsListView.setOrder(order);
        }
    }

    // Half the price when the take-in is less than a day away
    private int getRefundAmount() {
        // Example: with a departure 20 hours away, now plus one day is after it, so a price of
        // 3001 refunds 1500 because integer division drops the remainder. With a departure 30
        // hours away, the refund is 3001.
        return DateTime.now().plusDays(1).isAfter(order.getDepartureDate()) ? order.getPrice() / 2 : order.getPrice();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        MapHelper.applyMapStyle(this.googleMap, getContext());
        // The field takes what configureMap returns. The marker calls below are passed the
        // original parameter, and their result replaces the field again.
        this.googleMap = MapHelper.configureMap(googleMap);

        if (order != null) {
            // Pre-pickup statuses mark the departure date with the take-in label. In progress and
            // return-soon mark the arrival date with the vehicle label. Any other status adds no
            // marker.
            switch (order.getStatus()) {
                case ECTOR_PEC_WAITING_VALET:
                case ECTOR_PEC_SOON:
                    this.googleMap = MeetingMapUtils.showEctorMarker(getContext(), order, getString(R.string.takein), order.getDepartureDate(), googleMap);
                    break;
                case ECTOR_IN_PROGRESS:
                case ECTOR_RETURN_SOON:
                    this.googleMap = MeetingMapUtils.showEctorMarker(getContext(), order, getString(R.string.text_get_vehicle), order.getArrivalDate(), googleMap);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Only a request that is still running is disposed; the loading indicator it showed is
        // hidden here, because its own callbacks will no longer run to hide it.
        if (contentDisposable != null && !contentDisposable.isDisposed()) {
            contentDisposable.dispose();
            ((BaseActivity) getActivity()).hideLoading();
        }
        super.onDestroyView();
        // Markers are cleared after super; a null map means onMapReady has not run.
        if (googleMap != null) {
            googleMap.clear();
        }
    }

    @OnClick(R.id.button_ector_reservation)
    public void onButtonCancelOrderClick() {
        // Tracking happens on every tap, before the content arrives.
        trackScreen(ScreenPage.VALET_CANCEL);
        trackEvent(AnalyticsEvent.VALET_CANCEL);

        // The dialog is built once the content has arrived, since the wording comes from it.
        // Statuses other than the two listed append nothing.
        contentHandler.getContent().observeOn(AndroidSchedulers.mainThread()).subscribe(getContentModel -> {
            StringBuilder buttonCancelText = new StringBuilder();
            switch (order.getStatus()) {
                case ECTOR_PEC_WAITING_VALET:
                    buttonCancelText.append(getContentModel.getContent().get(GetContentEnum.ECTOR_WORDING_POP_UP_WITH_INSURANCE.getValue()));
                    break;
                case ECTOR_PEC_SOON:
                    buttonCancelText.append(getContentModel.getContent().get(GetContentEnum.ECTOR_WORDING_POP_UP_WITH_INSURANCE_MOINS24H.getValue()));
                    break;
            }

            // The collected wording is used as a format string, with the formatted refund as its
            // only argument. For any other status the builder is empty, so the formatted text is
            // empty too.
            DialogUtils.show(getContext(),
                    DialogType.ECTOR_CANCEL.getDialogInformations(getContext(), String.format(buttonCancelText.toString(), MoneyUnit.EUROS.getAmountFromInteger(getRefundAmount()))),
                    new EctorRecapDialogAction(getContext(), order));
        });
    }

    @OnClick(R.id.contact_support)
    public void onContactSupportClick() {
        ((BaseActivity) getContext()).showLoading();
        // Kept in contentDisposable so that onDestroyView can dispose this request if it is still
        // running.
        contentDisposable = contentHandler.getContent().observeOn(AndroidSchedulers.mainThread())
                .subscribe(getContentModel -> {
                    showCallServiceDialog(getContentModel);
                    ((BaseActivity) getContext()).hideLoading();
                }, throwable -> {
                    ((BaseActivity) getContext()).hideLoading();
                    Log.e(TAG, "onContactSupportClick", throwable);
                });
    }

    private void showCallServiceDialog(GetContentModel getContent) {
        // The title comes from a string resource, while the phone number and info text are read
        // from the content map under the keys that CALL_SERVICE_ECTOR names. The same number is
        // passed to ActivityMessageAction.
        String title = getContext().getString(CallServiceEnum.CALL_SERVICE_ECTOR.getTitleId());
        String numberPhone = getContent.getContent().get(CallServiceEnum.CALL_SERVICE_ECTOR.getGetContentEnumNumberPhone().getValue());
        String info = getContent.getContent().get(CallServiceEnum.CALL_SERVICE_ECTOR.getGetContentEnumInfo().getValue());

        DialogUtils.show(getContext(),
                DialogType.CALL_SERVICE.getDialogInformations(getContext(), title, numberPhone, info),
                new ActivityMessageAction(getContext(), numberPhone));
    }
}
