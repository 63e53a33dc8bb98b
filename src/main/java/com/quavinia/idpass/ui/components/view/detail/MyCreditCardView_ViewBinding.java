/*
 * Looks up MyCreditCardView's icon ImageView and card TextView by id, throwing if either is
 * absent. unbind nulls both fields and the target reference, so a second unbind throws
 * IllegalStateException.
 */
package com.quavinia.idpass.ui.components.view.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class MyCreditCardView_ViewBinding<T extends MyCreditCardView> implements Unbinder {
  protected T target;

  public MyCreditCardView_ViewBinding(T target, View source) {
    this.target = target;

    target.iconCreditCardImage = Utils.findRequiredViewAsType(source, R.id.icon_credit_card, "field 'iconCreditCardImage'", ImageView.class);
    target.creditCardText = Utils.findRequiredViewAsType(source, R.id.credit_card, "field 'creditCardText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconCreditCardImage = null;
    target.creditCardText = null;

    this.target = null;
  }
}
