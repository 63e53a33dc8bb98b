/*
 * Generated ButterKnife binding for VehicleTypeView. The constructor assigns the five view fields
 * and routes reservation button clicks to target.onClick. unbind clears the fields and the
 * listener.
 */
package com.quavinia.idpass.ui.adapters.vehicletype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class VehicleTypeView_ViewBinding <T extends VehicleTypeView> implements Unbinder {

    protected T target;

    /**
     * Kept so unbind can detach the listener it installed.
     */
    private View reservationButton;

    public VehicleTypeView_ViewBinding(final T target, View source) {
        this.target = target;

        target.typeVehicleImage = Utils.findRequiredViewAsType(source, R.id.vehicle_type_icon, "field 'typeVehicleImage'", ImageView.class);
        target.typeVehicleText = Utils.findRequiredViewAsType(source, R.id.type_vehicle, "field 'typeVehicleText'", TextView.class);
        target.durationText = Utils.findRequiredViewAsType(source, R.id.duration, "field 'durationText'", TextView.class);
        target.numberPeopleText = Utils.findRequiredViewAsType(source, R.id.number_people, "field 'numberPeopleText'", TextView.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'priceText'", TextView.class);

        // The button is required even though no field holds it. A missing button fails here, with
        // the method name in the error message.
        reservationButton = Utils.findRequiredView(source, R.id.reservation_button, "method 'onClick'");

        ((View) reservationButton).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.typeVehicleImage = null;
        target.typeVehicleText = null;
        target.durationText = null;
        target.numberPeopleText = null;
        target.priceText = null;

        // Removing the listener drops the anonymous class's reference to target along with the
        // button reference.
        reservationButton.setOnClickListener(null);
        reservationButton = null;

        this.target = null;
    }
}
