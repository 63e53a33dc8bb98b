/*
 * Connects HowEctorWorkCell's textView and imageView fields to the description and image views
 * under the source view, and clears them on unbind. Because the target reference is nulled after
 * the first unbind, a second unbind throws IllegalStateException.
 */
package com.quavinia.idpass.ui.components.view.ector;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class HowEctorWorkCell_ViewBinding<T extends HowEctorWorkCell> implements Unbinder {
  protected T target;

  public HowEctorWorkCell_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change surfaces here.
    target.textView = Utils.findRequiredViewAsType(source, R.id.description, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.imageView = null;

    this.target = null;
  }
}
