/*
 * Fills FloatingButtonDigit's fab and text fields from the inflated layout when ButterKnife.bind
 * runs, and throws if either id is missing or is the wrong type. unbind clears both fields and
 * throws if it is called a second time.
 */
package com.quavinia.idpass.ui.components.buttons;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class FloatingButtonDigit_ViewBinding<T extends FloatingButtonDigit> implements Unbinder {
  protected T target;

  public FloatingButtonDigit_ViewBinding(T target, View source) {
    this.target = target;

    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fab = null;
    target.text = null;

    this.target = null;
  }
}
