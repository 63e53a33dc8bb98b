/*
 * Wires a CallItemView to its layout: the constructor assigns the text and divider fields and
 * routes clicks on both the row container and the call_service view to onCallClick. unbind removes
 * both listeners, nulls the fields and the target, and throws if called a second time.
 */
package com.quavinia.idpass.ui.components.view.contact;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class CallItemView_ViewBinding<T extends CallItemView> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listeners later.
     */
    private View callContainer;

    private View callServiceView;


    public CallItemView_ViewBinding(final T target, View source) {
        this.target = target;

        target.contactItemText = Utils.findRequiredViewAsType(source, R.id.contact_item_text, "field 'contactItemText'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");

        callContainer = Utils.findRequiredView(source, R.id.call_item_container, "method 'onCallClick'");
        // The debouncing listener ignores repeated clicks in quick succession, limiting duplicate
        // onCallClick calls from double taps.
        callContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCallClick();
            }
        });

        // Both ids lead to the same handler, matching the two ids in the @OnClick annotation.
        callServiceView = Utils.findRequiredView(source, R.id.call_service, "method 'onCallClick'");
        callServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCallClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.contactItemText = null;
        target.divider = null;

        callContainer.setOnClickListener(null);
        callContainer = null;
        callServiceView.setOnClickListener(null);
        callServiceView = null;

        this.target = null;
    }
}
