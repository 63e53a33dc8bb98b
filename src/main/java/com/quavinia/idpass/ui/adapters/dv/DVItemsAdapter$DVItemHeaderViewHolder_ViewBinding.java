/*
 * Butter Knife binder for the header holder. The constructor finds the required date TextView in
 * the given view and stores it on the holder, failing if it is absent or of another type. unbind
 * clears that field and throws if it is called twice.
 */
package com.quavinia.idpass.ui.adapters.dv;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class DVItemsAdapter$DVItemHeaderViewHolder_ViewBinding<T extends DVItemsAdapter.DVItemHeaderViewHolder>
        implements Unbinder {
    protected T target;

    public DVItemsAdapter$DVItemHeaderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.date = null;

        this.target = null;
    }
}
