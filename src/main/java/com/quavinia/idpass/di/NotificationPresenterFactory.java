/*
 * Dagger-style factory that supplies a NotificationRepository by passing the PreferencesApi from
 * notificationApi to PresenterModule.provideNotificationPresenter.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.notification.NotificationRepository;
import com.quavinia.idpass.ws.api.PreferencesApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationPresenterFactory implements Factory<NotificationRepository> {
    private final PresenterModule module;
    private final Provider<PreferencesApi> notificationApi;

    /**
     * Both asserts are skipped at runtime unless assertions are enabled, so they only document
     * that neither argument may be null.
     */
    public NotificationPresenterFactory(PresenterModule module, Provider<PreferencesApi> notificationApi) {
        assert module != null;
        this.module = module;
        assert notificationApi != null;
        this.notificationApi = notificationApi;
    }

    @Override
    public NotificationRepository get() {
        // Each call builds through the module again; a null result throws a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideNotificationPresenter(notificationApi.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NotificationRepository> create(PresenterModule module, Provider<PreferencesApi> notificationApi) {
        return new NotificationPresenterFactory(module, notificationApi);
    }
}
