/*
 * Finds back_btn in the source view, stores it in the target's backBtn field and sends its clicks
 * to onCustomBackClick. unbind clears the field and the listener, and it may be called only once.
 */
package com.quavinia.idpass.ui._0_admin;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class AdminActivity_ViewBinding<T extends AdminActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can still remove the listener after target.backBtn has been set to
   * null.
   */
  private View backBtnView;

  public AdminActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onCustomBackClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers only one back action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCustomBackClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
