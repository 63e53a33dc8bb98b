/*
 * ButterKnife binding for TimelineDVButton: the constructor fills the three view fields from the
 * source view by id, and unbind clears them and drops the target.
 */
package com.quavinia.idpass.ui.components.view.timeline;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class TimelineDVButton_ViewBinding<T extends TimelineDVButton> implements Unbinder {
    protected T target;

    public TimelineDVButton_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source or the view is not of the
        // expected type.
        target.infoText = Utils.findRequiredViewAsType(source, R.id.dv_btn_text, "field 'infoText'", TextView.class);
        target.btn = Utils.findRequiredViewAsType(source, R.id.dv_btn_image, "field 'btn'", FloatingActionButton.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.infoText = null;
        target.btn = null;
        target.image = null;

        this.target = null;
    }
}
