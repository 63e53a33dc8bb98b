/*
 * Supplies a StationsApi by calling ApiFactory.createOrdersApi with a NoNetworkErrorHandler and a
 * ProfileModelHandler drawn from the providers each time get runs. The three dependencies are
 * fixed at construction; only the provider lookups and the create call repeat on each get.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.ws.api.StationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StationsApiFactory implements Factory<StationsApi>
{
  private final ApiFactory apiServices;

  private final Provider<NoNetworkErrorHandler> clientProvider;

  private final Provider<ProfileModelHandler> profileModelHandlerProvider;

  public StationsApiFactory(ApiFactory apiServices, Provider<NoNetworkErrorHandler> clientProvider, Provider<ProfileModelHandler> profileModelHandlerProvider)
  {
    // These checks apply only when assertions are enabled; in a normal run a null argument is
    // stored and fails as soon as get dereferences it.
    assert (apiServices != null);
    this.apiServices = apiServices;
    assert (clientProvider != null);
    this.clientProvider = clientProvider;
    assert (profileModelHandlerProvider != null);
    this.profileModelHandlerProvider = profileModelHandlerProvider;
  }

  @Override
  public StationsApi get()
  {
    // If createOrdersApi returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(
      apiServices.createOrdersApi(clientProvider.get(), profileModelHandlerProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StationsApi> create(ApiFactory apiServices, Provider<NoNetworkErrorHandler> clientProvider, Provider<ProfileModelHandler> profileModelHandlerProvider)
  {
    return new StationsApiFactory(apiServices, clientProvider, profileModelHandlerProvider);
  }
}
