/*
 * Looks up the seven views TimelineOrderView uses in its inflated tree and stores them in its
 * fields. unbind clears them and may run only once.
 */
package com.quavinia.idpass.ui.adapters.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class TimelineOrderView_ViewBinding<T extends TimelineOrderView> implements Unbinder {
  protected T target;

  public TimelineOrderView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if order_item_view lacks the id or holds a view of another class, so a
    // layout change must keep these ids and types.
    target.container = Utils.findRequiredViewAsType(source, R.id.order_item, "field 'container'", RelativeLayout.class);
    target.dateContainer = Utils.findRequiredViewAsType(source, R.id.date_container, "field 'dateContainer'", LinearLayout.class);
    target.dayText = Utils.findRequiredViewAsType(source, R.id.day, "field 'dayText'", TextView.class);
    target.monthText = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthText'", TextView.class);
    target.titleOrderText = Utils.findRequiredViewAsType(source, R.id.title_order, "field 'titleOrderText'", TextView.class);
    target.infoOrderText = Utils.findRequiredViewAsType(source, R.id.info_order, "field 'infoOrderText'", TextView.class);
    target.iconOrderImage = Utils.findRequiredViewAsType(source, R.id.icon_order, "field 'iconOrderImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target at its end.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.container = null;
    target.dateContainer = null;
    target.dayText = null;
    target.monthText = null;
    target.titleOrderText = null;
    target.infoOrderText = null;
    target.iconOrderImage = null;

    this.target = null;
  }
}
