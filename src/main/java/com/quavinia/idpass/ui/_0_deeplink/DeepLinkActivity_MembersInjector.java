/*
 * Fills DeepLinkActivity's notificationsApi field from a Provider whenever injectMembers runs. The
 * package-private field lets this class assign it directly, and injection must happen before
 * onCreate uses the field for tracking.
 */
package com.quavinia.idpass.ui._0_deeplink;

import com.quavinia.idpass.ws.api.NotificationsApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeepLinkActivity_MembersInjector
    implements MembersInjector<DeepLinkActivity> {
  private final Provider<NotificationsApi> notificationsApiProvider;

  public DeepLinkActivity_MembersInjector(Provider<NotificationsApi> notificationsApiProvider) {
    // The assert only runs when assertions are enabled.
    assert notificationsApiProvider != null;
    this.notificationsApiProvider = notificationsApiProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(Provider<NotificationsApi> notificationsApiProvider) {
    return new DeepLinkActivity_MembersInjector(notificationsApiProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get on each injection; sharing depends on the provider's scope.
    instance.notificationsApi = notificationsApiProvider.get();
  }
}
