/*
 * ButterKnife Unbinder for HomeActivity. The constructor looks up views in the source hierarchy
 * and assigns twenty-eight view fields on the activity. It wires eleven views to handler methods
 * through debounced click listeners. Five of those clickable views (my account, favorite address,
 * historic orders, logout and recenter) have a handler but no activity field, so only this binding
 * keeps a reference to them. unbind undoes all of it: it nulls the twenty-eight fields, detaches
 * the eleven listeners and clears target, so a second call throws.
 */
package com.quavinia.idpass.ui._3_home;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.maps.CardViewLocationInfos;
import com.quavinia.idpass.ui.components.maps.CardViewSnippet;
import com.quavinia.idpass.ui.components.nestedScrollView.NestedScrollViewStep;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as bindings already cleared.
   */
  protected T target;

  /**
   * Views that received a listener are saved here, including those with no activity field, so
   * unbind can detach exactly those listeners.
   */
  private View toolbarView;
  private View cardPositionView;
  private View cardLocationView;
  private View firstConnectionStepOneView;
  private View firstConnectionStepTwoView;
  private View timelineActionView;
  private View myAccountView;
  private View favoriteAddressView;
  private View historicOrdersView;
  private View logoutView;
  private View recenterView;

  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when its id is
    // missing from the layout. castView and findRequiredViewAsType also throw when the view has a
    // different class, so the layout must hold every id below with a matching view type.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onClickToolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickToolbar gets the clicked view p0, while handlers such as
        // onFirstConnectionFirstStepClick get no argument.
        target.onClickToolbar(p0);
      }
    });
    // Lookups with no handler just assign the field; the binding keeps no reference of its own to
    // these views.
    target.toolbarFirstConnection = Utils.findRequiredViewAsType(source, R.id.toolbar_first_connection, "field 'toolbarFirstConnection'", Toolbar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.container_scroll, "field 'nestedScrollView'", NestedScrollViewStep.class);
    view = Utils.findRequiredView(source, R.id.card_position, "field 'cardView' and method 'onCardPositionClick'");
    target.cardView = Utils.castView(view, R.id.card_position, "field 'cardView'", LinearLayout.class);
    cardPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // card_position and, below, card_view_location both call onCardPositionClick with the
        // clicked view, so the handler can only tell the two apart by its argument.
        target.onCardPositionClick(p0);
      }
    });
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarText'", TextView.class);
    target.cardViewSnippet = Utils.findRequiredViewAsType(source, R.id.card_view_snippet, "field 'cardViewSnippet'", CardViewSnippet.class);
    view = Utils.findRequiredView(source, R.id.card_view_location, "field 'cardViewLocation' and method 'onCardPositionClick'");
    target.cardViewLocation = Utils.castView(view, R.id.card_view_location, "field 'cardViewLocation'", CardViewLocationInfos.class);
    cardLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardPositionClick(p0);
      }
    });
    target.titleCard = Utils.findRequiredViewAsType(source, R.id.titleCard, "field 'titleCard'", TextView.class);
    target.descriptionCard = Utils.findRequiredViewAsType(source, R.id.descriptionCard, "field 'descriptionCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.first_connection_step_1, "field 'firstConnectionFirstStepContainer' and method 'onFirstConnectionFirstStepClick'");
    target.firstConnectionFirstStepContainer = Utils.castView(view, R.id.first_connection_step_1, "field 'firstConnectionFirstStepContainer'", RelativeLayout.class);
    firstConnectionStepOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstConnectionFirstStepClick();
      }
    });
    target.findServicesLayout = Utils.findRequiredViewAsType(source, R.id.first_connection_find_services, "field 'findServicesLayout'", LinearLayout.class);
    target.driverLayout = Utils.findRequiredViewAsType(source, R.id.first_connection_driver, "field 'driverLayout'", LinearLayout.class);
    target.ectorLayout = Utils.findRequiredViewAsType(source, R.id.first_connection_ector, "field 'ectorLayout'", LinearLayout.class);
    target.locationVehicleLayout = Utils.findRequiredViewAsType(source, R.id.first_connection_location_vehicle, "field 'locationVehicleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.first_connection_step_2, "field 'firstConnectionSecondStepContainer' and method 'onFirstConnectionSecondStepClick'");
    target.firstConnectionSecondStepContainer = Utils.castView(view, R.id.first_connection_step_2, "field 'firstConnectionSecondStepContainer'", RelativeLayout.class);
    firstConnectionStepTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstConnectionSecondStepClick();
      }
    });
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'viewContainer'", LinearLayout.class);
    target.findTripsText = Utils.findRequiredViewAsType(source, R.id.first_connection_find_trips, "field 'findTripsText'", TextView.class);
    target.timelineContainer = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timelineContainer'", LinearLayout.class);
    target.timelineHeader = Utils.findRequiredViewAsType(source, R.id.timeline_header, "field 'timelineHeader'", LinearLayout.class);
    target.pin = Utils.findRequiredViewAsType(source, R.id.pin_position, "field 'pin'", ImageView.class);
    target.containerTitleTimeLine = Utils.findRequiredViewAsType(source, R.id.container_title_timeline, "field 'containerTitleTimeLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_action_timeline, "field 'buttonActionTimeline' and method 'expandTimeline'");
    // buttonActionTimeline is assigned the found View with no cast, so the activity field's
    // declared type must accept a plain View.
    target.buttonActionTimeline = view;
    timelineActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandTimeline();
      }
    });
    target.timelineEmptyView = Utils.findRequiredViewAsType(source, R.id.timeline_empty_view, "field 'timelineEmptyView'", LinearLayout.class);
    target.titleCardAnimate = Utils.findRequiredViewAsType(source, R.id.titleCardAnimate, "field 'titleCardAnimate'", TextSwitcher.class);
    target.titleCardAdd = Utils.findRequiredViewAsType(source, R.id.titleCardAdd, "field 'titleCardAdd'", TextView.class);
    target.titleCardFindCar = Utils.findRequiredViewAsType(source, R.id.titleCardFindCar, "field 'titleCardFindCar'", TextView.class);
    // These lookups name only a method in their description, because the activity has no field for
    // them. The saved reference such as myAccountView is the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.my_account_container, "method 'onMyAccountClick'");
    myAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_address_container, "method 'onFavoriteAddressClick'");
    favoriteAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.historic_orders_container, "method 'onHistoricOrdersClick'");
    historicOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each DebouncingOnClickListener drops a click that comes before the previous debounced
        // click has been posted back, so a fast double tap on these entries runs the handler once.
        target.onHistoricOrdersClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_container, "method 'onLogoutClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_recenter, "method 'recenter'");
    recenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // recenter, like onClickToolbar and onCardPositionClick, receives the clicked view. The
        // other eight handlers take no argument.
        target.recenter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check with target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views of this layout.
    target.coordinatorLayout = null;
    target.mAppBarLayout = null;
    target.toolbar = null;
    target.toolbarFirstConnection = null;
    target.nestedScrollView = null;
    target.cardView = null;
    target.toolbarText = null;
    target.cardViewSnippet = null;
    target.cardViewLocation = null;
    target.titleCard = null;
    target.descriptionCard = null;
    target.firstConnectionFirstStepContainer = null;
    target.findServicesLayout = null;
    target.driverLayout = null;
    target.ectorLayout = null;
    target.locationVehicleLayout = null;
    target.firstConnectionSecondStepContainer = null;
    target.viewContainer = null;
    target.findTripsText = null;
    target.timelineContainer = null;
    target.timelineHeader = null;
    target.pin = null;
    target.containerTitleTimeLine = null;
    target.buttonActionTimeline = null;
    target.timelineEmptyView = null;
    target.titleCardAnimate = null;
    target.titleCardAdd = null;
    target.titleCardFindCar = null;

    // Listeners are removed through the saved views, since target's fields are already null and
    // five of these views never had a field. Each anonymous listener captures target, so removing
    // it also drops the view's reference to the activity.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    cardPositionView.setOnClickListener(null);
    cardPositionView = null;
    cardLocationView.setOnClickListener(null);
    cardLocationView = null;
    firstConnectionStepOneView.setOnClickListener(null);
    firstConnectionStepOneView = null;
    firstConnectionStepTwoView.setOnClickListener(null);
    firstConnectionStepTwoView = null;
    timelineActionView.setOnClickListener(null);
    timelineActionView = null;
    myAccountView.setOnClickListener(null);
    myAccountView = null;
    favoriteAddressView.setOnClickListener(null);
    favoriteAddressView = null;
    historicOrdersView.setOnClickListener(null);
    historicOrdersView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    recenterView.setOnClickListener(null);
    recenterView = null;

    // Cleared last, so the check at the start of unbind fails on any later call.
    this.target = null;
  }
}
