/*
 * A Dagger members injector that sets the fragment's notification repository and permission
 * requester from two providers when the application component injects a ModalParametersFragment.
 */
package com.quavinia.idpass.ui._3_home._4_parameters;

import com.quavinia.idpass.interactor.PermissionRequester;
import com.quavinia.idpass.notification.NotificationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModalParametersFragmentMembersInjector implements MembersInjector<ModalParametersFragment> {
  private final Provider<NotificationRepository> parametersServiceProvider;
  private final Provider<PermissionRequester> settingsServiceProvider;

  /**
   * The asserts only run when Java assertions are enabled. Otherwise a null provider passes here
   * and fails only on its first get() in injectFragment.
   */
  public ModalParametersFragmentMembersInjector(Provider<NotificationRepository> parametersServiceProvider, Provider<PermissionRequester> settingsServiceProvider) {  
    assert parametersServiceProvider != null;
    this.parametersServiceProvider = parametersServiceProvider;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  public static MembersInjector<ModalParametersFragment> create(Provider<NotificationRepository> parametersServiceProvider, Provider<PermissionRequester> settingsServiceProvider) {  
      return new ModalParametersFragmentMembersInjector(parametersServiceProvider, settingsServiceProvider);
  }

  @Override
  public void injectMembers(ModalParametersFragment instance) {  
    injectFragment(instance);
  }

  /**
   * Throws NullPointerException for a null fragment. It then fills both fields from fresh provider
   * calls, in this order. If the first get() throws, neither field is set.
   */
  public void injectFragment(ModalParametersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.parametersService = parametersServiceProvider.get();
    instance.settingsService = settingsServiceProvider.get();
  }

}
