/*
 * Fills AdminActivity's contentModelHandler field from a Provider each time injectMembers runs.
 * The field is package-private, which lets this class, in the same package, assign it directly.
 */
package com.quavinia.idpass.ui._0_admin;

import com.quavinia.idpass.model.getcontent.GetContentModelHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AdminActivity_MembersInjector implements MembersInjector<AdminActivity> {
  private final Provider<GetContentModelHandler> contentModelHandlerProvider;

  public AdminActivity_MembersInjector(Provider<GetContentModelHandler> contentModelHandlerProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider fails later in
    // injectMembers.
    assert contentModelHandlerProvider != null;
    this.contentModelHandlerProvider = contentModelHandlerProvider;
  }

  public static MembersInjector<AdminActivity> create(Provider<GetContentModelHandler> contentModelHandlerProvider) {
    return new AdminActivity_MembersInjector(contentModelHandlerProvider);
  }

  @Override
  public void injectMembers(AdminActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on every injection, so whether the instance is shared depends on the provider's
    // scope.
    instance.contentModelHandler = contentModelHandlerProvider.get();
  }
}
