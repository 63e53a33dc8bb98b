/*
 * Creates a TimelineApi through ApiFactory.createTimelineApi, passing the NoNetworkErrorHandler
 * and ProfileModelHandler that its providers return at call time. Construction only records the
 * module and the two providers, so building this factory calls nothing on them.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.errorhandling.NoNetworkErrorHandler;
import com.quavinia.idpass.ws.api.TimelineApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimelineApiFactory implements Factory<TimelineApi>
{
  private final ApiFactory apiServices;

  private final Provider<NoNetworkErrorHandler> clientProvider;

  private final Provider<ProfileModelHandler> profileModelHandlerProvider;

  public TimelineApiFactory(ApiFactory apiServices, Provider<NoNetworkErrorHandler> clientProvider, Provider<ProfileModelHandler> profileModelHandlerProvider)
  {
    assert (apiServices != null);
    this.apiServices = apiServices;
    assert (clientProvider != null);
    this.clientProvider = clientProvider;
    assert (profileModelHandlerProvider != null);
    this.profileModelHandlerProvider = profileModelHandlerProvider;
  }

  @Override
  public TimelineApi get()
  {
    // Java evaluates the arguments left to right, so clientProvider is read before
    // profileModelHandlerProvider, and both are read before createTimelineApi runs; a null result
    // is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
      apiServices.createTimelineApi(clientProvider.get(), profileModelHandlerProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimelineApi> create(ApiFactory apiServices, Provider<NoNetworkErrorHandler> clientProvider, Provider<ProfileModelHandler> profileModelHandlerProvider)
  {
    return new TimelineApiFactory(apiServices, clientProvider, profileModelHandlerProvider);
  }
}
