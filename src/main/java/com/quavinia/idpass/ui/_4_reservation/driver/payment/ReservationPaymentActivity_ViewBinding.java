/*
 * Binds the layout's required validate view to onClickValidate through a ButterKnife debouncing
 * click listener, on top of the parent binding. unbind calls the parent first, then detaches the
 * listener and drops the view reference.
 */
package com.quavinia.idpass.ui._4_reservation.driver.payment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class ReservationPaymentActivity_ViewBinding<T extends ReservationPaymentActivity> extends AbstractReservationPaymentActivity_ViewBinding<T> {
  private View validateView;

  public ReservationPaymentActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.validate, "method 'onClickValidate'");
    validateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickValidate();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    validateView.setOnClickListener(null);
    validateView = null;
  }
}
