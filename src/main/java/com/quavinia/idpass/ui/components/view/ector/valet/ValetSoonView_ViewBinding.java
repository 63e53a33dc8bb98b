/*
 * Binds ValetSoonView's two step views and its InfoValetCallView by id through Butter Knife.
 * unbind nulls those fields and the target, and rejects a second unbind with
 * IllegalStateException.
 */
package com.quavinia.idpass.ui.components.view.ector.valet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.view.ector.InfoEctorStepView;

public class ValetSoonView_ViewBinding<T extends ValetSoonView> implements Unbinder {
  protected T target;

  public ValetSoonView_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, with the field's name in
    // the message.
    target.infoEctorStepOne = Utils.findRequiredViewAsType(source, R.id.ector_step_one, "field 'infoEctorStepOne'", InfoEctorStepView.class);
    target.infoValetCallView = Utils.findRequiredViewAsType(source, R.id.ector_call_valet, "field 'infoValetCallView'", InfoValetCallView.class);
    target.infoEctorStepTwo = Utils.findRequiredViewAsType(source, R.id.ector_step_two, "field 'infoEctorStepTwo'", InfoEctorStepView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoEctorStepOne = null;
    target.infoValetCallView = null;
    target.infoEctorStepTwo = null;

    this.target = null;
  }
}
