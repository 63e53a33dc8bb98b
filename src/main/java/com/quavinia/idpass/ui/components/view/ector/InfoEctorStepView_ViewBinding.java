/*
 * Assigns InfoEctorStepView's four view fields from the number_step, date_ector, info_ector and
 * check_image views under the source view, and nulls them all on unbind. Unbinding drops the
 * target, so a repeated unbind throws IllegalStateException.
 */
package com.quavinia.idpass.ui.components.view.ector;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class InfoEctorStepView_ViewBinding<T extends InfoEctorStepView> implements Unbinder {
  protected T target;

  public InfoEctorStepView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, which leaves the
    // later fields unassigned.
    target.numberText = Utils.findRequiredViewAsType(source, R.id.number_step, "field 'numberText'", TextView.class);
    target.dateEctor = Utils.findRequiredViewAsType(source, R.id.date_ector, "field 'dateEctor'", TextView.class);
    target.infoEctor = Utils.findRequiredViewAsType(source, R.id.info_ector, "field 'infoEctor'", TextView.class);
    target.checkImageLayout = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkImageLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are null, the view's setters and attribute code would throw NullPointerException
    // if they were called.
    target.numberText = null;
    target.dateEctor = null;
    target.infoEctor = null;
    target.checkImageLayout = null;

    this.target = null;
  }
}
