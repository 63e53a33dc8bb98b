/*
 * Wires the cancel button in a WaitImmediateDepartureActivity's layout to onClickCancel and
 * removes that wiring in unbind; no view fields on the activity are bound.
 */
package com.quavinia.idpass.ui._4_reservation.driver.wait;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class WaitImmediateDepartureActivity_ViewBinding<T extends WaitImmediateDepartureActivity> implements Unbinder {
    protected T target;

    private View cancelButton;

    public WaitImmediateDepartureActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Throws when the layout has no view with the cancel id.
        cancelButton = Utils.findRequiredView(source, R.id.cancel, "method 'onClickCancel'");
        // Debouncing drops a second click that arrives before the next frame, so a fast double tap
        // sends only one cancel request.
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancel(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        cancelButton.setOnClickListener(null);
        cancelButton = null;
        this.target = null;
    }
}
