/*
 * Builds a TimelineService with PresenterModule.provideTimelineRepository from a TimelineApi and a
 * TimelineModelHandler, each read from its provider. The module and both providers are stored once
 * by the constructor. Every get() queries both providers again and calls the module again. A null
 * result is rejected, and create() is a static way to construct the factory.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.timeline.TimelineService;
import com.quavinia.idpass.model.travel.TimelineModelHandler;
import com.quavinia.idpass.ws.api.TimelineApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProvidesTimelineServiceFactory implements Factory<TimelineService> {
  private final PresenterModule module;

  private final Provider<TimelineApi> timelineApiProvider;

  private final Provider<TimelineModelHandler> timelineProvider;

  /**
   * The null checks are asserts, active only when the JVM enables assertions; otherwise nulls are
   * stored and fail when get() dereferences them.
   */
  public ProvidesTimelineServiceFactory(
      PresenterModule module,
      Provider<TimelineApi> timelineApiProvider,
      Provider<TimelineModelHandler> timelineProvider) {
    assert module != null;
    this.module = module;
    assert timelineApiProvider != null;
    this.timelineApiProvider = timelineApiProvider;
    assert timelineProvider != null;
    this.timelineProvider = timelineProvider;
  }

  @Override
  public TimelineService get() {
    // timelineApiProvider is read before timelineProvider, following left-to-right argument
    // evaluation. A null from provideTimelineRepository raises a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideTimelineRepository(timelineApiProvider.get(), timelineProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.timeline.TimelineService}. */
  public static Factory<TimelineService> create(
      PresenterModule module,
      Provider<TimelineApi> timelineApiProvider,
      Provider<TimelineModelHandler> timelineProvider) {
    return new ProvidesTimelineServiceFactory(module, timelineApiProvider, timelineProvider);
  }
}
