/*
 * Binds MyNumberPhoneView's ButtonPhoneIndex and error TextView by id, failing in the constructor
 * if the layout lacks either. unbind nulls both fields and the target, so the view's phone methods
 * then find null fields, and a repeated unbind throws IllegalStateException.
 */
package com.quavinia.idpass.ui.components.view.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.buttons.ButtonPhoneIndex;

public class MyNumberPhoneView_ViewBinding<T extends MyNumberPhoneView> implements Unbinder {
  protected T target;

  public MyNumberPhoneView_ViewBinding(T target, View source) {
    this.target = target;

    target.buttonPhoneIndex = Utils.findRequiredViewAsType(source, R.id.index_country, "field 'buttonPhoneIndex'", ButtonPhoneIndex.class);
    target.errorPhoneNumberText = Utils.findRequiredViewAsType(source, R.id.error_phone_number, "field 'errorPhoneNumberText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonPhoneIndex = null;
    target.errorPhoneNumberText = null;

    this.target = null;
  }
}
