/*
 * Connects EctorAddressActivity's two station containers and its back button to views found under
 * the given root. unbind reverses each connection. Construction fails straight away if a required
 * id is missing or has the wrong view type, and the back button's click is routed to
 * onCustomBackClick.
 */
package com.quavinia.idpass.ui._4_reservation.ector.address;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class EctorAddressActivity_ViewBinding<T extends EctorAddressActivity> implements Unbinder {
    protected T target;

    private View backButton;

    public EctorAddressActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.tabTrain = Utils.findRequiredViewAsType(view, R.id.list_train_ector, "field 'tabTrain'", LinearLayout.class);
        target.tabAiports = Utils.findRequiredViewAsType(view, R.id.list_airport_ector, "field 'tabAiports'", LinearLayout.class);

        backButton = Utils.findRequiredView(view, R.id.back_btn, "method 'onCustomBackClick'");

        // ButterKnife's debouncing listener ignores clicks that arrive before the previous click
        // has been handled, so rapid taps trigger one back navigation.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomBackClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once. After the first call target is null and a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tabTrain = null;
        target.tabAiports = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the activity.
        backButton.setOnClickListener(null);
        backButton = null;

        this.target = null;
    }
}
