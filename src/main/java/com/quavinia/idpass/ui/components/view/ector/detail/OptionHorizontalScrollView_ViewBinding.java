/*
 * Assigns OptionHorizontalScrollView's container field from the container_list_option_scroll view
 * and nulls it on unbind. A second unbind throws IllegalStateException, because the target is
 * dropped after the first.
 */
package com.quavinia.idpass.ui.components.view.ector.detail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class OptionHorizontalScrollView_ViewBinding<T extends OptionHorizontalScrollView> implements Unbinder {
  protected T target;

  public OptionHorizontalScrollView_ViewBinding(T target, View source) {
    this.target = target;

    // This throws if the id is missing or the view is not a LinearLayout.
    target.containerListOption = Utils.findRequiredViewAsType(source, R.id.container_list_option_scroll, "field 'containerListOption'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.containerListOption = null;

    this.target = null;
  }
}
