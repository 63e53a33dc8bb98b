/*
 * Binds the result_search LinearLayout of the inflated search view into
 * SearchDestinationFragment.resultSearchLayout, and clears it again on unbind. A missing view
 * fails in the constructor, and a second unbind throws because target is already null.
 */
package com.quavinia.idpass.ui._4_reservation.driver.destination;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class SearchDestinationFragment_ViewBinding<T extends SearchDestinationFragment> implements Unbinder {
    protected T target;

    public SearchDestinationFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.resultSearchLayout = Utils.findRequiredViewAsType(source, R.id.result_search, "field 'resultSearchLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.resultSearchLayout = null;

        this.target = null;
    }
}
