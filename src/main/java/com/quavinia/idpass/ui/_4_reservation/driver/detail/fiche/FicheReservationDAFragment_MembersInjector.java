/*
 * Fills the two injectable fields of a FicheReservationDAFragment from Dagger providers. A caller
 * gets the injector from create and then calls injectMembers, which only forwards to
 * injectFragment.
 */
package com.quavinia.idpass.ui._4_reservation.driver.detail.fiche;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.mapsearch.MapsDirectionsService;

/**
 * Sets the fragment's eligibilityLookup and mapConfig fields from the two providers each time injection
 * runs.
 */
public final class FicheReservationDAFragment_MembersInjector implements MembersInjector<FicheReservationDAFragment> {

    private final Provider<EligibilityLookup> serviceProvider;
    private final Provider<MapsDirectionsService> repositoryProvider;


    public FicheReservationDAFragment_MembersInjector(Provider<EligibilityLookup> serviceProvider
            , Provider<MapsDirectionsService> repositoryProvider)
    {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored here and fails later, at its first get call during injection.
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<FicheReservationDAFragment> create(Provider<EligibilityLookup> serviceProvider,
                                                         Provider<MapsDirectionsService> repositoryProvider)
    {
        return new FicheReservationDAFragment_MembersInjector(serviceProvider, repositoryProvider);
    }


    @Override
    public void injectMembers(FicheReservationDAFragment instance)
    {
        injectFragment(instance);
    }


    public void injectFragment(FicheReservationDAFragment instance) {
        // A null fragment is rejected before either provider is queried, so no field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider's get is called once per injection, so injecting the same fragment again
        // overwrites both fields with whatever the providers return then.
        instance.eligibilityLookup = this.serviceProvider.get();
        instance.mapConfig = this.repositoryProvider.get();
    }

}
