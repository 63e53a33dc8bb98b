/*
 * Wires the three buttons of the tutorial layout to the activity's click methods through
 * ButterKnife's debouncing listener, which drops rapid repeat clicks. Each view is kept in a field
 * only so unbind can detach its listener; the activity itself gets no view fields. Construction
 * fails if any of the three ids is missing from the layout.
 */
package com.quavinia.idpass.ui._1_tutorial;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class TutorialActivity_ViewBinding<T extends TutorialActivity> implements Unbinder {
  protected T target;

  private View voyageurButton;
  private View idpassButton;
  private View createAccountButton;

  public TutorialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the required view cannot be
    // found.
    view = Utils.findRequiredView(source, R.id.voyageur_btn, "method 'onClickVoyageurBtn'");
    voyageurButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVoyageurBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.idpass_btn, "method 'onClickIdpassBtn'");
    idpassButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIdpassBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_account_btn, "method 'onClickCreateAccount'");
    createAccountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreateAccount();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbind is allowed once; after that target is null and any further call throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // Removing the listeners breaks the link from the views back to the activity once bindings are
    // cleared.
    voyageurButton.setOnClickListener(null);
    voyageurButton = null;
    idpassButton.setOnClickListener(null);
    idpassButton = null;
    createAccountButton.setOnClickListener(null);
    createAccountButton = null;

    this.target = null;
  }
}
