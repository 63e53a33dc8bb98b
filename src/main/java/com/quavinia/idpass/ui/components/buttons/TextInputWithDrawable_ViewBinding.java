/*
 * Fills TextInputWithDrawable's editText and inputLayout fields from source;
 * findRequiredViewAsType throws if either id is absent or is not the requested type. No listeners
 * are attached, so unbind only has to null the two fields and the target. A second unbind throws
 * because target is already null at that point.
 */
package com.quavinia.idpass.ui.components.buttons;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class TextInputWithDrawable_ViewBinding<T extends TextInputWithDrawable> implements Unbinder {
    protected T target;

    public TextInputWithDrawable_ViewBinding(final T target, View source) {
        this.target = target;

        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", TextInputEditText.class);
        target.inputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'inputLayout'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editText = null;
        target.inputLayout = null;

        this.target = null;
    }
}
