/*
 * Butter Knife binder for VehiculeLocationViewHolder. The constructor finds the required title and
 * subtitle TextViews in the row view and assigns them to the holder, failing if either is missing
 * or of another type. unbind nulls both fields and the target.
 */
package com.quavinia.idpass.ui.adapters.location;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class VehiculeLocationViewHolder_ViewBinding<T extends VehiculeLocationViewHolder>
        implements Unbinder {
    protected T target;

    public VehiculeLocationViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.vehicule_location_title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.vehicule_location_subtitle, "field 'subtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.subtitle = null;

        this.target = null;
    }
}
