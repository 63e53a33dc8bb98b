/*
 * Connects InfoValetCallView to its layout with Butter Knife. The constructor finds the call_valet
 * button, stores it in the view's field and sends its taps to onCallValetClick. unbind reverses
 * this and throws if it is called twice.
 */
package com.quavinia.idpass.ui.components.view.ector.valet;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class InfoValetCallView_ViewBinding<T extends InfoValetCallView> implements Unbinder {
  protected T target;

  private View callValetView;

  public InfoValetCallView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If call_valet is missing, the lookup throws IllegalStateException naming both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.call_valet, "field 'callValetButton' and method 'onCallValetClick'");
    target.callValetButton = Utils.castView(view, R.id.call_valet, "field 'callValetButton'", FloatingActionButton.class);
    callValetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallValetClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.callValetButton = null;

    // Removing the listener stops taps on the retained button from reaching a target whose fields
    // are now null.
    callValetView.setOnClickListener(null);
    callValetView = null;

    this.target = null;
  }
}
