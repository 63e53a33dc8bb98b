/*
 * Binds PromoCodeLabelView's label TextView and routes its clicks to onPromoCodeLabelClick through
 * a DebouncingOnClickListener, which drops repeat clicks arriving before the next frame. The
 * clicked view is kept in labelPromoCodeView so unbind can remove the listener as well as null the
 * field.
 */
package com.quavinia.idpass.ui.components.view.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class PromoCodeLabelView_ViewBinding<T extends PromoCodeLabelView> implements Unbinder {
  protected T target;

  private View labelPromoCodeView;

  public PromoCodeLabelView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.label_promo_code, "field 'promoCodeText' and method 'onPromoCodeLabelClick'");
    target.promoCodeText = Utils.castView(view, R.id.label_promo_code, "field 'promoCodeText'", TextView.class);
    labelPromoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPromoCodeLabelClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.promoCodeText = null;

    // Removing the listener stops it from keeping a reference to the target and calling it after
    // unbind.
    labelPromoCodeView.setOnClickListener(null);
    labelPromoCodeView = null;

    this.target = null;
  }
}
