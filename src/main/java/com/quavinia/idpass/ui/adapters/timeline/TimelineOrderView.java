/*
 * Shows one order as a timeline row, built from either a TimelineReservation or a
 * LinkedReservation attached to a trip. Each constructor inflates the layout, binds the views and
 * fills the injected services. A bind method then stores the order reference, fills the date and
 * info text and picks the order kind from the type string. Tapping the row loads the full order
 * through the matching service and opens its recap or details screen. A loading indicator stays
 * shown until the call succeeds or fails.
 */
package com.quavinia.idpass.ui.adapters.timeline;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.payment.PaymentMethodService;
import com.quavinia.idpass.ui.adapters.vehicletype.VehicleType;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.ws.model.LinkedReservation;
import com.quavinia.idpass.ws.model.TimelineReservation;
import com.quavinia.idpass.ws.model.inoutput.EctorOrderOutput;
import com.quavinia.idpass.ws.model.inoutput.GetOrderOutput;

import io.reactivex.functions.Consumer;

import org.joda.time.DateTime;

public class TimelineOrderView extends LinearLayout {

    private static final String TAG = TimelineOrderView.class.getSimpleName();

    @BindView(R.id.order_item)
    protected RelativeLayout container;

    @BindView(R.id.date_container)
    protected LinearLayout dateContainer;

    @BindView(R.id.day)
    protected TextView dayText;

    @BindView(R.id.month)
    protected TextView monthText;

    @BindView(R.id.title_order)
    protected TextView titleOrderText;

    @BindView(R.id.info_order)
    protected TextView infoOrderText;

    @BindView(R.id.icon_order)
    protected ImageView iconOrderImage;

    /**
     * Written by each bind method and read only when the row is tapped, so the latest bind decides
     * which order is fetched.
     */
    private String orderId;

    /**
     * TimelineOrderView_MembersInjector assigns both services during initView, and they must be
     * set before the row can be tapped.
     */
    public PaymentMethodService orderService;

    public EligibilityLookup idpassOrderService;

    public TimelineOrderView(Context context, TimelineReservation reservation) {
        super(context);
        // initView must come before binding, because binding writes into the views it looks up.
        initView();
        bindTimelineReservation(reservation);
    }

    public TimelineOrderView(Context context, LinkedReservation linkedReservation) {
        super(context);
        initView();
        bindLinkedReservation(linkedReservation);
    }

    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.order_item_view, this, true);
        ButterKnife.bind(this);

        ((IdPassApplication) getContext().getApplicationContext()).getComponent().inject(this);
    }

    public void bindTimelineReservation(TimelineReservation reservation) {
        // Stored before the click listener is attached; the listener reads the field at tap time
        // rather than capturing a value.
        orderId = reservation.getRefOrder();
        bindTimelineInfo(reservation);

        // Only an exact, case-sensitive match on ECTOR takes the first branch. IDPASS, any other
        // string and null all use the vehicle-type binding and log a warning.
        if (TimelineType.ECTOR.name()
                .equals(reservation.getType())) {
            bindEctorOrder();
        } else {
            bindIdpassOrder(reservation.getVehicleType());
            android.util.Log.w(TAG, "bind: Timeline order type not handle");
        }
    }

    public void bindLinkedReservation(LinkedReservation reservation) {
        orderId = reservation.getRefOrder();
        bindLinkedInfo(reservation);

        if (TimelineType.ECTOR.name()
                .equals(reservation.getType())) {
            bindEctorOrder();
        } else {
            bindIdpassOrder(reservation.getVehicleType());
            android.util.Log.w(TAG, "bind: LinkedReservation order type not handle");
        }
    }

    private void bindEctorOrder() {
        titleOrderText.setText(R.string.ector_order_title);
        iconOrderImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ector));

        container.setOnClickListener(v -> {
            ((BaseActivity) getContext()).showLoading();
            orderService.fetchCard(getContext(), orderId)
                    .subscribe((Consumer<EctorOrderOutput>) ectorOrder -> {
                        ((BaseActivity) getContext()).hideLoading();
                        ((BaseActivity) getContext()).navigateToEctorRecap(ectorOrder.getOrder());
                    }, error -> {
                        ((BaseActivity) getContext()).hideLoading();
                        // On error the loading indicator is hidden and the error is logged; the
                        // API's error handler shows any dialog.
                        android.util.Log.w(TAG, "onClick: error", error);
                    });
        });
    }

    private void bindIdpassOrder(String vehicleTypeString) {
        // The icon comes from the vehicle type looked up by its key string, while every non-ECTOR
        // order gets the same title.
        VehicleType vehicleType = VehicleType.getByKey(vehicleTypeString);
        Drawable iconDrawable = ContextCompat.getDrawable(getContext(), vehicleType.getImageRes());
        titleOrderText.setText(R.string.idcab_order_title);
        iconOrderImage.setImageDrawable(iconDrawable);

        container.setOnClickListener(v -> {
            ((BaseActivity) getContext()).showLoading();
            // Same flow as the ECTOR row, but through the order lookup, and it opens reservation
            // details with the flag set to true.
            idpassOrderService.getOrder(getContext(), orderId)
                    .subscribe((Consumer<GetOrderOutput>) output -> {
                        ((BaseActivity) getContext()).hideLoading();
                        ((BaseActivity) getContext()).navigateToReservationDetails(output.getOrder(), true);
                    }, error -> {
                        ((BaseActivity) getContext()).hideLoading();
                        android.util.Log.w(TAG, "onClick: error", error);
                    });
        });
    }

    private void bindTimelineInfo(TimelineReservation reservation) {
        // Prefers the departure date and falls back to the arrival date when it is null. Day,
        // month and hour all use that one date, while the address is always the departure label.
        DateTime dateTime = reservation.getDeparture()
                .getDepartureDate() != null ? reservation.getDeparture()
                .getDepartureDate() : reservation.getArrival()
                .getArrivalDate();
        String address = reservation.getDeparture()
                .getLabel();

        dayText.setText(DateFormatEnum.DAY_NUMBER_ONLY.getDateTimeStringFromFormat(dateTime));
        monthText.setText(DateFormatEnum.MONTH_ONLY_THREE_LETTERS.getDateTimeStringFromFormat(dateTime));
        infoOrderText.setText(getContext().getString(R.string.info_orders_hour_and_address,
                DateFormatEnum.HOUR_FORMAT.getDateTimeStringFromFormat(dateTime),
                address));
    }

    private void bindLinkedInfo(LinkedReservation reservation) {
        // Linked rows hide the day and month block, so only the hour-and-address line is filled
        // and dayText and monthText are left untouched.
        dateContainer.setVisibility(GONE);
        // Fall back to the end date and address when the start is not set
        DateTime dateTime = reservation.getDepartureDate() != null ? reservation.getDepartureDate() : reservation.getArrivalDate();
        // The two null checks are independent. For example, a linked reservation with only an
        // arrival date but a departure location shows the arrival hour next to the departure
        // address.
        String address = reservation.getDepartureLocation() != null ? reservation.getDepartureLocation() : reservation.getArrivalLocation();

        infoOrderText.setText(getContext().getString(R.string.info_orders_hour_and_address,
                DateFormatEnum.HOUR_FORMAT.getDateTimeStringFromFormat(dateTime),
                address));
    }

    public void setChildPadding(int left, int top, int right, int bottom) {
        // Pads the first child, which after initView is what the inflation added, rather than this
        // LinearLayout itself.
        getChildAt(0).setPadding(left, top, right, bottom);
    }
}
