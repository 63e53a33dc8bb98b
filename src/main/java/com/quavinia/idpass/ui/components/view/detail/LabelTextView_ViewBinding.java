/*
 * Assigns LabelTextView's three TextView fields from the inflated layout by id and clears them
 * again on unbind. The constructor throws if any id is missing from the layout. unbind nulls
 * target at its end, so a second call throws IllegalStateException.
 */
package com.quavinia.idpass.ui.components.view.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class LabelTextView_ViewBinding<T extends LabelTextView> implements Unbinder {
  protected T target;

  public LabelTextView_ViewBinding(T target, View source) {
    this.target = target;

    target.labelText = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'descriptionText'", TextView.class);
    target.descriptionDetailledText = Utils.findRequiredViewAsType(source, R.id.description_detailled_text, "field 'descriptionDetailledText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.labelText = null;
    target.descriptionText = null;
    target.descriptionDetailledText = null;

    this.target = null;
  }
}
