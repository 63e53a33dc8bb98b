/*
 * Fills the two injected fields of a ParameterItemView, calling each provider's get once per
 * injectMembers call. It writes the fields directly, which works because protected fields are
 * visible within the same package.
 */
package com.quavinia.idpass.ui.components.parameter;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.quavinia.idpass.interactor.PermissionRequester;
import com.quavinia.idpass.notification.NotificationRepository;

public final class ParameterItemViewInjector implements MembersInjector<ParameterItemView> {
  private final Provider<NotificationRepository> parameterServiceProvider;

  private final Provider<PermissionRequester> permissionServiceProvider;

  public ParameterItemViewInjector(Provider<NotificationRepository> parameterServiceProvider, Provider<PermissionRequester> permissionServiceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException in injectMembers.
    assert parameterServiceProvider != null;
    this.parameterServiceProvider = parameterServiceProvider;
    assert permissionServiceProvider != null;
    this.permissionServiceProvider = permissionServiceProvider;
  }

  @Override
  public void injectMembers(ParameterItemView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.parameterService = parameterServiceProvider.get();
    instance.permissionService = permissionServiceProvider.get();
  }

  /**
   * Static factory, equivalent to calling the constructor.
   */
  public static MembersInjector<ParameterItemView>   create(Provider<NotificationRepository> parameterServiceProvider, Provider<PermissionRequester> permissionServiceProvider) {
      return new ParameterItemViewInjector(parameterServiceProvider, permissionServiceProvider);
  }

}
