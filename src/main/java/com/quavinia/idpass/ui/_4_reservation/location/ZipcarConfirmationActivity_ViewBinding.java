/*
 * Finds the two text views and the back button by id when constructed, and routes back-button
 * clicks to onBackClick. unbind nulls the fields and detaches the listener. target is cleared
 * afterwards, so calling unbind twice throws IllegalStateException.
 */
package com.quavinia.idpass.ui._4_reservation.location;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class ZipcarConfirmationActivity_ViewBinding<T extends ZipcarConfirmationActivity>
    implements Unbinder {

    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the same view.
     */
    private View backButton;

    public ZipcarConfirmationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mainButton = Utils.findRequiredViewAsType(source, R.id.main_button, "field 'mainButton'", TextView.class);
        target.additionalText =
            Utils.findRequiredViewAsType(source, R.id.additional_text, "field 'additionalText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackClick'");
        backButton = view;
        // The debouncing listener ignores further clicks until it re-enables itself through a
        // posted callback, so a quick double tap reaches onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mainButton = null;
        target.additionalText = null;

        // Removing the listener drops the anonymous class's reference to target, so the view no
        // longer keeps the activity reachable.
        backButton.setOnClickListener(null);
        backButton = null;

        this.target = null;
    }
}
