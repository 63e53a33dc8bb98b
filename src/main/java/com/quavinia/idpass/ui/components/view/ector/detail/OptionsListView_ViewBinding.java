/*
 * Binds OptionsListView's option container and price label by id with Butter Knife and clears both
 * in unbind, which throws if the binding was already cleared.
 */
package com.quavinia.idpass.ui.components.view.ector.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class OptionsListView_ViewBinding<T extends OptionsListView> implements Unbinder {
  protected T target;

  public OptionsListView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the inflated layout lacks that id, so the
    // layout must hold both views.
    target.containerOption = Utils.findRequiredViewAsType(source, R.id.container_option, "field 'containerOption'", LinearLayout.class);
    target.priceOptionText = Utils.findRequiredViewAsType(source, R.id.price_option, "field 'priceOptionText'", TextView.class);
  }
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.containerOption = null;
    target.priceOptionText = null;

    this.target = null;
  }
}
