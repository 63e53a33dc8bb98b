/*
 * Connects an EctorRecapReservationActivity to its layout. It assigns the nav bar, vehicle image,
 * station name text and map container, and sends back button clicks to onBackClick through a
 * debouncing listener. unbind reverses all of this once.
 */
package com.quavinia.idpass.ui._4_reservation.ector.recap;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.navigation.NavBar;

public class EctorRecapReservationActivity_ViewBinding<T extends EctorRecapReservationActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  public EctorRecapReservationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbartitle, "field 'navBar'", NavBar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.vehicle_image, "field 'imageView'", ImageView.class);
    target.stationNameText = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'stationNameText'", TextView.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
  }

  /**
   * The four fields are nulled, and the back listener is removed because it captures target.
   * Nulling target at the end makes any later call throw "Bindings already cleared."
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navBar = null;
    target.imageView = null;
    target.stationNameText = null;
    target.mapLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
