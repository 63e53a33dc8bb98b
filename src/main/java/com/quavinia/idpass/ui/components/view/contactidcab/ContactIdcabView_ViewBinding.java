/*
 * Connects the contact_support view's clicks to onContactSupportClick through a debouncing
 * listener, passing the clicked view along; unbind removes that listener, drops both references
 * and throws IllegalStateException if the bindings were already cleared.
 */
package com.quavinia.idpass.ui.components.view.contactidcab;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class ContactIdcabView_ViewBinding<T extends ContactIdcabView> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach its listener; no target fields are bound here.
     */
    private View contactSupportView;


    public ContactIdcabView_ViewBinding(final T target, View source) {
        this.target = target;

        contactSupportView = Utils.findRequiredView(source, R.id.contact_support, "method 'onContactSupportClick'");
        contactSupportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onContactSupportClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        contactSupportView.setOnClickListener(null);
        contactSupportView = null;

        this.target = null;
    }
}
