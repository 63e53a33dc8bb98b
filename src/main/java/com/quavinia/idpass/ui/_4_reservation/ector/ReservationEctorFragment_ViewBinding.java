/*
 * Connects a ReservationEctorFragment to its inflated layout. The constructor looks up five views
 * by id into the fragment's fields and routes clicks on the search container to onSearchClick, and
 * unbind undoes all of it. ButterKnife.bind in onCreateView creates it, and the returned Unbinder
 * is what later clears these references.
 */
package com.quavinia.idpass.ui._4_reservation.ector;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.view.reservation.ReservationEctorAddressView;
import com.quavinia.idpass.ui.components.view.reservation.ReservationEctorWhenView;

public class ReservationEctorFragment_ViewBinding<T extends ReservationEctorFragment> implements Unbinder {
  protected T target;

  private View searchContainerView;

  public ReservationEctorFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is missing or the
    // view has another type.
    target.ectorAddressView = Utils.findRequiredViewAsType(source, R.id.ector_address, "field 'ectorAddressView'", ReservationEctorAddressView.class);
    target.fromDateTime = Utils.findRequiredViewAsType(source, R.id.from_date_time, "field 'fromDateTime'", ReservationEctorWhenView.class);
    target.toDateTime = Utils.findRequiredViewAsType(source, R.id.to_date_time, "field 'toDateTime'", ReservationEctorWhenView.class);
    target.noEctorEnable = Utils.findRequiredViewAsType(source, R.id.no_ector_enable, "field 'noEctorEnable'", LinearLayout.class);
    target.infoNotEligible = Utils.findRequiredViewAsType(source, R.id.info_not_eligible, "field 'infoNotEligible'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_container, "method 'onSearchClick'");
    searchContainerView = view;
    // DebouncingOnClickListener ignores taps that follow in quick succession, which limits
    // repeated searches from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ectorAddressView = null;
    target.fromDateTime = null;
    target.toDateTime = null;
    target.noEctorEnable = null;
    target.infoNotEligible = null;

    // The listener is removed so the view no longer holds a reference to the fragment.
    searchContainerView.setOnClickListener(null);
    searchContainerView = null;

    this.target = null;
  }
}
