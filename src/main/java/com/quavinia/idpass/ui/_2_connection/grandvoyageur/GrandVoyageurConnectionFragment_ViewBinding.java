/*
 * Binds the fragment's three inputs and two buttons from its inflated view. Each required view is
 * looked up, the three inputs are cast into the fragment's fields, and click and focus listeners
 * forward to the fragment's handlers. The view references kept here let unbind remove every
 * listener and clear those fields.
 */
package com.quavinia.idpass.ui._2_connection.grandvoyageur;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.view.EditTextWithPrefix;

public class GrandVoyageurConnectionFragment_ViewBinding<T extends GrandVoyageurConnectionFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach listeners; the fields on the fragment are nulled
   * separately.
   */
  private View fidNumberView;
  private View passwordView;
  private View passwordContainerView;
  private View validateView;
  private View forgotPasswordView;

  public GrandVoyageurConnectionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, and castView throws if the view is
    // not of the named class.
    view = Utils.findRequiredView(source, R.id.fid_number_edit_text, "field 'fidInputText', method 'onClick', and method 'hideErrorsOnInputFocus'");
    target.fidInputText = Utils.castView(view, R.id.fid_number_edit_text, "field 'fidInputText'", EditTextWithPrefix.class);
    fidNumberView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so rapid
    // taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0
      ) {
        target.onClick();
      }
    });
    // The focus flag p1 is ignored, so errors are cleared on both gaining and losing focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0,
          boolean p1) {
        target.hideErrorsOnInputFocus();
      }
    });
    view = Utils.findRequiredView(source, R.id.password_edit_text, "field 'passwordInputText', method 'onClick', and method 'hideErrorsOnInputFocus'");
    target.passwordInputText = Utils.castView(view, R.id.password_edit_text, "field 'passwordInputText'", TextInputEditText.class);
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0
      ) {
        target.onClick();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0,
          boolean p1) {
        target.hideErrorsOnInputFocus();
      }
    });
    // The password container gets the same click and focus handlers as the two text fields.
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordInputContainer', method 'onClick', and method 'hideErrorsOnInputFocus'");
    target.passwordInputContainer = Utils.castView(view, R.id.password, "field 'passwordInputContainer'", TextInputLayout.class);
    passwordContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0
      ) {
        target.onClick();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0,
          boolean p1) {
        target.hideErrorsOnInputFocus();
      }
    });
    // The buttons are not stored in fragment fields; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.validate, "method 'onValidateClick'");
    validateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0
      ) {
        target.onValidateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_forgot, "method 'onForgotPasswordClick'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0
      ) {
        target.onForgotPasswordClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fidInputText = null;
    target.passwordInputText = null;
    target.passwordInputContainer = null;

    // Each stored view has the listeners set in the constructor removed and its reference dropped,
    // so the views no longer call into the fragment.
    fidNumberView.setOnClickListener(null);
    fidNumberView.setOnFocusChangeListener(null);
    fidNumberView = null;
    passwordView.setOnClickListener(null);
    passwordView.setOnFocusChangeListener(null);
    passwordView = null;
    passwordContainerView.setOnClickListener(null);
    passwordContainerView.setOnFocusChangeListener(null);
    passwordContainerView = null;
    validateView.setOnClickListener(null);
    validateView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;

    // Clearing target last makes any later unbind fail the null check above.
    this.target = null;
  }
}
