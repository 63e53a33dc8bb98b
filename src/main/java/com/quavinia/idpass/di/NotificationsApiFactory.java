/*
 * Produces a NotificationsApi by taking a NoNetworkErrorHandler and a ProfileModelHandler from its
 * providers and handing both to ApiFactory.createProfileApi. The providers are queried inside each
 * get call rather than at construction, so the factory can be built before those dependencies are
 * resolved.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.ws.api.NotificationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationsApiFactory implements Factory<NotificationsApi>
{
  private final ApiFactory apiServices;

  private final Provider<NoNetworkErrorHandler> clientProvider;

  private final Provider<ProfileModelHandler> profileModelHandlerProvider;

  public NotificationsApiFactory(ApiFactory apiServices, Provider<NoNetworkErrorHandler> clientProvider, Provider<ProfileModelHandler> profileModelHandlerProvider)
  {
    assert (apiServices != null);
    this.apiServices = apiServices;
    assert (clientProvider != null);
    this.clientProvider = clientProvider;
    assert (profileModelHandlerProvider != null);
    this.profileModelHandlerProvider = profileModelHandlerProvider;
  }

  @Override
  public NotificationsApi get()
  {
    // A null result from createProfileApi is turned into a NullPointerException carrying this
    // message instead of being returned.
    return Preconditions.checkNotNull(
      apiServices.createProfileApi(clientProvider.get(), profileModelHandlerProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the constructor and returns the new instance through the Factory interface.
   */
  public static Factory<NotificationsApi> create(ApiFactory apiServices, Provider<NoNetworkErrorHandler> clientProvider, Provider<ProfileModelHandler> profileModelHandlerProvider)
  {
    return new NotificationsApiFactory(apiServices, clientProvider, profileModelHandlerProvider);
  }
}
