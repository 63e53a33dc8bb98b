/*
 * Dagger-style factory for LogoutService. Each get resolves a DisconnectApi and the profile,
 * timeline and finished-orders model handlers from four providers and passes them, in that order,
 * to PresenterModule.provideTimelinePresenter. The provider field timelineApi carries the
 * DisconnectApi, matching that method's first parameter.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.logout.LogoutService;
import com.quavinia.idpass.model.orders.FinishedOrdersModelHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.model.travel.TimelineModelHandler;
import com.quavinia.idpass.ws.api.DisconnectApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimelinePresenterFactory implements Factory<LogoutService> {
    private final PresenterModule module;
    private final Provider<DisconnectApi> timelineApi;
    private final Provider<ProfileModelHandler> profileHandler;
    private final Provider<TimelineModelHandler> timelineHandler;
    private final Provider<FinishedOrdersModelHandler> finishedOrdersHandler;

    /**
     * Each assert checks one argument, and only when assertions are enabled; without them a null
     * provider is accepted here and fails with a NullPointerException on the first get.
     */
    public TimelinePresenterFactory(
            PresenterModule module,
            Provider<DisconnectApi> timelineApi,
            Provider<ProfileModelHandler> profileHandler,
            Provider<TimelineModelHandler> timelineHandler,
            Provider<FinishedOrdersModelHandler> finishedOrdersHandler) {
        assert module != null;
        this.module = module;
        assert timelineApi != null;
        this.timelineApi = timelineApi;
        assert profileHandler != null;
        this.profileHandler = profileHandler;
        assert timelineHandler != null;
        this.timelineHandler = timelineHandler;
        assert finishedOrdersHandler != null;
        this.finishedOrdersHandler = finishedOrdersHandler;
    }

    @Override
    public LogoutService get() {
        // The four providers are called left to right before the module runs; a null LogoutService
        // from the module raises a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideTimelinePresenter(timelineApi.get(), profileHandler.get(), timelineHandler.get(), finishedOrdersHandler.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LogoutService> create(PresenterModule module,
            Provider<DisconnectApi> timelineApi,
            Provider<ProfileModelHandler> profileHandler,
            Provider<TimelineModelHandler> timelineHandler,
            Provider<FinishedOrdersModelHandler> finishedOrdersHandler) {
        return new TimelinePresenterFactory(module, timelineApi, profileHandler, timelineHandler, finishedOrdersHandler);
    }
}
