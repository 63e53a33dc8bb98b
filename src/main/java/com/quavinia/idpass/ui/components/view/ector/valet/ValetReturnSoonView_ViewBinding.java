/*
 * Binds ValetReturnSoonView's two step views and its call view by id with Butter Knife. unbind
 * clears all three fields and the target, and throws if it is repeated.
 */
package com.quavinia.idpass.ui.components.view.ector.valet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.view.ector.InfoEctorStepView;

public class ValetReturnSoonView_ViewBinding<T extends ValetReturnSoonView> implements Unbinder {
  protected T target;

  public ValetReturnSoonView_ViewBinding(T target, View source) {
    this.target = target;

    target.infoEctorStepOne = Utils.findRequiredViewAsType(source, R.id.ector_step_one, "field 'infoEctorStepOne'", InfoEctorStepView.class);
    // The call view binds its own button in its constructor, so this lookup only needs the
    // ector_call_valet id and the InfoValetCallView type to match.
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
