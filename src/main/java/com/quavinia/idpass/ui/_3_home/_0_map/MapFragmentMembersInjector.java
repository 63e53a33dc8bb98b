package com.quavinia.idpass.ui._3_home._0_map;

import a.a_2;

import com.quavinia.idpass.interactor.PermissionRequester;
import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.distance.OrderDistanceRepository;
import com.quavinia.idpass.mapsearch.MapMarkerManager;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;

/**
 * Sets MapFragment's injected fields from five providers. This is why those fields are
 * package-visible rather than private.
 */
public final class MapFragmentMembersInjector implements a_2 {
	private final javax.a.a_2<MapMarkerManager> cacheProvider;
	private final javax.a.a_2<PermissionRequester> permissionProvider;
	private final javax.a.a_2<OrderDistanceRepository> preferencesProvider;
	private final javax.a.a_2<EligibilityLookup> departureServiceProvider;
	private final javax.a.a_2<GetContentModelHandler> contentProvider;

	public MapFragmentMembersInjector(
			javax.a.a_2<MapMarkerManager> cacheProvider,
			javax.a.a_2<PermissionRequester> permissionProvider,
			javax.a.a_2<OrderDistanceRepository> preferencesProvider,
			javax.a.a_2<EligibilityLookup> departureServiceProvider,
			javax.a.a_2<GetContentModelHandler> contentProvider
	) {
		// These checks run only when assertions are enabled. Otherwise a null provider fails
		// later, in injectFragment.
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

	public static a_2<MapFragment> create(
			javax.a.a_2<MapMarkerManager> cacheProvider,
			javax.a.a_2<PermissionRequester> permissionProvider,
			javax.a.a_2<OrderDistanceRepository> preferencesProvider,
			javax.a.a_2<EligibilityLookup> departureServiceProvider,
			javax.a.a_2<GetContentModelHandler> contentProvider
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
		// Any instance that is not a MapFragment throws ClassCastException here.
		injectFragment((MapFragment) instance);
	}

	/**
	 * A null fragment throws. Each call fetches a value from every provider, in field order.
	 */
	public void injectFragment(MapFragment instance) {
		if (instance == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference"
			);
		}
		instance.stationMarkers = cacheProvider.b();
		instance.permissionHelper = permissionProvider.b();
		instance.sessionManager = preferencesProvider.b();
		instance.departureTimeService = departureServiceProvider.b();
		instance.contentHandler = contentProvider.b();
	}
}
