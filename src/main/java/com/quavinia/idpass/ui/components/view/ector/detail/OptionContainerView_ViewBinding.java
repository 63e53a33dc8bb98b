/*
 * Assigns OptionContainerView's option_container layout and see_details_option_text view, and
 * routes clicks on that text to onMoreOptionClick. The clicked view is kept so unbind can remove
 * its listener, null both fields and drop the target. A second unbind throws
 * IllegalStateException.
 */
package com.quavinia.idpass.ui.components.view.ector.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class OptionContainerView_ViewBinding<T extends OptionContainerView> implements Unbinder {
  protected T target;

  private View seeDetailsView;

  public OptionContainerView_ViewBinding(final T target, View source) {
    this.target = target;

    target.optionContainerLayout = Utils.findRequiredViewAsType(source, R.id.option_container, "field 'optionContainerLayout'", LinearLayout.class);
    View view;
    // A single lookup serves both the field and the click method, so a missing id fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.see_details_option_text, "field 'seeDetailsOptionText' and method 'onMoreOptionClick'");
    target.seeDetailsOptionText = Utils.castView(view, R.id.see_details_option_text, "field 'seeDetailsOptionText'", TextView.class);
    seeDetailsView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before they reach
    // onMoreOptionClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMoreOptionClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.optionContainerLayout = null;
    target.seeDetailsOptionText = null;

    // Removing the listener stops the view from calling into a target whose fields are already
    // null.
    seeDetailsView.setOnClickListener(null);
    seeDetailsView = null;

    this.target = null;
  }
}
