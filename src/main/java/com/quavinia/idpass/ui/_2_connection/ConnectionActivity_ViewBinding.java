/*
 * Wires the activity's back arrow: the constructor looks up the required view, stores it in the
 * activity's backBtn field and routes debounced clicks to onCustomBackClick, while unbind undoes
 * all of this.
 */
package com.quavinia.idpass.ui._2_connection;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class ConnectionActivity_ViewBinding<T extends ConnectionActivity> implements Unbinder {
  protected T target;

  private View backView;

  public ConnectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no back_btn view.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onCustomBackClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0
      ) {
        target.onCustomBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
