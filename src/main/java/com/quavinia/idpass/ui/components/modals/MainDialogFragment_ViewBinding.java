/*
 * Binds MainDialogFragment's frame views by hand. The constructor finds modalContainer and
 * closeButton from the root of the given view, assigns them to the target, and sends close-button
 * clicks to closeDialog. unbind clears those fields and the listener, and may run only once.
 */
package com.quavinia.idpass.ui.components.modals;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class MainDialogFragment_ViewBinding<T extends MainDialogFragment> implements Unbinder {
  protected T target;

  private View closeButtonView;

  public MainDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A subclass binds from its content, which sits inside the modal view: these two are looked
    // up from the root.
    target.modalContainer = Utils.findRequiredViewAsType(source.getRootView(), R.id.modalContainer, "field 'modalContainer'", LinearLayout.class);
    view = source.getRootView().findViewById(R.id.closeButton);
    target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", Button.class);
    if (view != null) {
      closeButtonView = view;
      // The debouncing listener ignores extra clicks that arrive before the first one is handled,
      // so a double tap calls closeDialog once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.closeDialog();
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modalContainer = null;
    target.closeButton = null;

    if (closeButtonView != null) {
      closeButtonView.setOnClickListener(null);
      closeButtonView = null;
    }
  }
}
