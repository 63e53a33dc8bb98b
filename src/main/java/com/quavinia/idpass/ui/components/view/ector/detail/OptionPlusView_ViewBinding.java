/*
 * Connects OptionPlusView to its inflated layout with Butter Knife. The constructor finds the
 * title text, price text, select button and unselect image by id and stores them in the view's
 * fields. It sends taps on the button and the image to onSelectedOptionClick and
 * onUnselectedOptionClick. unbind undoes all of this and may run only once per binding.
 */
package com.quavinia.idpass.ui.components.view.ector.detail;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class OptionPlusView_ViewBinding<T extends OptionPlusView> implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  protected T target;

  private View selectOptionView;

  private View unselectOptionView;

  public OptionPlusView_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleOptionText = Utils.findRequiredViewAsType(source, R.id.title_option, "field 'titleOptionText'", TextView.class);
    target.priceOptionText = Utils.findRequiredViewAsType(source, R.id.price_option, "field 'priceOptionText'", TextView.class);
    View view;
    // The id is looked up as a plain View first, so that one reference can be cast for the field,
    // kept for unbind and given the listener. If the id is missing, the lookup throws with this
    // description in the message.
    view = Utils.findRequiredView(source, R.id.select_option, "field 'optionButton' and method 'onSelectedOptionClick'");
    target.optionButton = Utils.castView(view, R.id.select_option, "field 'optionButton'", FloatingActionButton.class);
    selectOptionView = view;
    // Butter Knife's debouncing listener drops a repeat tap that arrives before the previous one
    // has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectedOptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.unselect_option, "field 'optionImage' and method 'onUnselectedOptionClick'");
    target.optionImage = Utils.castView(view, R.id.unselect_option, "field 'optionImage'", ImageView.class);
    unselectOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUnselectedOptionClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleOptionText = null;
    target.priceOptionText = null;
    target.optionButton = null;
    target.optionImage = null;

    // The listeners are removed before the references are dropped, so the retained views stop
    // calling into the unbound target.
    selectOptionView.setOnClickListener(null);
    selectOptionView = null;
    unselectOptionView.setOnClickListener(null);
    unselectOptionView = null;

    this.target = null;
  }
}
