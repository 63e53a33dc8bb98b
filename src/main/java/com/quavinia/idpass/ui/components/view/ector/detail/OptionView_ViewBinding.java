/*
 * Binds OptionView's single text view by id through Butter Knife; unbind clears that field and the
 * target, and throws if it is called a second time.
 */
package com.quavinia.idpass.ui.components.view.ector.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class OptionView_ViewBinding<T extends OptionView> implements Unbinder {
  protected T target;

  public OptionView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if the inflated layout has no text_option view of this type.
    target.optionText = Utils.findRequiredViewAsType(source, R.id.text_option, "field 'optionText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.optionText = null;

    this.target = null;
  }
}
