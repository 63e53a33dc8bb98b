/*
 * Finds the nine form views and wires the CGU and back clicks when constructed, and reverses it
 * all in unbind. The target field doubles as the bound flag: unbind nulls it first, so a second
 * unbind throws instead of running twice.
 */
package com.quavinia.idpass.ui._4_reservation.driver.payment;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

/**
 * Binds the new-card form shared by both payment screens, the CGU link and the back button.
 */
public class AbstractReservationPaymentActivity_ViewBinding<T extends AbstractReservationPaymentActivity> implements Unbinder {
  protected T target;

  private View viewCgu;

  private View viewBackBtn;

  public AbstractReservationPaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // stated type, naming the field in the message, so the layout must contain every one of these
    // ids.
    target.checkboxText = Utils.findRequiredViewAsType(source, R.id.checkbox_text, "field 'checkboxText'", CheckBox.class);
    // saveInfoContainer is taken as a plain View, so no type check applies.
    target.saveInfoContainer = Utils.findRequiredView(source, R.id.save_info_container, "field 'saveInfoContainer'");
    target.maxCreditCardText = Utils.findRequiredViewAsType(source, R.id.max_credit_card, "field 'maxCreditCardText'", TextView.class);
    target.creditCardEditText = Utils.findRequiredViewAsType(source, R.id.credit_card_edit_text, "field 'creditCardEditText'", EditText.class);
    target.cardDateEditText = Utils.findRequiredViewAsType(source, R.id.card_date_edit_text, "field 'cardDateEditText'", EditText.class);
    // cryptogrammeIcon is cast to EditText, so the view under that id must be one.
    target.cryptogrammeIcon = Utils.findRequiredViewAsType(source, R.id.cryptogramme_icon, "field 'cryptogrammeIcon'", EditText.class);
    target.creditCard = Utils.findRequiredViewAsType(source, R.id.credit_card, "field 'creditCard'", TextInputLayout.class);
    target.cardDate = Utils.findRequiredViewAsType(source, R.id.card_date, "field 'cardDate'", TextInputLayout.class);
    target.cryptogramme = Utils.findRequiredViewAsType(source, R.id.cryptogramme, "field 'cryptogramme'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.cgu, "method 'showCGU'");
    // The view is kept in a field so unbind can later detach its listener.
    viewCgu = view;
    // Debouncing drops further clicks until the current one's frame is over, so a double tap opens
    // the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCGU(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onCustomBackClick'");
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
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.checkboxText = null;
    target.saveInfoContainer = null;
    target.maxCreditCardText = null;
    target.creditCardEditText = null;
    target.cardDateEditText = null;
    target.cryptogrammeIcon = null;
    target.creditCard = null;
    target.cardDate = null;
    target.cryptogramme = null;

    viewCgu.setOnClickListener(null);
    viewCgu = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
