/*
 * Looks up the CryptoPaymentActivity's title, three digit fields, keyboard and back button in the
 * source view and assigns them to the target's fields. Back-button taps go to onCustomBackClick.
 * unbind reverses this exactly once: it clears every bound field and detaches the listener.
 */
package com.quavinia.idpass.ui._4_reservation.driver.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.keyboard.CryptoKeyboard;

public class CryptoPaymentActivity_ViewBinding<T extends CryptoPaymentActivity> implements Unbinder {
  protected T target;

  private View viewBackBtn;

  public CryptoPaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.firstNumber = Utils.findRequiredViewAsType(source, R.id.firstNumber, "field 'firstNumber'", TextView.class);
    target.secondNumber = Utils.findRequiredViewAsType(source, R.id.secondNumber, "field 'secondNumber'", TextView.class);
    target.thirdNumber = Utils.findRequiredViewAsType(source, R.id.thirdNumber, "field 'thirdNumber'", TextView.class);
    target.cryptoKeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'cryptoKeyboard'", CryptoKeyboard.class);
    // back_btn is both a field and a click source, so it is fetched once as a plain View, then
    // cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onCustomBackClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // The view is kept here only so that unbind can remove its listener.
    viewBackBtn = view;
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
    // Clearing target before anything else makes any repeated unbind fail at the guard above with
    // IllegalStateException.
    this.target = null;

    target.title = null;
    target.firstNumber = null;
    target.secondNumber = null;
    target.thirdNumber = null;
    target.cryptoKeyboard = null;
    target.backBtn = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
