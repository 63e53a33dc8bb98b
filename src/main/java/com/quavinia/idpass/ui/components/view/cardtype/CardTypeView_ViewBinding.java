/*
 * Links a CardTypeView to its label: the constructor finds card_type in the source view and
 * assigns it to the target's field, and unbind clears that field and the target, so a second
 * unbind throws.
 */
package com.quavinia.idpass.ui.components.view.cardtype;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class CardTypeView_ViewBinding<T extends CardTypeView> implements Unbinder {
    protected T target;

    public CardTypeView_ViewBinding(T target, View source) {
        this.target = target;

        target.cardTypeText = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'cardTypeText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cardTypeText = null;

        this.target = null;
    }
}
