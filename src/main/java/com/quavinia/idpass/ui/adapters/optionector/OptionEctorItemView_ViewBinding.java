/*
 * Connects an OptionEctorItemView to its inflated layout. The constructor finds the three text
 * views, the floating button and the image by id and stores them in the view's protected fields.
 * It also attaches click listeners that call onSelectedOptionClick and onUnselectedOptionClick.
 * Every lookup is required, so a missing id or a view of the wrong type fails at binding time with
 * the quoted field name in the message. unbind undoes all of this once, and a second call throws
 * IllegalStateException.
 */
package com.quavinia.idpass.ui.adapters.optionector;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class OptionEctorItemView_ViewBinding<T extends OptionEctorItemView> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here so that unbind can remove the listeners it set.
   */
  private View selectOptionView;

  private View unselectOptionView;

  public OptionEctorItemView_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleOptionText = Utils.findRequiredViewAsType(source, R.id.title_option, "field 'titleOptionText'", TextView.class);
    target.textOptionText = Utils.findRequiredViewAsType(source, R.id.text_option, "field 'textOptionText'", TextView.class);
    target.priceOptionText = Utils.findRequiredViewAsType(source, R.id.price_option, "field 'priceOptionText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.select_option, "field 'optionButton' and method 'onSelectedOptionClick'");
    target.optionButton = Utils.castView(view, R.id.select_option, "field 'optionButton'", FloatingActionButton.class);
    selectOptionView = view;
    // DebouncingOnClickListener passes a click to doClick and ignores further clicks until it
    // resets, so a quick double tap does not fire the handler twice.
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
    // The target is nulled at the end of unbind, so this check is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleOptionText = null;
    target.textOptionText = null;
    target.priceOptionText = null;
    target.optionButton = null;
    target.optionImage = null;

    selectOptionView.setOnClickListener(null);
    selectOptionView = null;
    unselectOptionView.setOnClickListener(null);
    unselectOptionView = null;

    this.target = null;
  }
}
