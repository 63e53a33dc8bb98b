/*
 * Connects the bound fields of DetailsReservationActivity to the views of its content, and wires
 * both the back arrow and the OK button to onBackClick. The constructor looks up each view by id
 * and fails if one is missing or has the wrong type. unbind reverses every step: it nulls the
 * fields, detaches the two click listeners and releases the target, after which a second unbind
 * throws.
 */
package com.quavinia.idpass.ui._4_reservation.driver.detail;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.navigation.NavBar;

public class DetailsReservationActivity_ViewBinding<T extends DetailsReservationActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept here, apart from the target's fields, so that unbind can still
     * remove their listeners after those fields are cleared.
     */
    private View backButtonView;

    private View okButtonView;

    public DetailsReservationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.navBar = Utils.findRequiredViewAsType(source, R.id.navbartitle, "field 'navBar'", NavBar.class);
        View backButtonFound = Utils.findRequiredView(source, R.id.back_btn, "field 'backButton' and method 'onBackClick'");
        target.backButton = Utils.castView(backButtonFound, R.id.back_btn, "field 'backButton'", ImageView.class);
        backButtonView = backButtonFound;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap does not run onBackPressed twice.
        backButtonFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick(view);
            }
        });
        target.vehicleTypeText = Utils.findRequiredViewAsType(source, R.id.vehicle_type, "field 'vehicleTypeText'", TextView.class);
        target.vehicleTypeImage = Utils.findRequiredViewAsType(source, R.id.vehicle_image, "field 'vehicleTypeImage'", ImageView.class);
        target.transparentImageOnMap = Utils.findRequiredViewAsType(source, R.id.transparent_image, "field 'transparentImageOnMap'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_container, "field 'scrollView'", ScrollView.class);
        View okButtonFound = Utils.findRequiredView(source, R.id.ok_button, "field 'okButton' and method 'onBackClick'");
        target.okButton = Utils.castView(okButtonFound, R.id.ok_button, "field 'okButton'", TextView.class);
        okButtonView = okButtonFound;
        okButtonFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick(view);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this one, since only it clears these fields and
     * listeners.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.navBar = null;
        target.backButton = null;
        target.vehicleTypeText = null;
        target.vehicleTypeImage = null;
        target.transparentImageOnMap = null;
        target.scrollView = null;
        target.okButton = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
        okButtonView.setOnClickListener(null);
        okButtonView = null;

        this.target = null;
    }
}
