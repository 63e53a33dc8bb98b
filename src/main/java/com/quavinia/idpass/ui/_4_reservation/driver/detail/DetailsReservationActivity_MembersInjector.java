/*
 * Injects the two services of DetailsReservationActivity. injectMembers rejects a null activity,
 * then takes one value from each stored provider: the OrderDistanceRepository goes into presenter
 * and the PermissionRequester into calendarService. The activity requests injection at the start
 * of onCreate, so both fields are set before any screen setup uses them.
 */
package com.quavinia.idpass.ui._4_reservation.driver.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quavinia.idpass.interactor.PermissionRequester;
import com.quavinia.idpass.distance.OrderDistanceRepository;

public final class DetailsReservationActivity_MembersInjector implements MembersInjector<DetailsReservationActivity> {
    private final Provider<OrderDistanceRepository> presenterProvider;
    private final Provider<PermissionRequester> helperProvider;

    public DetailsReservationActivity_MembersInjector(Provider<OrderDistanceRepository> presenterProvider, Provider<PermissionRequester> helperProvider) {
        // These null checks are Java asserts and run only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
    }

    public static MembersInjector<DetailsReservationActivity> create(Provider<OrderDistanceRepository> presenterProvider, Provider<PermissionRequester> helperProvider) {
        return new DetailsReservationActivity_MembersInjector(presenterProvider, helperProvider);
    }

    @Override
    public void injectMembers(DetailsReservationActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.calendarService = helperProvider.get();
    }
}
