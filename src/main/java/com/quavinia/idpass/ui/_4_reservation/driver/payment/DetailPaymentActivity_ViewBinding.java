/*
 * Connects the DetailPaymentActivity layout to its fields and click handlers. Each required view
 * is looked up in the source view, cast to the field's type and assigned onto the target, and six
 * views get debouncing listeners that forward taps to the matching activity method. Views that are
 * both a field and a click source are fetched once as a View, then cast. unbind works only once:
 * it clears target first, then nulls the sixteen bound fields and detaches the six listeners, and
 * a second call throws.
 */
package com.quavinia.idpass.ui._4_reservation.driver.payment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.navigation.NavBar;
import com.quavinia.idpass.ui.components.view.detail.LabelTextView;
import com.quavinia.idpass.ui.components.view.detail.MyCreditCardView;
import com.quavinia.idpass.ui.components.view.detail.MyNumberPhoneView;
import com.quavinia.idpass.ui.components.view.detail.PriceReservationView;
import com.quavinia.idpass.ui.components.view.detail.PromoCodeLabelView;

public class DetailPaymentActivity_ViewBinding<T extends DetailPaymentActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the already-cleared marker.
   */
  protected T target;

  /**
   * These six views are held only so that unbind can remove their listeners.
   */
  private View viewButtonPayment;

  private View viewMyCreditCard;

  private View viewPromoCodeSticky;

  private View viewMyNumberPhone;

  private View viewBackBtn;

  private View viewPromoCode;

  public DetailPaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time rather than on first use.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbartitle, "field 'navBar'", NavBar.class);
    target.whenView = Utils.findRequiredViewAsType(source, R.id.detail_reservation_when, "field 'whenView'", LabelTextView.class);
    target.fromView = Utils.findRequiredViewAsType(source, R.id.detail_reservation_from, "field 'fromView'", LabelTextView.class);
    target.toView = Utils.findRequiredViewAsType(source, R.id.detail_reservation_to, "field 'toView'", LabelTextView.class);
    // my_number_phone is both the numberPhoneView field and the onClicTelContainer tap target.
    view = Utils.findRequiredView(source, R.id.my_number_phone, "field 'numberPhoneView' and method 'onClicTelContainer'");
    target.numberPhoneView = Utils.castView(view, R.id.my_number_phone, "field 'numberPhoneView'", MyNumberPhoneView.class);
    viewMyNumberPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicTelContainer(p0);
      }
    });
    // Taps on the card view go to onCreditCardClick, which decides whether the card chooser opens.
    view = Utils.findRequiredView(source, R.id.my_credit_card, "field 'creditCardView' and method 'onCreditCardClick'");
    target.creditCardView = Utils.castView(view, R.id.my_credit_card, "field 'creditCardView'", MyCreditCardView.class);
    viewMyCreditCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreditCardClick(p0);
      }
    });
    target.priceReservationView = Utils.findRequiredViewAsType(source, R.id.price_reservation, "field 'priceReservationView'", PriceReservationView.class);
    // The inline label and the sticky label call different handlers: onPromoCodeClick only tracks
    // the screen, while onPromoCodeLabelClick also opens the dialog.
    view = Utils.findRequiredView(source, R.id.promo_code, "field 'promoCodeLabelView' and method 'onPromoCodeClick'");
    target.promoCodeLabelView = Utils.castView(view, R.id.promo_code, "field 'promoCodeLabelView'", PromoCodeLabelView.class);
    viewPromoCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoCodeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.promo_code_sticky, "field 'promoCodeSticky' and method 'onPromoCodeLabelClick'");
    target.promoCodeSticky = Utils.castView(view, R.id.promo_code_sticky, "field 'promoCodeSticky'", TextView.class);
    viewPromoCodeSticky = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoCodeLabelClick(p0);
      }
    });
    target.priceReservationSticky = Utils.findRequiredViewAsType(source, R.id.price_reservation_sticky, "field 'priceReservationSticky'", TextView.class);
    target.containerBottom = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'containerBottom'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.containerPromoCode = Utils.findRequiredViewAsType(source, R.id.container_promo_code, "field 'containerPromoCode'", RelativeLayout.class);
    target.pictoCodePromo = Utils.findRequiredViewAsType(source, R.id.picto_promo_code, "field 'pictoCodePromo'", ImageView.class);
    target.pictoCodePromoSticky = Utils.findRequiredViewAsType(source, R.id.picto_promo_code_sticky, "field 'pictoCodePromoSticky'", ImageView.class);
    target.textViewCancelTimePayment = Utils.findRequiredViewAsType(source, R.id.can_cancel_reservation_payment, "field 'textViewCancelTimePayment'", TextView.class);
    // back_btn and button_payment are click-only: no field receives them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onCustomBackClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_payment, "method 'OnButtonPaymentClick'");
    viewButtonPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtonPaymentClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after a first unbind, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.whenView = null;
    target.fromView = null;
    target.toView = null;
    target.numberPhoneView = null;
    target.creditCardView = null;
    target.priceReservationView = null;
    target.promoCodeLabelView = null;
    target.promoCodeSticky = null;
    target.priceReservationSticky = null;
    target.containerBottom = null;
    target.scrollView = null;
    target.containerPromoCode = null;
    target.pictoCodePromo = null;
    target.pictoCodePromoSticky = null;
    target.textViewCancelTimePayment = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable.
    viewMyNumberPhone.setOnClickListener(null);
    viewMyNumberPhone = null;
    viewMyCreditCard.setOnClickListener(null);
    viewMyCreditCard = null;
    viewPromoCode.setOnClickListener(null);
    viewPromoCode = null;
    viewPromoCodeSticky.setOnClickListener(null);
    viewPromoCodeSticky = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewButtonPayment.setOnClickListener(null);
    viewButtonPayment = null;
  }
}
