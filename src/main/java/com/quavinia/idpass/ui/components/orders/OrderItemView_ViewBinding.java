/*
 * Connects an OrderItemView to the views in its inflated layout: each bound field is set from a
 * view found by id, and the order_item view gets a click listener that calls onOrderItemClick.
 * unbind reverses this by clearing the fields and the listener, and it may be called only once.
 */
package com.quavinia.idpass.ui.components.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class OrderItemView_ViewBinding<T extends OrderItemView> implements Unbinder {
  protected T target;

  private View orderItemLayout;

  public OrderItemView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must hold all five ids.
    target.dayText = Utils.findRequiredViewAsType(source, R.id.day, "field 'dayText'", TextView.class);
    target.monthText = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthText'", TextView.class);
    target.titleOrderText = Utils.findRequiredViewAsType(source, R.id.title_order, "field 'titleOrderText'", TextView.class);
    target.infoOrderText = Utils.findRequiredViewAsType(source, R.id.info_order, "field 'infoOrderText'", TextView.class);
    target.iconOrderImage = Utils.findRequiredViewAsType(source, R.id.icon_order, "field 'iconOrderImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.order_item, "method 'onOrderItemClick'");
    // Kept so unbind can remove the listener later.
    orderItemLayout = view;
    // The debouncing listener filters rapid repeat clicks before calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.dayText = null;
    target.monthText = null;
    target.titleOrderText = null;
    target.infoOrderText = null;
    target.iconOrderImage = null;

    // Dropping the listener removes the view's reference to the target.
    orderItemLayout.setOnClickListener(null);
    orderItemLayout = null;

    this.target = null;
  }
}
