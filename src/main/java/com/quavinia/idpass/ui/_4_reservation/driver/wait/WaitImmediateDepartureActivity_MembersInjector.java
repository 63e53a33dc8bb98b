/*
 * Fills a WaitImmediateDepartureActivity's presenter field with an EligibilityLookup taken from
 * its provider, fetching a new value on every injectMembers call.
 */
package com.quavinia.idpass.ui._4_reservation.driver.wait;

import com.quavinia.idpass.account2.EligibilityLookup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitImmediateDepartureActivity_MembersInjector implements MembersInjector<WaitImmediateDepartureActivity> {
    private final Provider<EligibilityLookup> presenterProvider;

    public WaitImmediateDepartureActivity_MembersInjector(Provider<EligibilityLookup> presenterProvider) {
        // The assert runs only when assertions are enabled, so a null provider can otherwise slip
        // through and fail at get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WaitImmediateDepartureActivity> create(
            Provider<EligibilityLookup> presenterProvider) {
        return new WaitImmediateDepartureActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WaitImmediateDepartureActivity instance) {
        // A null activity is rejected before the provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
