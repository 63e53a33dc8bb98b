/*
 * Butter Knife binding for ModalPromoCodeFragment. The constructor writes the promo-code container
 * and text field into the target's fields, then wires the close and apply buttons to onCloseDialog
 * and onButtonApplyClick. unbind reverses each step and works once.
 */
package com.quavinia.idpass.ui.components.modals.promocode;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class ModalPromoCodeFragment_ViewBinding<T extends ModalPromoCodeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listeners from the button views.
   */
  private View closeButtonView;

  private View applyButtonView;

  public ModalPromoCodeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type; the
    // quoted description names the field in that error.
    target.promoCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.edittext_promo_code_container, "field 'promoCodeTextInputLayout'", TextInputLayout.class);
    target.promoCodeText = Utils.findRequiredViewAsType(source, R.id.edittext_promo_code, "field 'promoCodeText'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseDialog'");
    closeButtonView = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap does not close or apply
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_apply, "method 'onButtonApplyClick'");
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonApplyClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.promoCodeTextInputLayout = null;
    target.promoCodeText = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;

    this.target = null;
  }
}
