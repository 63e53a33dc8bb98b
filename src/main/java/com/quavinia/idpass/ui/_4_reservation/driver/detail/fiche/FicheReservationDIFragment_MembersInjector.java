/*
 * Dagger member injector for FicheReservationDIFragment. create builds it from two providers, and
 * injectMembers delegates to injectFragment. injectFragment writes etaProvider and mapConfig on
 * the fragment from those providers each time it runs.
 */
package com.quavinia.idpass.ui._4_reservation.driver.detail.fiche;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quavinia.idpass.distance.OrderDistanceRepository;
import com.quavinia.idpass.mapsearch.MapsDirectionsService;

public final class FicheReservationDIFragment_MembersInjector implements MembersInjector<FicheReservationDIFragment> {

    private final Provider<OrderDistanceRepository> managerProvider;
    private final Provider<MapsDirectionsService> repositoryProvider;


    public FicheReservationDIFragment_MembersInjector(Provider<OrderDistanceRepository> managerProvider
            , Provider<MapsDirectionsService> repositoryProvider)
    {
        // Assertions take effect only when they are enabled. Without them, a null provider
        // surfaces later as a NullPointerException inside injectFragment.
        assert managerProvider != null;
        this.managerProvider = managerProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<FicheReservationDIFragment> create(Provider<OrderDistanceRepository> managerProvider,
                                                         Provider<MapsDirectionsService> repositoryProvider)
    {
        return new FicheReservationDIFragment_MembersInjector(managerProvider, repositoryProvider);
    }


    @Override
    public void injectMembers(FicheReservationDIFragment instance)
    {
        injectFragment(instance);
    }


    public void injectFragment(FicheReservationDIFragment instance) {
        // The null check runs before any provider is asked for a value, so a null target leaves
        // both providers untouched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field etaProvider receives the OrderDistanceRepository from managerProvider. The
        // names differ, but the types match.
        instance.etaProvider = this.managerProvider.get();
        instance.mapConfig = this.repositoryProvider.get();
    }

}
