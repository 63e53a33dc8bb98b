/*
 * Builds an OrdersApi on each get call by passing the NoNetworkErrorHandler and
 * ProfileModelHandler that its providers currently return to ApiFactory.createOrderApi. The
 * constructor only stores its three arguments, so no provider is touched until get runs.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.ws.api.OrdersApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrdersApiFactory implements Factory<OrdersApi>
{
  private final ApiFactory apiServices;

  private final Provider<NoNetworkErrorHandler> clientProvider;

  private final Provider<ProfileModelHandler> profileModelHandlerProvider;

  public OrdersApiFactory(ApiFactory apiServices, Provider<NoNetworkErrorHandler> clientProvider, Provider<ProfileModelHandler> profileModelHandlerProvider)
  {
    // The asserts reject null only when assertions are enabled at runtime; without them a null
    // apiServices is accepted here and throws NullPointerException at the first get.
    assert (apiServices != null);
    this.apiServices = apiServices;
    assert (clientProvider != null);
    this.clientProvider = clientProvider;
    assert (profileModelHandlerProvider != null);
    this.profileModelHandlerProvider = profileModelHandlerProvider;
  }

  @Override
  public OrdersApi get()
  {
    return Preconditions.checkNotNull(
      apiServices.createOrderApi(clientProvider.get(), profileModelHandlerProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrdersApi> create(ApiFactory apiServices, Provider<NoNetworkErrorHandler> clientProvider, Provider<ProfileModelHandler> profileModelHandlerProvider)
  {
    return new OrdersApiFactory(apiServices, clientProvider, profileModelHandlerProvider);
  }
}
