/*
 * Connects the layout's validate and max_credit_card views to onClickValidate and
 * onRedirectDeleteCardClick using ButterKnife, after the parent binding has bound the base
 * activity's views. Both views are required, so a layout missing either id fails in the
 * constructor. unbind releases the parent binding first, then clears both listeners and view
 * references.
 */
package com.quavinia.idpass.ui._4_reservation.driver.payment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class ReservationEctorPaymentActivity_ViewBinding<T extends ReservationEctorPaymentActivity> extends AbstractReservationPaymentActivity_ViewBinding<T> {
  private View validateView;

  private View maxCreditCardView;

  public ReservationEctorPaymentActivity_ViewBinding(final T target, View source) {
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
    view = Utils.findRequiredView(source, R.id.max_credit_card, "method 'onRedirectDeleteCardClick'");
    maxCreditCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRedirectDeleteCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    validateView.setOnClickListener(null);
    validateView = null;
    maxCreditCardView.setOnClickListener(null);
    maxCreditCardView = null;
  }
}
