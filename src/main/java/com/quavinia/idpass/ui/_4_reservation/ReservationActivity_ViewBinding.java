/*
 * Connects ReservationActivity's annotated fields and back-button click to the views in a given
 * root. The constructor finds each required view and stores it on the target, then wires back_btn
 * to onCustomBackClick. unbind reverses this once, clearing the fields and the listener.
 */
package com.quavinia.idpass.ui._4_reservation;

import android.view.View;
import android.widget.TextSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.adapters.reservation.ViewPagerHeader;
import com.quavinia.idpass.ui.adapters.reservation.ViewPagerReservation;

import me.crosswall.lib.coverflow.core.LinkagePagerContainer;

public class ReservationActivity_ViewBinding<T extends ReservationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View backButtonView;

  public ReservationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or its view has another type. The string
    // names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPagerReservation.class);
    target.mViewPagerHeader = Utils.findRequiredViewAsType(source, R.id.view_pager_header, "field 'mViewPagerHeader'", ViewPagerHeader.class);
    target.mPagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'mPagerContainer'", LinkagePagerContainer.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextSwitcher.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onCustomBackClick'");
    backButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls onCustomBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCustomBackClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mViewPagerHeader = null;
    target.mPagerContainer = null;
    target.titleTextView = null;

    // Clearing the listener and references stops this binding from holding the activity's views.
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    this.target = null;
  }
}
