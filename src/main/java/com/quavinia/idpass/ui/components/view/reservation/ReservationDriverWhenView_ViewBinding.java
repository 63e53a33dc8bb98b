/*
 * ButterKnife binding for ReservationDriverWhenView: it binds the label text view and sends
 * debounced container clicks to onClick. unbind clears the field and the listener, and it may run
 * only once.
 */
package com.quavinia.idpass.ui.components.view.reservation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class ReservationDriverWhenView_ViewBinding<T extends ReservationDriverWhenView> implements Unbinder {
  protected T target;

  private View containerView;

  public ReservationDriverWhenView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textLabel = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'textLabel'", TextView.class);
    // The container is not stored on the target, only here, so its listener can be removed during
    // unbind.
    view = Utils.findRequiredView(source, R.id.container, "method 'onClick'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLabel = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
