/*
 * Displays one order as a list row, with a date, a title, an hour-and-place line and an icon,
 * filled from either an Idcab order or an Ector order, and opens a matching screen on tap. The
 * view inflates its layout into itself and binds the child views at construction, before either
 * setter is used. Each setter stores its order so the click handler can pick the destination.
 */
package com.quavinia.idpass.ui.components.orders;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.adapters.vehicletype.VehicleType;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.ws.model.EctorOrder;
import com.quavinia.idpass.ws.model.IdcabOrder;

import org.joda.time.DateTime;

public class OrderItemView extends LinearLayout {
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
     * Each setter stores only its own order, and neither clears the other.
     */
    private IdcabOrder idcabOrder;
    private EctorOrder ectorOrder;

    public OrderItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflation must come before binding, since binding looks the child views up inside this
        // layout.
        inflate(getContext(), R.layout.order_item_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Set view with order.
     */
    public void setOrderInfo(IdcabOrder idcabOrder) {
        this.idcabOrder = idcabOrder;

        // The pick-up time drives the day, month and hour shown.
        DateTime departureDate = idcabOrder.getPickUp().getTime();
        dayText.setText(DateFormatEnum.DAY_NUMBER_ONLY.getDateTimeStringFromFormat(departureDate));
        monthText.setText(DateFormatEnum.MONTH_ONLY_THREE_LETTERS.getDateTimeStringFromFormat(departureDate));
        titleOrderText.setText(R.string.idcab_order_title);
        // Without an address the info text is not set, so it keeps whatever it already held.
        if (idcabOrder.getPickUp().getAddress() != null) {
            // The hour of the pick-up time and the pick-up address label fill one formatted
            // string.
            infoOrderText.setText(getContext().getString(R.string.info_orders_hour_and_address, DateFormatEnum.HOUR_FORMAT.getDateTimeStringFromFormat(departureDate), idcabOrder.getPickUp().getAddress().getLabelAddress()));
        }
        // The icon comes from the order's vehicle type key through VehicleType.getByKey.
        iconOrderImage.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(getContext(), VehicleType.getByKey(idcabOrder.getVehicleType()).getImageRes()));
    }

    /**
     * Set view with order.
     */
    public void setOrderInfo(EctorOrder ectorOrder) {
        this.ectorOrder = ectorOrder;

        DateTime departureDate = ectorOrder.getDepartureDate();
        dayText.setText(DateFormatEnum.DAY_NUMBER_ONLY.getDateTimeStringFromFormat(departureDate));
        // The month uses MONTH_ONLY here, while the Idcab setter uses the three-letter form.
        monthText.setText(DateFormatEnum.MONTH_ONLY.getDateTimeStringFromFormat(departureDate));
        titleOrderText.setText(R.string.ector_order_title);
        infoOrderText.setText(getContext().getString(R.string.info_orders_hour_and_address, DateFormatEnum.HOUR_FORMAT.getDateTimeStringFromFormat(departureDate),
                ectorOrder.getDepartureZone().getName()));
        iconOrderImage.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(getContext(), R.drawable.ector));
    }

    @OnClick(R.id.order_item)
    public void onOrderItemClick() {
        // Idcab is checked first, so if both setters have been called on this view, the Idcab
        // screen opens; with neither set, a click does nothing.
        if (idcabOrder != null) {
            ((BaseActivity)getContext()).navigateToNotation(idcabOrder);
        } else if (ectorOrder != null) {
            ((BaseActivity)getContext()).navigateToEctorRecap(ectorOrder);
        }
    }
}
