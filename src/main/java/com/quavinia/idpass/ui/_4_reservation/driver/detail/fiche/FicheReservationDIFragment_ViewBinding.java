/*
 * Binds the views of a FicheReservationDIFragment layout to the fragment's fields and wires the
 * call_driver view to onCallDriverClick. The constructor looks up each view under the given root
 * and fails if a required id is missing or has the wrong type. unbind reverses this by clearing
 * the fields and the click listener, and it can succeed only once per binding instance.
 */
package com.quavinia.idpass.ui._4_reservation.driver.detail.fiche;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.view.contactidcab.ContactIdcabView;
import com.quavinia.idpass.ui.components.view.detail.LabelTextView;

public class FicheReservationDIFragment_ViewBinding<T extends FicheReservationDIFragment> implements Unbinder {

    /**
     * Set to null by unbind, and that null also marks the binding as already cleared.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the same view it was attached to.
     */
    private View callDriverView;

    public FicheReservationDIFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class. The quoted string names the field in that error message.
        target.timeTripText = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTripText'", TextView.class);
        target.vehicleNameText = Utils.findRequiredViewAsType(source, R.id.vehicle_name, "field 'vehicleNameText'", TextView.class);
        target.numberPlateText = Utils.findRequiredViewAsType(source, R.id.number_plate, "field 'numberPlateText'", TextView.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceText'", TextView.class);
        target.numberOrderText = Utils.findRequiredViewAsType(source, R.id.number_order, "field 'numberOrderText'", TextView.class);
        target.conditionCancelText = Utils.findRequiredViewAsType(source, R.id.condition_cancel, "field 'conditionCancelText'", TextView.class);
        target.fromView = Utils.findRequiredViewAsType(source, R.id.reservation_from, "field 'fromView'", LabelTextView.class);
        target.toView = Utils.findRequiredViewAsType(source, R.id.reservation_to, "field 'toView'", LabelTextView.class);
        target.contactIdcabView = Utils.findRequiredViewAsType(source, R.id.contact_idcab, "field 'contactIdcabView'", ContactIdcabView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.call_driver, "method 'onCallDriverClick'");
        callDriverView = view;
        // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession
        // before forwarding the click to onCallDriverClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onCallDriverClick(doClick);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws instead of silently doing nothing, because the first call already
        // set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeTripText = null;
        target.vehicleNameText = null;
        target.numberPlateText = null;
        target.priceText = null;
        target.numberOrderText = null;
        target.conditionCancelText = null;
        target.fromView = null;
        target.toView = null;
        target.contactIdcabView = null;

        // Removing the listener drops the anonymous class, which captures target, so the view no
        // longer references the fragment.
        callDriverView.setOnClickListener(null);
        callDriverView = null;
    }
}
