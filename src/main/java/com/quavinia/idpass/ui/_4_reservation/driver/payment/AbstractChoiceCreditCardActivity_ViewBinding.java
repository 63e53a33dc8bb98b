/*
 * Looks up the card list and back button in the given view when constructed and undoes both in
 * unbind; unbind works once and throws if called again.
 */
package com.quavinia.idpass.ui._4_reservation.driver.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

/**
 * Binds the card list and the back button.
 */
public class AbstractChoiceCreditCardActivity_ViewBinding<T extends AbstractChoiceCreditCardActivity> implements Unbinder {
  protected T target;

  private View viewBackBtn;

  public AbstractChoiceCreditCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is absent or the view has the
    // wrong type, naming the field or method in the message.
    target.creditCardList = Utils.findRequiredViewAsType(source, R.id.credit_card_list, "field 'creditCardList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onCustomBackClick'");
    viewBackBtn = view;
    // The debouncing listener ignores further clicks until the current one's frame is over, so a
    // double tap calls onCustomBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditCardList = null;

    // The listener is removed so the button no longer keeps the activity reachable.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
