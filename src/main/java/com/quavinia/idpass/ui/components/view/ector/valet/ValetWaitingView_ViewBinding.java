/*
 * Binds ValetWaitingView's two step views by id through Butter Knife. unbind nulls them and the
 * target, so a second unbind throws IllegalStateException.
 */
package com.quavinia.idpass.ui.components.view.ector.valet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.view.ector.InfoEctorStepView;

public class ValetWaitingView_ViewBinding<T extends ValetWaitingView> implements Unbinder {
  protected T target;

  public ValetWaitingView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the inflated layout lacks either id or holds another view type there.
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
