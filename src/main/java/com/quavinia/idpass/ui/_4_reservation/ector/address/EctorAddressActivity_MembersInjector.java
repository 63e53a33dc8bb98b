/*
 * Fills EctorAddressActivity's presenter field from a Dagger Provider. The component calls
 * injectMembers, which casts the object and delegates to injectActivity, and each injection asks
 * the provider for a value. The field is written directly, so it must stay reachable from this
 * package.
 */
package com.quavinia.idpass.ui._4_reservation.ector.address;

import com.quavinia.idpass.f.repository.TravelOfferService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EctorAddressActivity_MembersInjector implements MembersInjector {
    private final Provider<TravelOfferService> presenterProvider;

    @Override
    public void injectMembers(Object activity) {
        injectActivity((EctorAddressActivity) activity);
    }

    public EctorAddressActivity_MembersInjector(Provider<TravelOfferService> presenterProvider) {
        // This check only runs when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EctorAddressActivity> create(
            Provider<TravelOfferService> presenterProvider) {
        return new EctorAddressActivity_MembersInjector(presenterProvider);
    }

    /**
     * Injects the members of the given activity.
     */
    public void injectActivity(EctorAddressActivity activity) {
        // A null activity fails with an explicit message instead of a bare NullPointerException on
        // the field write.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        activity.presenter = presenterProvider.get();
    }
}
