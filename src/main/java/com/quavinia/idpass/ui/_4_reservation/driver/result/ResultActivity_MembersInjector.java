/*
 * Fills a ResultActivity's presenter field from a MapsDirectionsService provider, fetching a value
 * from it on each injectMembers call.
 */
package com.quavinia.idpass.ui._4_reservation.driver.result;

import com.quavinia.idpass.mapsearch.MapsDirectionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultActivity_MembersInjector implements MembersInjector<ResultActivity> {
    private final Provider<MapsDirectionsService> presenterProvider;

    public ResultActivity_MembersInjector(Provider<MapsDirectionsService> presenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider gets through
        // and fails later at get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ResultActivity> create(
            Provider<MapsDirectionsService> presenterProvider) {
        return new ResultActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ResultActivity instance) {
        // A null activity fails fast, before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
