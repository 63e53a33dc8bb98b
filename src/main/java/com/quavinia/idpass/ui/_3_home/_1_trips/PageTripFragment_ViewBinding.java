/*
 * ButterKnife binding for PageTripFragment: the constructor finds firstNameContainer in the source
 * view and assigns it to the target, and unbind nulls it and forgets the target.
 */
package com.quavinia.idpass.ui._3_home._1_trips;

import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class PageTripFragment_ViewBinding<T extends PageTripFragment> implements Unbinder {
    protected T target;

    public PageTripFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.firstNameContainer = Utils.findRequiredViewAsType(source, R.id.firstNameContainer,
                "field 'firstNameContainer'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so each binding can be unbound only once.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

        target.firstNameContainer = null;

        this.target = null;
    }
}
