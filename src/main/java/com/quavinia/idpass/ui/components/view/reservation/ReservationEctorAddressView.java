/*
 * An address view that reuses the driver address layout and bindings but shows a chevron and opens
 * EctorAddressActivity instead of the destination screen. The inherited container click binding
 * dispatches to the override here.
 */
package com.quavinia.idpass.ui.components.view.reservation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui._4_reservation.ector.address.EctorAddressActivity;

public class ReservationEctorAddressView extends ReservationDriverAddressView {

    public static final String TAG = ReservationEctorAddressView.class.getSimpleName();
    /**
     * Bound in the superclass's initView, because ButterKnife.bind uses the binding generated for
     * the runtime class.
     */
    @BindView(R.id.chevron) ImageView chevron;

    public ReservationEctorAddressView(Context context) {
        super(context);
    }

    public ReservationEctorAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReservationEctorAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(AttributeSet attributeSet) {
        // The chevron is only available once the superclass has inflated and bound the layout.
        super.initView(attributeSet);

        chevron.setVisibility(VISIBLE);
    }

    @Override
    public void onContainerClick(View container) {

        Context context = getContext();

        if (context instanceof Activity) {

            // No initial address or request-code extra is passed, and no analytics event is
            // tracked.
            Intent intent = new Intent(context, EctorAddressActivity.class);

            ((Activity) context).startActivityForResult(intent, 4444);
        }
    }
}
