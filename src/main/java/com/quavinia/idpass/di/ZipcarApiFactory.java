/*
 * Returns a ZipcarApi built by ApiFactory.createCodeApi from the NoNetworkErrorHandler and
 * ProfileModelHandler that its providers yield on each get call.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.ws.api.ZipcarApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ZipcarApiFactory implements Factory<ZipcarApi>
{
  private final ApiFactory apiServices;

  private final Provider<NoNetworkErrorHandler> clientProvider;

  private final Provider<ProfileModelHandler> profileModelHandlerProvider;

  public ZipcarApiFactory(ApiFactory apiServices, Provider<NoNetworkErrorHandler> clientProvider, Provider<ProfileModelHandler> profileModelHandlerProvider)
  {
    // The asserts run only when assertions are enabled; otherwise a null here goes unnoticed until
    // get uses the field.
    assert (apiServices != null);
    this.apiServices = apiServices;
    assert (clientProvider != null);
    this.clientProvider = clientProvider;
    assert (profileModelHandlerProvider != null);
    this.profileModelHandlerProvider = profileModelHandlerProvider;
  }

  @Override
  public ZipcarApi get()
  {
    // No result is cached, so two get calls make two createCodeApi calls; a null return becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
      apiServices.createCodeApi(clientProvider.get(), profileModelHandlerProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the constructor and returns the instance typed as Factory.
   */
  public static Factory<ZipcarApi> create(ApiFactory apiServices, Provider<NoNetworkErrorHandler> clientProvider, Provider<ProfileModelHandler> profileModelHandlerProvider)
  {
    return new ZipcarApiFactory(apiServices, clientProvider, profileModelHandlerProvider);
  }
}
