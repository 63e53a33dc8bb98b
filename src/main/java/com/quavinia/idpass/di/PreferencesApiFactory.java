/*
 * Produces a PreferencesApi through ApiFactory.createNotificationApi, feeding it a
 * NoNetworkErrorHandler and a ProfileModelHandler taken from providers. The dependencies arrive as
 * providers rather than as instances, so they are resolved lazily inside get and again on every
 * later call.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.ws.api.PreferencesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesApiFactory implements Factory<PreferencesApi>
{
  private final ApiFactory apiServices;

  private final Provider<NoNetworkErrorHandler> clientProvider;

  private final Provider<ProfileModelHandler> profileModelHandlerProvider;

  public PreferencesApiFactory(ApiFactory apiServices, Provider<NoNetworkErrorHandler> clientProvider, Provider<ProfileModelHandler> profileModelHandlerProvider)
  {
    assert (apiServices != null);
    this.apiServices = apiServices;
    assert (clientProvider != null);
    this.clientProvider = clientProvider;
    assert (profileModelHandlerProvider != null);
    this.profileModelHandlerProvider = profileModelHandlerProvider;
  }

  @Override
  public PreferencesApi get()
  {
    // A null from createNotificationApi is not passed on: checkNotNull turns it into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
      apiServices.createNotificationApi(clientProvider.get(), profileModelHandlerProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that forwards to the constructor and exposes the result as a Factory.
   */
  public static Factory<PreferencesApi> create(ApiFactory apiServices, Provider<NoNetworkErrorHandler> clientProvider, Provider<ProfileModelHandler> profileModelHandlerProvider)
  {
    return new PreferencesApiFactory(apiServices, clientProvider, profileModelHandlerProvider);
  }
}
