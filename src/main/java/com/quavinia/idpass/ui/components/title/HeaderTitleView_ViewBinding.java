/*
 * Attaches the title text view to a HeaderTitleView; unbind clears that reference and throws
 * IllegalStateException on a second call.
 */
package com.quavinia.idpass.ui.components.title;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class HeaderTitleView_ViewBinding<T extends HeaderTitleView> implements Unbinder {
  protected T target;

  public HeaderTitleView_ViewBinding(T target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;

    this.target = null;
  }
}
