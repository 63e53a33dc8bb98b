/*
 * Connects the views of a ReservationDriverFragment to its fields and wires the search container's
 * click to onSearchClick, then undoes all of it in unbind. The constructor looks up each view
 * under source by id and assigns it into the fragment's non-private fields. The click target is
 * also kept here, because unbind must detach its listener. The fragment's view fields are usable
 * only between the constructor and unbind, and unbind may run once.
 */
package com.quavinia.idpass.ui._4_reservation.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.view.reservation.ReservationDriverAddressPlusView;
import com.quavinia.idpass.ui.components.view.reservation.ReservationDriverAddressView;
import com.quavinia.idpass.ui.components.view.reservation.ReservationDriverWhenView;

public class ReservationDriverFragment_ViewBinding<T extends ReservationDriverFragment> implements Unbinder {

    protected T target;

    private View searchContainerView;

    public ReservationDriverFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type, and the
        // quoted string names the field in that error. A layout change therefore surfaces at bind
        // time rather than as a later null.
        target.reservationDriverFromView = Utils.findRequiredViewAsType(source, R.id.reseration_from, "field 'reservationDriverFromView'", ReservationDriverAddressPlusView.class);
        target.reservationDriverToView = Utils.findRequiredViewAsType(source, R.id.reseration_to, "field 'reservationDriverToView'", ReservationDriverAddressView.class);
        target.reservationDriverWhenView = Utils.findRequiredViewAsType(source, R.id.reseration_when, "field 'reservationDriverWhenView'", ReservationDriverWhenView.class);
        target.reservationApproach = Utils.findRequiredViewAsType(source, R.id.reservation_approach, "field 'reservationApproach'", LinearLayout.class);
        target.timeApproach = Utils.findRequiredViewAsType(source, R.id.time_approach, "field 'timeApproach'", TextView.class);

        target.reservationDVInfo = Utils.findRequiredViewAsType(source, R.id.reservation_train_dv, "field 'reservationDVInfo'", LinearLayout.class);
        target.dateTimeDVLabel = Utils.findRequiredViewAsType(source, R.id.datetime_dv_label, "field 'dateTimeDVLabel'", TextView.class);
        target.dateTimeDV = Utils.findRequiredViewAsType(source, R.id.datetime_dv, "field 'dateTimeDV'", TextView.class);
        target.informationG7 = Utils.findRequiredViewAsType(source, R.id.information_g7, "field 'informationG7'", TextView.class);

        target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", TextView.class);
        target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", ImageView.class);
        target.errorDriverDi = Utils.findRequiredViewAsType(source, R.id.error_driver_di, "field 'errorDriverDi'", TextView.class);

        searchContainerView = Utils.findRequiredView(source, R.id.search_container, "method 'onSearchClick'");
        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
        // thread has run, so a rapid double tap reaches onSearchClick once.
        searchContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.onSearchClick(v);
            }
        });
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind throws here because the first one set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.reservationDriverFromView = null;
        target.reservationDriverToView = null;
        target.reservationDriverWhenView = null;
        target.reservationApproach = null;
        target.timeApproach = null;
        target.reservationDVInfo = null;
        target.dateTimeDVLabel = null;
        target.dateTimeDV = null;
        target.informationG7 = null;
        target.searchButton = null;
        target.searchImage = null;
        target.errorDriverDi = null;

        // The anonymous listener holds target, so clearing it stops the view from keeping the
        // fragment reachable after unbind.
        searchContainerView.setOnClickListener(null);
        searchContainerView = null;

        this.target = null;
    }
}
