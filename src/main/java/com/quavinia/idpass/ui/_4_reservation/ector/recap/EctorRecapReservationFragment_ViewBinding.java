/*
 * Connects an EctorRecapReservationFragment to its inflated layout. The constructor looks up six
 * views into the fragment's fields and wires two click targets to its cancel and support handlers,
 * and unbind undoes all of it. The required lookups throw if an id is missing or has the wrong
 * view type, naming the field or method in the message. unbind works once; a second call throws
 * because target has been cleared.
 */
package com.quavinia.idpass.ui._4_reservation.ector.recap;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.view.ector.detail.OptionsListView;

public class EctorRecapReservationFragment_ViewBinding<T extends EctorRecapReservationFragment> implements Unbinder {
    protected T target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View cancelOrderButtonView;
    private View contactSupportButtonView;

    public EctorRecapReservationFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.containerValetLayout = Utils.findRequiredViewAsType(source, R.id.container_valet, "field 'containerValetLayout'", LinearLayout.class);
        target.priceReservation = Utils.findRequiredViewAsType(source, R.id.price_reservation_ector, "field 'priceReservation'", TextView.class);
        target.cancelText = Utils.findRequiredViewAsType(source, R.id.text_cancel, "field 'cancelText'", TextView.class);
        target.bottomButton = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottomButton'", LinearLayout.class);
        target.containerOptionLayout = Utils.findRequiredViewAsType(source, R.id.container_option_ector, "field 'containerOptionLayout'", LinearLayout.class);
        target.optionsListView = Utils.findRequiredViewAsType(source, R.id.list_option_ector, "field 'optionsListView'", OptionsListView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.button_ector_reservation, "method 'onButtonCancelOrderClick'");
        cancelOrderButtonView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself after a
        // handled one, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonCancelOrderClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_support, "method 'onContactSupportClick'");
        contactSupportButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactSupportClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.containerValetLayout = null;
        target.priceReservation = null;
        target.cancelText = null;
        target.bottomButton = null;
        target.containerOptionLayout = null;
        target.optionsListView = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the released fragment.
        cancelOrderButtonView.setOnClickListener(null);
        cancelOrderButtonView = null;
        contactSupportButtonView.setOnClickListener(null);
        contactSupportButtonView = null;

        this.target = null;
    }
}
