/*
 * Fills both injected fields of an EctorRecapReservationFragment, presenter and contentHandler,
 * from two providers held since construction. Each injectMembers call requests one value from each
 * provider, presenter first, and assigns it straight to the fragment's field.
 */
package com.quavinia.idpass.ui._4_reservation.ector.recap;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quavinia.idpass.distance.PriceOptionsRepository;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;

public final class EctorRecapReservationFragment_MembersInjector implements MembersInjector {
    private final Provider<PriceOptionsRepository> presenterProvider;
    private final Provider<GetContentModelHandler> contentHandlerProvider;

    @Override
    public void injectMembers(Object instance) {
        // The untyped overload casts and forwards, so any other argument type fails with
        // ClassCastException.
        injectMembers((EctorRecapReservationFragment) instance);
    }

    public EctorRecapReservationFragment_MembersInjector(Provider<PriceOptionsRepository> presenterProvider, Provider<GetContentModelHandler> contentHandlerProvider) {
        // The provider checks are asserts, which run only when assertions are enabled; otherwise a
        // null provider is stored as given.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert contentHandlerProvider != null;
        this.contentHandlerProvider = contentHandlerProvider;
    }

    public static MembersInjector<EctorRecapReservationFragment> create(Provider<PriceOptionsRepository> presenterProvider, Provider<GetContentModelHandler> contentHandlerProvider) {
        return new EctorRecapReservationFragment_MembersInjector(presenterProvider, contentHandlerProvider);
    }

    public void injectMembers(EctorRecapReservationFragment instance) {
        // A null target is rejected before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.contentHandler = contentHandlerProvider.get();
    }
}
