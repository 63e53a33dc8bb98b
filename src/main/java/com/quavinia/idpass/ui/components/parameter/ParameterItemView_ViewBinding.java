/*
 * Binds a ParameterItemView's two text fields and its switch from the inflated layout, and routes
 * every checked-state change of the switch to onSwitchParameterClick. unbind undoes this by
 * clearing the fields and the listener, and it may run only once.
 */
package com.quavinia.idpass.ui.components.parameter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavinia.idpass.R;

public class ParameterItemView_ViewBinding<T extends ParameterItemView> implements Unbinder {
  protected T target;

  private View switchView;

  public ParameterItemView_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleParameterText = Utils.findRequiredViewAsType(source, R.id.title_parameter, "field 'titleParameterText'", TextView.class);
    target.infoParameterText = Utils.findRequiredViewAsType(source, R.id.info_parameter, "field 'infoParameterText'", TextView.class);
    View view;
    // One lookup serves both the field and the listener, so the message names both; a missing view
    // fails the binding here.
    view = Utils.findRequiredView(source, R.id.switch_parameter, "field 'switchParameterButton' and method 'onSwitchParameterClick'");
    target.switchParameterButton = Utils.castView(view, R.id.switch_parameter, "field 'switchParameterButton'", SwitchButton.class);
    switchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton button,
        boolean checked
      ) {
        // The new checked value is dropped; the handler reads isChecked itself.
        target.onSwitchParameterClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleParameterText = null;
    target.infoParameterText = null;
    target.switchParameterButton = null;

    ((CompoundButton) switchView).setOnCheckedChangeListener(null);
    switchView = null;

    this.target = null;
  }
}
