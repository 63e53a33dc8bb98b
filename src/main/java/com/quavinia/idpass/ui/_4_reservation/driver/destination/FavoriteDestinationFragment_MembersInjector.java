/*
 * Supplies a FavoriteDestinationFragment with its five service dependencies. The create method and
 * the constructor only store one Provider per dependency. injectMembers rejects a null fragment,
 * then pulls one value from each provider and writes it into a fragment field. The fragment's
 * injected fields stay unset until this runs.
 */
package com.quavinia.idpass.ui._4_reservation.driver.destination;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quavinia.idpass.mapsearch.MapMarkerManager;
import com.quavinia.idpass.orders.FinishedOrdersService;
import com.quavinia.idpass.profile.ProfileRepository;
import com.quavinia.idpass.f.repository.TravelOfferService;
import com.quavinia.idpass.ws.api.StationsApi;

public final class FavoriteDestinationFragment_MembersInjector implements MembersInjector<FavoriteDestinationFragment> {
    /**
     * How the providers pair with the fragment fields is set only by the assignments in
     * injectMembers, not by these field names.
     */
    private final Provider<MapMarkerManager> cacheProvider;
    private final Provider<StationsApi> webServiceProvider;
    private final Provider<ProfileRepository> favouriteProvider;
    private final Provider<TravelOfferService> searchProvider;
    private final Provider<FinishedOrdersService> geoProvider;

    public FavoriteDestinationFragment_MembersInjector(Provider<MapMarkerManager> cacheProvider, Provider<StationsApi> webServiceProvider,
                                                       Provider<ProfileRepository> favouriteProvider, Provider<TravelOfferService> searchProvider, Provider<FinishedOrdersService> geoProvider) {
        // These null checks are Java asserts, so they run only when assertions are enabled.
        // Otherwise a null provider shows up later as a NullPointerException inside injectMembers.
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert webServiceProvider != null;
        this.webServiceProvider = webServiceProvider;
        assert favouriteProvider != null;
        this.favouriteProvider = favouriteProvider;
        assert searchProvider != null;
        this.searchProvider = searchProvider;
        assert geoProvider != null;
        this.geoProvider = geoProvider;
    }

    public static MembersInjector<FavoriteDestinationFragment> create(Provider<MapMarkerManager> cacheProvider, Provider<StationsApi> webServiceProvider,
                                                                      Provider<ProfileRepository> favouriteProvider, Provider<TravelOfferService> searchProvider, Provider<FinishedOrdersService> geoProvider) {
        return new FavoriteDestinationFragment_MembersInjector(cacheProvider, webServiceProvider, favouriteProvider, searchProvider, geoProvider);
    }

    @Override
    public void injectMembers(FavoriteDestinationFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get() runs on every injection. Injecting the same fragment twice therefore
        // overwrites all five fields with whatever the providers return at that time.
        instance.locationProvider = cacheProvider.get();
        instance.orderService = webServiceProvider.get();
        instance.favoriteService = favouriteProvider.get();
        instance.stationService = searchProvider.get();
        instance.orderHistoryService = geoProvider.get();
    }
}
