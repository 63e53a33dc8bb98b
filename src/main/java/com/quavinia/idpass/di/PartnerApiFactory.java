/*
 * Hands out a PartnerApi created by ApiFactory.createTicketApi from a NoNetworkErrorHandler and a
 * ProfileModelHandler, both fetched from providers at the moment get is called. Nothing is cached,
 * so each get call returns whatever createTicketApi produces for the providers' current values.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.ws.api.PartnerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PartnerApiFactory implements Factory<PartnerApi>
{
  private final ApiFactory apiServices;

  private final Provider<NoNetworkErrorHandler> clientProvider;

  private final Provider<ProfileModelHandler> profileModelHandlerProvider;

  public PartnerApiFactory(ApiFactory apiServices, Provider<NoNetworkErrorHandler> clientProvider, Provider<ProfileModelHandler> profileModelHandlerProvider)
  {
    assert (apiServices != null);
    this.apiServices = apiServices;
    assert (clientProvider != null);
    this.clientProvider = clientProvider;
    assert (profileModelHandlerProvider != null);
    this.profileModelHandlerProvider = profileModelHandlerProvider;
  }

  @Override
  public PartnerApi get()
  {
    // Preconditions.checkNotNull returns the value unchanged when it is non-null and otherwise
    // throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
      apiServices.createTicketApi(clientProvider.get(), profileModelHandlerProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartnerApi> create(ApiFactory apiServices, Provider<NoNetworkErrorHandler> clientProvider, Provider<ProfileModelHandler> profileModelHandlerProvider)
  {
    return new PartnerApiFactory(apiServices, clientProvider, profileModelHandlerProvider);
  }
}
