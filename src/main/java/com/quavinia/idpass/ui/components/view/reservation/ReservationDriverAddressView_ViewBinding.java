/*
 * ButterKnife binding for ReservationDriverAddressView: the constructor looks up each required
 * child by id, assigns it to the target's fields and routes container clicks to onContainerClick.
 * unbind reverses this once, nulling the fields and removing the listener.
 */
package com.quavinia.idpass.ui.components.view.reservation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class ReservationDriverAddressView_ViewBinding<T extends ReservationDriverAddressView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target's container field has been
   * nulled.
   */
  private View containerView;

  public ReservationDriverAddressView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or has
    // the wrong type.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addressLabel = Utils.findRequiredViewAsType(source, R.id.address_label, "field 'addressLabel'", TextView.class);
    target.addressSubtitle = Utils.findRequiredViewAsType(source, R.id.address_subtitle, "field 'addressSubtitle'", TextView.class);
    target.addressSubSubtitle = Utils.findRequiredViewAsType(source, R.id.address_subsubtitle, "field 'addressSubSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onContainerClick'");
    target.container = Utils.castView(view, R.id.container, "field 'container'", LinearLayout.class);
    containerView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a fast double tap opens the destination screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is a virtual call, so a subclass that overrides onContainerClick receives the
        // click.
        target.onContainerClick(v);
      }
    });
    target.errorField = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorField'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.addressLabel = null;
    target.addressSubtitle = null;
    target.addressSubSubtitle = null;
    target.container = null;
    target.errorField = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
