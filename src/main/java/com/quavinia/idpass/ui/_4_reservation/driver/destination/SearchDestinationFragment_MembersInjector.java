/*
 * Fills the single injected field of SearchDestinationFragment, its TravelOfferService, from one
 * Provider. create and the constructor only store the provider; injectMembers rejects a null
 * fragment and then reads the provider on each call.
 */
package com.quavinia.idpass.ui._4_reservation.driver.destination;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quavinia.idpass.f.repository.TravelOfferService;

public final class SearchDestinationFragment_MembersInjector implements MembersInjector<SearchDestinationFragment> {
    private final Provider<TravelOfferService> searchProvider;

    public SearchDestinationFragment_MembersInjector(Provider<TravelOfferService> searchProvider) {
        // This is a Java assert, checked only when assertions are enabled.
        assert searchProvider != null;
        this.searchProvider = searchProvider;
    }

    public static MembersInjector<SearchDestinationFragment> create(Provider<TravelOfferService> searchProvider) {
        return new SearchDestinationFragment_MembersInjector(searchProvider);
    }

    @Override
    public void injectMembers(SearchDestinationFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.searchService = searchProvider.get();
    }
}
