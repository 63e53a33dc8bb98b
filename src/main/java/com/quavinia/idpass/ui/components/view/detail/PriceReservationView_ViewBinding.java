/*
 * Finds PriceReservationView's label and price TextViews by id and throws when either is missing.
 * unbind nulls both fields and the target, so calling it twice throws IllegalStateException.
 */
package com.quavinia.idpass.ui.components.view.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class PriceReservationView_ViewBinding<T extends PriceReservationView> implements Unbinder {
  protected T target;

  public PriceReservationView_ViewBinding(T target, View source) {
    this.target = target;

    target.labelPriceText = Utils.findRequiredViewAsType(source, R.id.label_price, "field 'labelPriceText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.labelPriceText = null;
    target.priceText = null;

    this.target = null;
  }
}
