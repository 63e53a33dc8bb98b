/*
 * Dagger member injector for MapFragment: it keeps one provider per injected field. injectFragment
 * fetches a value from each provider and writes it into the fragment's package-private fields.
 * create builds an instance from the five providers, and injectMembers casts the raw instance and
 * delegates. Each provider's get is called once per injection, so whether instances are shared
 * depends on the providers.
 */
package com.quavinia.idpass.ui._3_home._0_map;

import dagger.MembersInjector;

import com.quavinia.idpass.interactor.PermissionRequester;
import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.distance.OrderDistanceRepository;
import com.quavinia.idpass.mapsearch.MapMarkerManager;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;

public final class MapFragmentMembersInjector implements MembersInjector {
	private final javax.inject.Provider<MapMarkerManager> cacheProvider;
	private final javax.inject.Provider<PermissionRequester> permissionProvider;
	private final javax.inject.Provider<OrderDistanceRepository> preferencesProvider;
	private final javax.inject.Provider<EligibilityLookup> departureServiceProvider;
	private final javax.inject.Provider<GetContentModelHandler> contentProvider;

	public MapFragmentMembersInjector(
			javax.inject.Provider<MapMarkerManager> cacheProvider,
			javax.inject.Provider<PermissionRequester> permissionProvider,
			javax.inject.Provider<OrderDistanceRepository> preferencesProvider,
			javax.inject.Provider<EligibilityLookup> departureServiceProvider,
			javax.inject.Provider<GetContentModelHandler> contentProvider
	) {
		// These asserts reject null providers only when the JVM runs with assertions enabled;
		// otherwise a null is stored and the first get on it throws during injection.
		assert cacheProvider != null;
		this.cacheProvider = cacheProvider;
		assert permissionProvider != null;
		this.permissionProvider = permissionProvider;
		assert preferencesProvider != null;
		this.preferencesProvider = preferencesProvider;
		assert departureServiceProvider != null;
		this.departureServiceProvider = departureServiceProvider;
		assert contentProvider != null;
		this.contentProvider = contentProvider;
	}

	public static MembersInjector<MapFragment> create(
			javax.inject.Provider<MapMarkerManager> cacheProvider,
			javax.inject.Provider<PermissionRequester> permissionProvider,
			javax.inject.Provider<OrderDistanceRepository> preferencesProvider,
			javax.inject.Provider<EligibilityLookup> departureServiceProvider,
			javax.inject.Provider<GetContentModelHandler> contentProvider
	) {
		return new MapFragmentMembersInjector(
				cacheProvider,
				permissionProvider,
				preferencesProvider,
				departureServiceProvider,
				contentProvider
		);
	}

	@Override
	public void injectMembers(Object instance) {
		// An instance of any other type makes the cast throw ClassCastException.
		injectFragment((MapFragment) instance);
	}

	public void injectFragment(MapFragment instance) {
		// The explicit check gives a clear message instead of failing on the first field write.
		if (instance == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference"
			);
		}
		// Provider and field names differ: cacheProvider fills stationMarkers, permissionProvider
		// fills permissionHelper, preferencesProvider fills sessionManager,
		// departureServiceProvider fills departureTimeService and contentProvider fills
		// contentHandler.
		instance.stationMarkers = cacheProvider.get();
		instance.permissionHelper = permissionProvider.get();
		instance.sessionManager = preferencesProvider.get();
		instance.departureTimeService = departureServiceProvider.get();
		instance.contentHandler = contentProvider.get();
	}
}
