/*
 * Connects an EctorRecapReservationFinishedFragment to its inflated view. It assigns the parking
 * price, option list and total views, and routes contact button clicks to onButtonClick. unbind
 * reverses all of this once.
 */
package com.quavinia.idpass.ui._4_reservation.ector.recap;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.view.detail.LabelTextView;
import com.quavinia.idpass.ui.components.view.ector.detail.OptionsListView;

public class EctorRecapReservationFinishedFragment_ViewBinding<T extends EctorRecapReservationFinishedFragment>
    implements Unbinder {
  protected T target;

  private View viewContact;

  public EctorRecapReservationFinishedFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.priceParkingView =
        Utils.findRequiredViewAsType(source, R.id.price_parking, "field 'priceParkingView'", LabelTextView.class);
    target.optionsListView =
        Utils.findRequiredViewAsType(source, R.id.list_option_ector, "field 'optionsListView'", OptionsListView.class);
    target.priceTotalView =
        Utils.findRequiredViewAsType(source, R.id.price_total, "field 'priceTotalView'", LabelTextView.class);
    // The contact button has no field on the fragment. viewContact is the only reference that lets
    // unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.button_ector_contact, "method 'onButtonClick'");
    viewContact = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onButtonClick();
          }
        });
  }

  /**
   * Clears the three view fields and the contact listener, which captures target. A second call
   * throws because target has already been nulled.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.priceParkingView = null;
    target.optionsListView = null;
    target.priceTotalView = null;

    viewContact.setOnClickListener(null);
    viewContact = null;

    this.target = null;
  }
}
