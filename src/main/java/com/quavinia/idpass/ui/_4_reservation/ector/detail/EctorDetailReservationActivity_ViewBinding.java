/*
 * Connects an EctorDetailReservationActivity to its layout. The constructor looks up each view by
 * id, casts it to the field's type and stores it on the activity. It attaches click listeners that
 * forward to the activity's handlers: credit card, both promo code labels, back and payment.
 * unbind later clears every field and listener. Binding must happen once per target, and unbind
 * may run only once afterwards, because it nulls the target that the check at its start relies on.
 */
package com.quavinia.idpass.ui._4_reservation.ector.detail;

import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.navigation.NavBar;
import com.quavinia.idpass.ui.components.view.detail.LabelTextView;
import com.quavinia.idpass.ui.components.view.detail.MyCreditCardView;
import com.quavinia.idpass.ui.components.view.ector.detail.InformationNumberStationView;
import com.quavinia.idpass.ui.components.view.ector.detail.OptionContainerView;
import com.quavinia.idpass.ui.components.view.ector.detail.OptionsListView;

public class EctorDetailReservationActivity_ViewBinding<T extends EctorDetailReservationActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields keeps a view that received a click listener, so that unbind can
   * detach it. Two of these views, back and payment, are referenced nowhere else.
   */
  private View viewCreditCard;

  private View viewPromoCode;

  private View viewPromoCodeSticky;

  private View viewBack;

  private View viewPayment;

  /**
   * Every lookup here is a required one: a missing id or a view of the wrong type stops binding
   * with an error that quotes the given field description. Because of this, the layout must
   * contain all of these ids.
   */
  public EctorDetailReservationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbartitle, "field 'navBar'", NavBar.class);
    target.titleDestinationStationText = Utils.findRequiredViewAsType(source, R.id.title_destination_station, "field 'titleDestinationStationText'", TextView.class);
    target.titleDestinationSpotText = Utils.findRequiredViewAsType(source, R.id.title_destination_spot, "field 'titleDestinationSpotText'", TextView.class);
    target.whenDepartText = Utils.findRequiredViewAsType(source, R.id.when_depart, "field 'whenDepartText'", TextView.class);
    target.whenDepartStationText = Utils.findRequiredViewAsType(source, R.id.when_depart_station, "field 'whenDepartStationText'", TextView.class);
    target.whenArrivalText = Utils.findRequiredViewAsType(source, R.id.when_arrival, "field 'whenArrivalText'", TextView.class);
    target.whenArrivalStationText = Utils.findRequiredViewAsType(source, R.id.when_arrival_station, "field 'whenArrivalStationText'", TextView.class);
    target.informationNumberStationView = Utils.findRequiredViewAsType(source, R.id.number_station, "field 'informationNumberStationView'", InformationNumberStationView.class);
    target.optionContainerView = Utils.findRequiredViewAsType(source, R.id.container_option, "field 'optionContainerView'", OptionContainerView.class);
    // The credit card view is looked up once and then used three ways: cast into myCreditCardView,
    // kept in viewCreditCard, and given a click listener.
    view = Utils.findRequiredView(source, R.id.my_credit_card, "field 'myCreditCardView' and method 'onCreditCardClick'");
    target.myCreditCardView = Utils.castView(view, R.id.my_credit_card, "field 'myCreditCardView'", MyCreditCardView.class);
    viewCreditCard = view;
    // The debouncing listener ignores repeat clicks that come before the first click's handling
    // has finished, so a fast double tap reaches onCreditCardClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreditCardClick(v);
      }
    });
    target.priceParkingText = Utils.findRequiredViewAsType(source, R.id.price_parking, "field 'priceParkingText'", LabelTextView.class);
    // The divider stays a plain View, so no cast is needed.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.optionsListView = Utils.findRequiredViewAsType(source, R.id.container_option_list, "field 'optionsListView'", OptionsListView.class);
    target.priceReservationView = Utils.findRequiredViewAsType(source, R.id.price_reservation, "field 'priceReservationView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.promo_code, "field 'promoCodeLabelText' and method 'onPromoCodeClick'");
    target.promoCodeLabelText = Utils.castView(view, R.id.promo_code, "field 'promoCodeLabelText'", TextView.class);
    viewPromoCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPromoCodeClick(v);
      }
    });
    // The sticky promo label calls the same onPromoCodeClick as the inline one. The View argument
    // passed along is the only thing that tells the handler which label was tapped.
    view = Utils.findRequiredView(source, R.id.promo_code_sticky, "field 'promoCodeStickyLabelText' and method 'onPromoCodeClick'");
    target.promoCodeStickyLabelText = Utils.castView(view, R.id.promo_code_sticky, "field 'promoCodeStickyLabelText'", TextView.class);
    viewPromoCodeSticky = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPromoCodeClick(v);
      }
    });
    target.withoutOptionText = Utils.findRequiredViewAsType(source, R.id.text_withtout_option, "field 'withoutOptionText'", TextView.class);
    target.pictoCodePromo = Utils.findRequiredViewAsType(source, R.id.picto_promo_code, "field 'pictoCodePromo'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.containerPromoCode = Utils.findRequiredViewAsType(source, R.id.container_promo_code, "field 'containerPromoCode'", LinearLayout.class);
    target.containerBottom = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'containerBottom'", LinearLayout.class);
    target.priceReservationStickyView = Utils.findRequiredViewAsType(source, R.id.price_reservation_sticky, "field 'priceReservationStickyView'", TextView.class);
    target.pictoCodePromoSticky = Utils.findRequiredViewAsType(source, R.id.picto_promo_code_sticky, "field 'pictoCodePromoSticky'", ImageView.class);
    target.modelCar = Utils.findRequiredViewAsType(source, R.id.model_car, "field 'modelCar'", TextInputEditText.class);
    // The back and payment buttons have no field on the activity, only a click handler.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_payment, "method 'onPaymentClick'");
    viewPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaymentClick(v);
      }
    });
  }

  /**
   * Unbinding nulls every view field so that the activity stops referring to the view tree. It
   * also removes the listeners, because each anonymous listener captures target. A second call
   * throws, because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navBar = null;
    target.titleDestinationStationText = null;
    target.titleDestinationSpotText = null;
    target.whenDepartText = null;
    target.whenDepartStationText = null;
    target.whenArrivalText = null;
    target.whenArrivalStationText = null;
    target.informationNumberStationView = null;
    target.optionContainerView = null;
    target.myCreditCardView = null;
    target.priceParkingText = null;
    target.divider = null;
    target.optionsListView = null;
    target.priceReservationView = null;
    target.promoCodeLabelText = null;
    target.promoCodeStickyLabelText = null;
    target.withoutOptionText = null;
    target.pictoCodePromo = null;
    target.scrollView = null;
    target.containerPromoCode = null;
    target.containerBottom = null;
    target.priceReservationStickyView = null;
    target.pictoCodePromoSticky = null;
    target.modelCar = null;

    viewCreditCard.setOnClickListener(null);
    viewCreditCard = null;
    viewPromoCode.setOnClickListener(null);
    viewPromoCode = null;
    viewPromoCodeSticky.setOnClickListener(null);
    viewPromoCodeSticky = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPayment.setOnClickListener(null);
    viewPayment = null;

    // Setting this to null is what makes a later unbind call fail the check at the top of this
    // method.
    this.target = null;
  }
}
