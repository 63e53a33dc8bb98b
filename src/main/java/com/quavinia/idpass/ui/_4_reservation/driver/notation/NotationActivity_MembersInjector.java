/*
 * Dagger member injector for NotationActivity. create wraps four providers, and injectMembers
 * delegates to injectActivity, which sets tripRepository, orderRepository, profileHandler and
 * urlStore on the activity. The activity reads these fields in its map, rating, store and bill
 * code, so injection has to run before those paths.
 */
package com.quavinia.idpass.ui._4_reservation.driver.notation;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quavinia.idpass.idcab.IdcabRepository;
import com.quavinia.idpass.mapsearch.MapsDirectionsService;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.model.urlstore.UrlStore;

public final class NotationActivity_MembersInjector implements MembersInjector<NotationActivity> {

    private final Provider<MapsDirectionsService> repositoryProvider;
    private final Provider<IdcabRepository> trackerProvider;
    private final Provider<ProfileModelHandler> profileHandlerProvider;
    private final Provider<UrlStore> urlStoreProvider;

    public NotationActivity_MembersInjector(Provider<MapsDirectionsService> repositoryProvider,
                                            Provider<IdcabRepository> trackerProvider, Provider<ProfileModelHandler> profileHandlerProvider, Provider<UrlStore> urlStoreProvider) {

        // These checks take effect only when assertions are enabled. Otherwise a null provider
        // fails later, at its get call inside injectActivity.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert profileHandlerProvider != null;
        this.profileHandlerProvider = profileHandlerProvider;
        assert urlStoreProvider != null;
        this.urlStoreProvider = urlStoreProvider;
    }

    public static MembersInjector<NotationActivity> create(Provider<MapsDirectionsService> repositoryProvider,
                                               Provider<IdcabRepository> trackerProvider, Provider<ProfileModelHandler> profileHandlerProvider, Provider<UrlStore> urlStoreProvider) {
        return new NotationActivity_MembersInjector(
                repositoryProvider, trackerProvider, profileHandlerProvider, urlStoreProvider);
    }

    @Override
    public void injectMembers(NotationActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(NotationActivity instance) {
        // A null activity is rejected before any provider is queried, so no field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Provider names do not match the field names: repositoryProvider feeds tripRepository and
        // trackerProvider feeds orderRepository. Each get runs once per injection.
        instance.tripRepository = this.repositoryProvider.get();
        instance.orderRepository = this.trackerProvider.get();
        instance.profileHandler = this.profileHandlerProvider.get();
        instance.urlStore = this.urlStoreProvider.get();
    }
}
