/*
 * Connects a PhoneCountryItemView to its inflated layout. It finds the flag image and the two text
 * views by id and stores them in the view's fields. It also sets a debounced click listener on the
 * row's parent view that calls onClickItem. The parent view is kept only here, not on the target,
 * so that unbind can remove its listener. unbind clears everything once, and a second call throws
 * IllegalStateException.
 */
package com.quavinia.idpass.ui.adapters.phonecountry;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class PhoneCountryItemView_ViewBinding<T extends PhoneCountryItemView> implements Unbinder {
  protected T target;

  private View parentView;

  public PhoneCountryItemView_ViewBinding(final T target, View source) {
    this.target = target;

    target.picto = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'picto'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.item_info, "field 'info'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'title'", TextView.class);
    View view;
    // The parent view is needed only for its click, so it is found without a cast to a specific
    // view type.
    view = Utils.findRequiredView(source, R.id.country_item_parent, "method 'onClickItem'");
    parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picto = null;
    target.info = null;
    target.title = null;

    parentView.setOnClickListener(null);
    parentView = null;

    this.target = null;
  }
}
