/*
 * Fills the contentHandler field of an EctorRecapReservationFinishedFragment from a
 * GetContentModelHandler provider held since construction. Each injectMembers call asks that
 * provider for a value.
 */
package com.quavinia.idpass.ui._4_reservation.ector.recap;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quavinia.idpass.model.getcontent.GetContentModelHandler;

public final class EctorRecapReservationFinishedFragment_MembersInjector implements MembersInjector {
    private final Provider<GetContentModelHandler> handlerProvider;

    @Override
    public void injectMembers(Object instance) {
        // Casts and forwards to the typed overload, so a wrong argument type fails with
        // ClassCastException.
        injectMembers((EctorRecapReservationFinishedFragment) instance);
    }

    public EctorRecapReservationFinishedFragment_MembersInjector(Provider<GetContentModelHandler> handlerProvider) {
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
    }

    public static MembersInjector<EctorRecapReservationFinishedFragment> create(Provider<GetContentModelHandler> handlerProvider) {
        return new EctorRecapReservationFinishedFragment_MembersInjector(handlerProvider);
    }

    public void injectMembers(EctorRecapReservationFinishedFragment instance) {
        // A null target is rejected before the provider is touched, so no handler is requested for
        // it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.contentHandler = handlerProvider.get();
    }
}
