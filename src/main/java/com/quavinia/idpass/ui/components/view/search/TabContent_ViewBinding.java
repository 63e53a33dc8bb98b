/*
 * Wires a TabContent to its layout: the icon, title, address and complete-address views are found
 * by id and stored in the target. Taps on tab_content go through a debouncing listener to
 * onTabContentClick. unbind removes that listener and nulls the stored views and the target, and
 * throws IllegalStateException when called again.
 */
package com.quavinia.idpass.ui.components.view.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class TabContent_ViewBinding<T extends TabContent> implements Unbinder {

    protected T target;

    private View tabContentView;

    public TabContent_ViewBinding(T target, View view) {
        this.target = target;

        target.iconImage = Utils.findRequiredViewAsType(view, R.id.icon_fav, "field 'iconImage'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(view, R.id.title_fav, "field 'titleText'", TextView.class);
        target.addressText = Utils.findRequiredViewAsType(view, R.id.address_fav, "field 'addressText'", TextView.class);
        target.completeAddress = Utils.findRequiredViewAsType(view, R.id.address_complete, "field 'completeAddress'", TextView.class);
        // tab_content is not a field, so it is kept here only so that unbind can detach its
        // listener.
        view = Utils.findRequiredView(view, R.id.tab_content, "method 'onTabContentClick'");
        this.tabContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabContentClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T t = this.target;
        // A null target means the bindings were already cleared.
        if (t != null) {
            this.target = null;
            t.iconImage = null;
            t.titleText = null;
            t.addressText = null;
            t.completeAddress = null;
            this.tabContentView.setOnClickListener(null);
            this.tabContentView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
