/*
 * Fills the permissionHelper field of an EctorRecapReservationActivity from a PermissionRequester
 * provider. The constructor or create stores the provider, and each injectMembers call asks it for
 * a value.
 */
package com.quavinia.idpass.ui._4_reservation.ector.recap;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quavinia.idpass.interactor.PermissionRequester;

public final class EctorRecapReservationActivity_MembersInjector implements MembersInjector {
    private final Provider<PermissionRequester> injectorProvider;

    @Override
    public void injectMembers(Object instance) {
        // The untyped overload casts and forwards, so an argument that is not this activity fails
        // with ClassCastException.
        injectMembers((EctorRecapReservationActivity) instance);
    }

    public EctorRecapReservationActivity_MembersInjector(Provider<PermissionRequester> injectorProvider) {
        assert injectorProvider != null;
        this.injectorProvider = injectorProvider;
    }

    public static MembersInjector<EctorRecapReservationActivity> create(Provider<PermissionRequester> injectorProvider) {
        return new EctorRecapReservationActivity_MembersInjector(injectorProvider);
    }

    public void injectMembers(EctorRecapReservationActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get runs on every injection, so whether activities share one requester depends on the
        // provider.
        instance.permissionHelper = injectorProvider.get();
    }
}
