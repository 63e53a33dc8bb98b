/*
 * Binds ValetInProgressView's two InfoEctorStepView children by id with Butter Knife and clears
 * them in unbind, which throws IllegalStateException on a second call.
 */
package com.quavinia.idpass.ui.components.view.ector.valet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.view.ector.InfoEctorStepView;

public class ValetInProgressView_ViewBinding<T extends ValetInProgressView> implements Unbinder {
  protected T target;

  public ValetInProgressView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view found is not an InfoEctorStepView, so
    // the inflated layout must contain both steps.
    target.infoEctorStepOne = Utils.findRequiredViewAsType(source, R.id.ector_step_one, "field 'infoEctorStepOne'", InfoEctorStepView.class);
    target.infoEctorStepTwo = Utils.findRequiredViewAsType(source, R.id.ector_step_two, "field 'infoEctorStepTwo'", InfoEctorStepView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoEctorStepOne = null;
    target.infoEctorStepTwo = null;

    this.target = null;
  }
}
