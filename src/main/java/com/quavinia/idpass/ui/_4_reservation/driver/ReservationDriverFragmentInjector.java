/*
 * Fills the two injected fields of ReservationDriverFragment from Dagger providers. create or the
 * constructor stores one provider per field, and injectMembers, through injectFragment, pulls a
 * value from each provider on every call and writes it straight into the fragment.
 */
package com.quavinia.idpass.ui._4_reservation.driver;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.account2.EligibilityLookup;

public final class ReservationDriverFragmentInjector implements MembersInjector<ReservationDriverFragment> {
    private final Provider<EligibilityLookup> lookupProvider;
    private final Provider<GetContentModelHandler> contentHandlerProvider;

    public ReservationDriverFragmentInjector(Provider<EligibilityLookup> lookupProvider, Provider<GetContentModelHandler> contentHandlerProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later at get().
        assert lookupProvider != null;
        this.lookupProvider = lookupProvider;
        assert contentHandlerProvider != null;
        this.contentHandlerProvider = contentHandlerProvider;
    }

    public static MembersInjector<ReservationDriverFragment> create(Provider<EligibilityLookup> lookupProvider, Provider<GetContentModelHandler> contentHandlerProvider) {
        return new ReservationDriverFragmentInjector(lookupProvider, contentHandlerProvider);
    }

    @Override public void injectMembers(ReservationDriverFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(ReservationDriverFragment instance) {
        // A null fragment fails here, before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = lookupProvider.get();
        instance.getContentHandler = contentHandlerProvider.get();
    }

}
