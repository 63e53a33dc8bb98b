/*
 * Sets the fragment's zipcarService and locationService fields by calling get on two providers
 * held since construction. create builds the injector, and injectMembers or injectFragment applies
 * it to one fragment at a time.
 */
package com.quavinia.idpass.ui._4_reservation.location;

import com.quavinia.idpass.service.facade.ServiceFacade;
import com.quavinia.idpass.profile.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationLocationFragment_MembersInjector
		implements MembersInjector {
	private final Provider<ProfileRepository> zipcarServiceProvider;

	private final Provider<ServiceFacade> locationServiceProvider;

	@Override
	public void injectMembers(Object o) {
		// The raw MembersInjector type accepts any Object, so an argument of another type fails
		// here with ClassCastException.
		injectFragment((ReservationLocationFragment) o);
	}

	public ReservationLocationFragment_MembersInjector(
			Provider<ProfileRepository> zipcarServiceProvider,
			Provider<ServiceFacade> locationServiceProvider) {
		assert zipcarServiceProvider != null;
		this.zipcarServiceProvider = zipcarServiceProvider;
		assert locationServiceProvider != null;
		this.locationServiceProvider = locationServiceProvider;
	}

	public static MembersInjector<ReservationLocationFragment> create(
			Provider<ProfileRepository> zipcarServiceProvider,
			Provider<ServiceFacade> locationServiceProvider) {
		return new ReservationLocationFragment_MembersInjector(zipcarServiceProvider,
				locationServiceProvider);
	}

	public void injectFragment(ReservationLocationFragment instance) {
		// A null instance fails at once with an explicit message, before either provider is
		// called.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.zipcarService = zipcarServiceProvider.get();
		instance.locationService = locationServiceProvider.get();
	}
}
