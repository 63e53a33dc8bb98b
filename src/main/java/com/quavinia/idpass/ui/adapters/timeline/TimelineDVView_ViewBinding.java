/*
 * Looks up each @BindView id of TimelineDVView in the inflated view tree and stores the typed view
 * in the matching field; unbind later clears those fields. ButterKnife.bind in initView creates it
 * with the view itself as both target and source.
 */
package com.quavinia.idpass.ui.adapters.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.view.timeline.TimelineDVButton;

public class TimelineDVView_ViewBinding<T extends TimelineDVView> implements Unbinder {
  protected T target;

  public TimelineDVView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another class. The
    // quoted field name is used only in that error message.
    target.dayText = Utils.findRequiredViewAsType(source, R.id.day, "field 'dayText'", TextView.class);
    target.monthText = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthText'", TextView.class);
    target.titleOrderGoText = Utils.findRequiredViewAsType(source, R.id.title_order_go, "field 'titleOrderGoText'", TextView.class);
    target.titleOrderBackText = Utils.findRequiredViewAsType(source, R.id.title_order_back, "field 'titleOrderBackText'", TextView.class);
    target.departureHourDVText = Utils.findRequiredViewAsType(source, R.id.departure_hour_dv, "field 'departureHourDVText'", TextView.class);
    target.arrivalHourDVText = Utils.findRequiredViewAsType(source, R.id.arrival_hour_dv, "field 'arrivalHourDVText'", TextView.class);
    target.trainGo = Utils.findRequiredViewAsType(source, R.id.image_train_go, "field 'trainGo'", ImageView.class);
    target.trainBack = Utils.findRequiredViewAsType(source, R.id.image_train_back, "field 'trainBack'", ImageView.class);
    target.buttonTo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'buttonTo'", TimelineDVButton.class);
    target.buttonFrom = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'buttonFrom'", TimelineDVButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.dayText = null;
    target.monthText = null;
    target.titleOrderGoText = null;
    target.titleOrderBackText = null;
    target.departureHourDVText = null;
    target.arrivalHourDVText = null;
    target.trainGo = null;
    target.trainBack = null;
    target.buttonTo = null;
    target.buttonFrom = null;

    // Cleared last, so the check above catches every later call.
    this.target = null;
  }
}
