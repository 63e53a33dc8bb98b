/*
 * Wires two views of a ChoiceCreditCardEctorActivity layout, the add-card button and the bottom
 * view, so that a tap on either calls the target's addCreditCardClick. The parent binding is built
 * first and handles the inherited fields. unbind calls the parent's unbind, then detaches both
 * listeners and drops the held views.
 */
package com.quavinia.idpass.ui._4_reservation.driver.payment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class ChoiceCreditCardEctorActivity_ViewBinding<T extends ChoiceCreditCardEctorActivity> extends AbstractChoiceCreditCardActivity_ViewBinding<T> {
  private View viewButtonAddCreditCard;

  private View viewBottom;

  /**
   * The super call binds the inherited fields before these lookups; findRequiredView throws if
   * either id is absent from the layout.
   */
  public ChoiceCreditCardEctorActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.button_add_credit_card, "method 'addCreditCardClick'");
    viewButtonAddCreditCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCreditCardClick(p0);
      }
    });
    // The bottom view is bound only as a click source, and it leads to the same handler as the
    // button, so both count as the add-card action.
    view = Utils.findRequiredView(source, R.id.bottom, "method 'addCreditCardClick'");
    viewBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCreditCardClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();
    viewButtonAddCreditCard.setOnClickListener(null);
    viewButtonAddCreditCard = null;
    viewBottom.setOnClickListener(null);
    viewBottom = null;
  }
}
