/*
 * Extends the driver address binding with the chevron image view and clears it during unbind.
 */
package com.quavinia.idpass.ui.components.view.reservation;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class ReservationEctorAddressView_ViewBinding<T extends ReservationEctorAddressView> extends ReservationDriverAddressView_ViewBinding<T> {
  public ReservationEctorAddressView_ViewBinding(T target, View source) {
    super(target, source);

    target.chevron = Utils.findRequiredViewAsType(source, R.id.chevron, "field 'chevron'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind, which sets this.target to null.
    T target = this.target;

    super.unbind();

    target.chevron = null;
  }
}
