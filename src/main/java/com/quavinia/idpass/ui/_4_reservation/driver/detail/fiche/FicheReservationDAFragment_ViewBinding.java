/*
 * Connects FicheReservationDAFragment to its inflated layout: the constructor looks up each
 * required view by id in the source view, assigns it to the matching fragment field, and routes
 * clicks on the cancel button to onDetailsReservationCancelClick. unbind nulls those fields,
 * detaches the click listener and drops the target, so the binding can be cleared only once. The
 * fragment's fields are assigned directly, so they need to stay accessible from this package.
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
import com.quavinia.idpass.ui.components.view.detail.PriceReservationView;

public class FicheReservationDAFragment_ViewBinding<T extends FicheReservationDAFragment> implements Unbinder {
    protected T target;

    /**
     * Kept separately so unbind can still detach the click listener after the target's own field
     * has been nulled.
     */
    private View cancelButtonView;

    public FicheReservationDAFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.fromView = Utils.findRequiredViewAsType(source, R.id.reservation_from, "field 'fromView'", LabelTextView.class);
        target.toView = Utils.findRequiredViewAsType(source, R.id.reservation_to, "field 'toView'", LabelTextView.class);
        target.priceReservationView = Utils.findRequiredViewAsType(source, R.id.price_reservation, "field " +
                "'priceReservationView'", PriceReservationView.class);
        target.numberOrderText = Utils.findRequiredViewAsType(source, R.id.number_order, "field 'numberOrderText'", TextView.class);
        target.conditionCancelText = Utils.findRequiredViewAsType(source, R.id.condition_cancel, "field 'conditionCancelText'", TextView.class);
        // The button is looked up once as a plain View because it serves as both a field and a
        // click source; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.button_details_reservation_bottom, "field " +
                "'detailsReservationButton' and method 'onDetailsReservationCancelClick'");
        target.detailsReservationButton = Utils.castView(view, R.id.button_details_reservation_bottom, "field " +
                "'detailsReservationButton'", TextView.class);
        cancelButtonView = view;
        // The debouncing listener filters rapid repeat taps, so one quick double tap does not open
        // two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDetailsReservationCancelClick(v);
            }
        });
        target.contactIdcabView = Utils.findRequiredViewAsType(source, R.id.contact_idcab, "field " +
                "'contactIdcabView'", ContactIdcabView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fromView = null;
        target.toView = null;
        target.priceReservationView = null;
        target.numberOrderText = null;
        target.conditionCancelText = null;
        target.detailsReservationButton = null;
        target.contactIdcabView=null;

        // Removing the listener stops later clicks from calling into a fragment whose fields are
        // already null.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;

        this.target = null;
    }
}
