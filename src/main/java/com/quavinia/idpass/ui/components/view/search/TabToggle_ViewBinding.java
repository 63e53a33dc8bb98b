/*
 * Binds a TabToggle's title, toggle icon, list layout and divider by id, and sends taps on
 * toggle_click through a debouncing listener to onToggleClick. The toggle_click view is kept so
 * unbind can remove its listener before the target and its fields are nulled. A second unbind
 * throws IllegalStateException.
 */
package com.quavinia.idpass.ui.components.view.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class TabToggle_ViewBinding<T extends TabToggle> implements Unbinder {

    protected T target;

    private View toggleClickView;

    public TabToggle_ViewBinding(T target, View view) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(view, R.id.title, "field 'titleText'", TextView.class);
        target.toggleImage = Utils.findRequiredViewAsType(view, R.id.toggle, "field 'toggleImage'", ImageView.class);
        target.listAddressLayout = Utils.findRequiredViewAsType(view, R.id.list_address, "field 'listAddressLayout'", LinearLayout.class);
        // divider is stored as a plain View, because only its visibility is changed, through
        // hideDivider.
        target.divider = Utils.findRequiredView(view, R.id.divider, "field 'divider'");
        view = Utils.findRequiredView(view, R.id.toggle_click, "method 'onToggleClick'");
        this.toggleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToggleClick();
            }
        });
    }

    @Override
    public void unbind() {
        T t = this.target;
        // unbind may run only once; this null check on target enforces that and sends a second
        // call to the throwing branch.
        if (t != null) {
            this.target = null;
            t.titleText = null;
            t.toggleImage = null;
            t.listAddressLayout = null;
            t.divider = null;
            this.toggleClickView.setOnClickListener(null);
            this.toggleClickView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
