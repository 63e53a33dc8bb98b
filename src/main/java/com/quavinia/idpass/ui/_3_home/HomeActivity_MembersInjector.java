package com.quavinia.idpass.ui._3_home;

import com.quavinia.idpass.manager.AccountManager;
import com.quavinia.idpass.manager.SessionManager;
import com.quavinia.idpass.manager.address.AddressManager;
import com.quavinia.idpass.manager.location.LocationManager;
import com.quavinia.idpass.manager.navigation.NavigationManager;
import com.quavinia.idpass.manager.orders.OrdersManager;
import com.quavinia.idpass.manager.preferences.PreferencesManager;
import com.quavinia.idpass.manager.vehicle.VehicleManager;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.api.WsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for HomeActivity's ten managers and APIs. The fields are assigned directly, so
 * none of them may be private.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<ProfileModelHandler> profileModelHandlerProvider;

  private final Provider<SessionManager> sessionProvider;

  private final Provider<VehicleManager> vehicleProvider;

  private final Provider<WsApi> wsApiProvider;

  private final Provider<NavigationManager> navigationProvider;

  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<LocationManager> locationProvider;

  private final Provider<AccountManager> accountProvider;

  private final Provider<AddressManager> addressProvider;

  private final Provider<OrdersManager> ordersProvider;

  public HomeActivity_MembersInjector(
      Provider<ProfileModelHandler> profileModelHandlerProvider,
      Provider<SessionManager> sessionProvider,
      Provider<VehicleManager> vehicleProvider,
      Provider<WsApi> wsApiProvider,
      Provider<NavigationManager> navigationProvider,
      Provider<PreferencesManager> preferencesProvider,
      Provider<LocationManager> locationProvider,
      Provider<AccountManager> accountProvider,
      Provider<AddressManager> addressProvider,
      Provider<OrdersManager> ordersProvider) {
    // These asserts run only when assertions are enabled. Without them, a null provider surfaces
    // as a NullPointerException at injection time.
    assert profileModelHandlerProvider != null;
    this.profileModelHandlerProvider = profileModelHandlerProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert wsApiProvider != null;
    this.wsApiProvider = wsApiProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert addressProvider != null;
    this.addressProvider = addressProvider;
    assert ordersProvider != null;
    this.ordersProvider = ordersProvider;
  }

  /**
   * Arguments must keep the constructor's order. Every provider type differs, so a swapped pair
   * fails to compile.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<ProfileModelHandler> profileModelHandlerProvider,
      Provider<SessionManager> sessionProvider,
      Provider<VehicleManager> vehicleProvider,
      Provider<WsApi> wsApiProvider,
      Provider<NavigationManager> navigationProvider,
      Provider<PreferencesManager> preferencesProvider,
      Provider<LocationManager> locationProvider,
      Provider<AccountManager> accountProvider,
      Provider<AddressManager> addressProvider,
      Provider<OrdersManager> ordersProvider) {
    return new HomeActivity_MembersInjector(profileModelHandlerProvider, sessionProvider, vehicleProvider, wsApiProvider, navigationProvider, preferencesProvider, locationProvider, accountProvider, addressProvider, ordersProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Dagger's entry point delegates here, so injectActivity can also be called directly with the
    // same effect.
    injectActivity(instance);
  }

  public void injectActivity(HomeActivity instance) {
    // A null activity fails fast here, before any field has been assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on every provider in field order. Whether instances are shared
    // across activities depends on each binding's scope.
    instance.profileModelHandler = profileModelHandlerProvider.get();
    instance.sessionManager = sessionProvider.get();
    instance.vehicleManager = vehicleProvider.get();
    instance.wsApi = wsApiProvider.get();
    instance.navigationManager = navigationProvider.get();
    instance.preferencesManager = preferencesProvider.get();
    instance.locationManager = locationProvider.get();
    instance.accountManager = accountProvider.get();
    instance.addressManager = addressProvider.get();
    instance.ordersManager = ordersProvider.get();
  }
}
