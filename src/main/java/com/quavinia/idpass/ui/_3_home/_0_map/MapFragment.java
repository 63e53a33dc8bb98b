/*
 * Shows the home map: the user's position with a ripple, nearby car-sharing stations as markers,
 * and a card with walking distance and time for a tapped station. Dependencies are injected in
 * onCreateView; initState then seeds currentLocation with a fallback and initMap requests the
 * GoogleMap asynchronously. onMapReady installs the listeners, asks for location permission and
 * does a first station load and camera move. Camera-idle events reverse-geocode the centre, and
 * they reload stations or refresh the departure estimate when the centre drifts far enough. The
 * skipCameraIdle flag tells those listeners whether a move came from the code or from the user,
 * while the HomeActivity host owns the pin, address card and station card that this class toggles.
 */
package com.quavinia.idpass.ui._3_home._0_map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.model.TravelMode;
import com.patloew.rxlocation.RxLocation;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.interactor.PermissionRequester;
import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.distance.OrderDistanceRepository;
import com.quavinia.idpass.mapsearch.MapMarkerManager;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.ui._3_home.HomeActivity;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.BaseFragment;
import com.quavinia.idpass.ui.components.maps.CardViewSnippet;
import com.quavinia.idpass.utils.GeocoderUtils;
import com.quavinia.idpass.utils.MapRippleAnimator;
import com.quavinia.idpass.utils.TimeUtils;
import com.quavinia.idpass.ws.model.IdcabAddress;
import com.quavinia.idpass.ws.model.Location;
import com.quavinia.idpass.ws.model.MeetingInformations;
import com.quavinia.idpass.ws.model.Station;
import com.quavinia.idpass.ws.model.inoutput.NearByInput;

import io.reactivex.Single;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class MapFragment extends BaseFragment implements OnMapReadyCallback {
	private static final String TAG = MapFragment.class.getSimpleName();
	/**
	 * Threshold for the getStraightLineDistance result between mapCenter and the idle camera
	 * target: 6000 exceeds 5000 and reloads stations around the target, while 4000 does not.
	 */
	private static final Integer nearbyRefreshDistance = 5000;
	/**
	 * Same comparison, made against etaTarget; a drift beyond 1000 fetches the departure estimate
	 * again.
	 */
	private static final Integer etaRefreshDistance = 1000;

	@BindView(R.id.map)
	MapView mapView;

	/**
	 * Holds the marker-to-station map used to find which station a tapped marker stands for, and
	 * also supplies the fallback location and the station search.
	 */
	MapMarkerManager stationMarkers;
	PermissionRequester permissionHelper;
	OrderDistanceRepository sessionManager;
	EligibilityLookup departureTimeService;
	GetContentModelHandler contentHandler;
	GoogleMap googleMap;

	private RxLocation locationProvider;
	private MapRippleAnimator waveOverlay;
	private com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
	private List<Marker> markers = new ArrayList<>();
	private LocationRequest locationRequest;
	private Address currentAddress;
	private Marker personMarker;
	private io.reactivex.disposables.Disposable locationSubscription;
	private io.reactivex.disposables.Disposable stationSubscription;
	private Location lastLocation;
	private CardViewSnippet cardView;
	/**
	 * Marker drawn with the enlarged icon for the station whose card is open; resetSelectedStation
	 * swaps it back to the normal icon.
	 */
	private Marker selectedStationMarker;
	/**
	 * Point the nearby search was last centred on; moveCamera and the idle listener update it.
	 */
	private LatLng mapCenter;
	/**
	 * Point the departure estimate was last computed for.
	 */
	private LatLng etaTarget;
	/**
	 * True while a camera move was started by the code, so the next idle event hides the pin and
	 * keeps the address card closed. The idle listener clears it after one pass, and
	 * resetSelectedStation clears it too.
	 */
	private boolean skipCameraIdle;

	/**
	 * Mutated in place by updateLocation, so every other reference to the same object sees the new
	 * coordinates.
	 */
	Location currentLocation;

	private void initState() {
		// The first camera move comes from the code, so its idle event must not show the pin.
		skipCameraIdle = true;
		// Seeds a fallback location so onMapReady can load stations and centre the camera before
		// any fix arrives.
		currentLocation = stationMarkers.getCurrentLocation(
				this.getContext());
		rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(
				this.getActivity());
	}

	private void initMap(Bundle savedInstanceState) {
		// Both MapView calls run on the UI thread; onMapReady fires later, once the map is ready.
		getActivity().runOnUiThread(() -> {
			if (mapView != null) {
				mapView.getMapAsync(this);
				mapView.onCreate(savedInstanceState);
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_map_home,
				container, false);

		((IdPassApplication) getActivity().getApplication())
				.getComponent()
				.inject(this);
		ButterKnife.bind(this, view);

		// Must follow injection and binding, because initState reads the injected stationMarkers
		// and initMap uses the bound mapView.
		initState();
		initMap(savedInstanceState);
		return view;
	}

	private void createLocationRequest() {
		// High-accuracy updates every 1000 ms; startLocationUpdates rebuilds this request on each
		// call.
		locationRequest = LocationRequest.create()
				.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
				.setInterval(1000);
	}

	/**
	 * One-off read of the last known fix. A null fix falls back to the marker manager's location;
	 * in both cases mapCenter and lastLocation follow the result.
	 */
	private void requestLastLocation() {
		try {
			locationProvider.location()
					.lastLocation()
					.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(location -> {
						if (location != null) {
							updateLocation(location);
							mapCenter = toLatLng(currentLocation);
						} else {
							currentLocation = stationMarkers
									.getCurrentLocation(getContext());
							mapCenter = toLatLng(currentLocation);
						}
						// lastLocation now refers to the same object as currentLocation, so later
						// in-place updates by updateLocation move it too, until currentLocation is
						// replaced.
						lastLocation = currentLocation;
					});
		} catch (SecurityException e) {
			Log.e(TAG, "PermissionError " + e.getMessage());
		}
	}

	/**
	 * Subscribes to continuous updates but acts only on the first fix: it updates the location,
	 * reloads stations, recentres, then disposes the subscription.
	 */
	public void startLocationUpdates() {
		createLocationRequest();

		if (locationProvider == null) {
			locationProvider = new RxLocation(
					getActivity());
		}

		try {
			// Dropping any earlier subscription keeps repeated refreshMap calls from stacking
			// listeners.
			if (locationSubscription != null) {
				locationSubscription.dispose();
			}
			locationSubscription = locationProvider.location()
					.updates(locationRequest)
					.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(location -> {
								// Fixes already queued on the main thread can still arrive after
								// dispose; this check turns them into no-ops.
								if (!locationSubscription.isDisposed()) {
									updateLocation(location);
									loadStations(currentLocation);
									moveToCurrentLocation();
									locationSubscription.dispose();
								}
							}, error -> Log.e(TAG,
									"PermissionError " + error));
		} catch (SecurityException | NullPointerException e) {
			Log.e(TAG, "PermissionError " + e.getMessage());
		}
	}

	/**
	 * Closes any open station card and recentres on the last known position at once, then asks for
	 * a fresh fix, which recentres again.
	 */
	public void refreshMap() {
		resetSelectedStation();
		moveToCurrentLocation();
		startLocationUpdates();
	}

	/**
	 * Writes into the existing currentLocation rather than replacing it, and hands the same object
	 * to the marker manager.
	 */
	private void updateLocation(android.location.Location location) {
		currentLocation.setLon(location.getLongitude());
		currentLocation.setLat(location.getLatitude());
		stationMarkers.setDestination(currentLocation);
	}

	/**
	 * Searches for stations near center on the io scheduler and draws them on the main thread. A
	 * returned station whose type is null or unknown to CarSharingType gets no marker.
	 */
	public void loadStations(Location center) {
		NearByInput nearByInput = new NearByInput();
		nearByInput.setLocation(center);
		stationSubscription =
				stationMarkers
						.searchStations(getContext(), nearByInput)
						.subscribeOn(io.reactivex.schedulers.Schedulers.io())
						.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe((List<Station> stations) -> {
									// An empty result leaves the old markers in place instead of
									// blanking the map.
									if (!stations.isEmpty()) {
										clearStationMarkers();
									}
									for (Station ws : stations) {
										if (ws.getType() != null &&
												CarSharingType
														.getByType(ws.getType()) !=
														null) {
											// Guards against results that arrive after the
											// fragment has lost its context.
											if (getContext() != null) {
												BitmapDrawable bitmapDrawable = (BitmapDrawable) android.support.v4.content.ContextCompat
														.getDrawable(
																getContext(),
																CarSharingType
																		.getByType(ws.getType())
																		.getNormalSize()
														);
												BitmapDescriptor bitmapDescriptor =
														toBitmapDescriptor(bitmapDrawable);
												stationMarkers.putStation(
														googleMap.addMarker(
																new MarkerOptions()
																		.position(new LatLng(
																				ws
																						.getLocation()
																						.getLat()
																						.doubleValue(),
																				ws
																						.getLocation()
																						.getLon()
																						.doubleValue())
																		)
																		.title(ws.getName())
																		.icon(
																				bitmapDescriptor)),
														ws
												);
											}
										}
									}
								},
								throwable -> {
									// On a host lookup failure the user marker is removed;
									// updatePersonMarker adds a new one on the next
									// moveToCurrentLocation because the field is then null.
									if (throwable instanceof UnknownHostException && personMarker != null) {
										personMarker.remove();
										personMarker = null;
									}
									Log.i(TAG, "initStation: error");
								}
						);
	}

	/**
	 * Iterates over a copy of the keys because removeStation changes the station map during the
	 * loop.
	 */
	private void clearStationMarkers() {
		for (Marker marker : new ArrayList<>(
				stationMarkers.getStations()
						.keySet()
		)) {
			marker.remove();
			stationMarkers.removeStation(marker);
		}
	}

	@Override
	public void onMapReady(GoogleMap map) {
		// Skips setup if the fragment is detached or has no context by the time the map arrives.
		if (!this.isDetached() && getContext() != null) {
			googleMap = map;
			// Clear the map.
			googleMap.clear();
			setupMapListeners();

			// Location work starts only when permission is granted, while checkFirstRun on the
			// host runs either way.
			permissionHelper.requestLocationPermission(
					(BaseActivity) getActivity())
					.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(requestSuccessful -> {
								if (requestSuccessful) {
									locationProvider = new RxLocation(
											getActivity());
									createLocationRequest();
									requestLastLocation();
									startLocationUpdates();
								}
								if (getContext() instanceof HomeActivity) {
									((HomeActivity) getContext()).checkFirstRun();
								}
							}
					);

			// Runs without waiting for the permission result, using the fallback location from
			// initState, so the map is populated at once.
			loadStations(currentLocation);
			moveToCurrentLocation();

			mapView.onResume();
		}
	}

	public Address getCurrentAddress() {
		return currentAddress;
	}

	/**
	 * Applies the style from R.raw.style_json and installs the marker-click, camera-idle and
	 * camera-move listeners that drive station selection, address lookups and reloads.
	 */
	private void setupMapListeners() {
		// load map style
		if (!googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(
				getContext(), R.raw.style_json))) {
			Log.e(TAG, "Style parsing failed.");
		}

		// Add listener for marker selections
		googleMap.setOnMarkerClickListener(marker -> {
			((HomeActivity) getActivity()).moveToBottom(true);

			// test if it is our stations
			Station minstar = stationMarkers.getStation(marker);
			// A marker not found in the station map, such as the user marker, returns false so the
			// map keeps its default click handling.
			if (minstar == null) {
				return false;
			}
			trackEvent(AnalyticsEvent.HOME_SERVICES);

			BitmapDrawable bitmapDrawable = (BitmapDrawable) android.support.v4.content.ContextCompat
					.getDrawable(
							getContext(),
							CarSharingType.getByType(minstar.getType())
									.getZoomSize()
					);
			BitmapDescriptor bitmapDescriptor =
					BitmapDescriptorFactory.fromBitmap(
							scaleBitmap(
									bitmapDrawable.getBitmap(),
									1
							));

			// Tapping a different station first restores the previous one to its normal icon.
			Station selectedStar =
					stationMarkers.getStation(selectedStationMarker);
			if (selectedStar != null &&
					!minstar.equals(selectedStar)) {
				resetSelectedStation();
			}

			if (CarSharingType.getByType(minstar.getType()) != null) {
				// Replaces the tapped marker with one that uses the zoom icon and registers it
				// under the same station, so later lookups and resetSelectedStation find it.
				marker.remove();
				stationMarkers.removeStation(marker);

				selectedStationMarker =
						googleMap.addMarker(
								new MarkerOptions()
										.position(new LatLng(
												minstar
														.getLocation()
														.getLat(),
												minstar
														.getLocation()
														.getLon()
										))
										.title(minstar.getName())
										.icon(
												bitmapDescriptor));
				stationMarkers.putStation(
						selectedStationMarker,
						minstar
				);
			}

			// Zoom 17 centres closely on the station, and moveCamera also sets mapCenter here.
			moveCamera(marker.getPosition(), 17);

			// move card
			cardView = ((HomeActivity)
					getActivity())
					.getCardViewSnippet();
			com.jakewharton.rxbinding2.view.RxView.clicks(cardView.getCloseBtn())
					.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(o -> resetSelectedStation());
			cardView.setStation(minstar);
			if (lastLocation == null) {
				lastLocation =
						stationMarkers.getCurrentLocation(getContext());
			}

			// Fetches and shows the walking distance first, then flatMap fetches the walking
			// duration for the same two points. The duration passes through TimeUtils.hoursAtLeast
			// with 0 before it is shown.
			sessionManager.getDistanceMeters(
					getContext(),
					toLatLng(lastLocation),
					toLatLng(minstar.getLocation()),
					TravelMode.WALKING
			)
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
					.flatMap((distance) -> {
						cardView.setDistance(distance);
						return sessionManager.getDurationSeconds(
								this.getContext(),
								toLatLng(lastLocation),
								toLatLng(minstar.getLocation()),
								TravelMode.WALKING
						);
					})
					.subscribe(
							(duration) ->
									cardView.setTime(TimeUtils
											.hoursAtLeast(
													duration,
													0)),
							throwable -> Log.i(
									TAG,
									"setMapStyle: error"
							)
					);

			// Marks the zoom as code-driven, so the following idle event hides the pin and keeps
			// the address card shut.
			skipCameraIdle = true;
			cardView.setVisibility(View.VISIBLE);
			((HomeActivity) getActivity()).setPinVisibility(View.GONE);
			((HomeActivity) getActivity()).setAddressCard(View.GONE, null);

			// Returning true consumes the click, so the map skips its default marker behaviour.
			return true;
		});

		googleMap.setOnCameraIdleListener(
				() -> {
					// Captured now because the end of this listener clears skipCameraIdle before
					// the geocoder result arrives from the io thread.
					final boolean skipAddress = skipCameraIdle;
					// search address
					GeocoderUtils.getAddressObservable(
							this.getContext(),
							googleMap
									.getCameraPosition().target.latitude,
							googleMap.getCameraPosition()
									.target
									.longitude
					)
							.subscribeOn(io.reactivex.schedulers.Schedulers.io())
							.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
							.subscribe(address -> {
										currentAddress = address;
										// The address card appears only for a user-driven move,
										// while the fragment is attached and no station card is
										// visible.
										if (!skipAddress &&
												this.isAdded() && (
												(HomeActivity) getActivity()
										).getCardSnippetVisibility() !=
												View.VISIBLE) {
											((HomeActivity) getActivity()).setAddressCard(
													View.VISIBLE,
													currentAddress
											);
										}
									},
									throwable -> {
										Log.i(
												TAG,
												"getAddressSingle: error"
										);
										// A geocoding failure leaves currentAddress as it was and
										// calls showGeocoderUnavailable with false.
										GeocoderUtils
												.showGeocoderUnavailable(
														getContext(),
														false
												);
									}
							);

					// calculate distance from map center target
					sessionManager.getStraightLineDistance(
							mapCenter,
							googleMap.getCameraPosition().target
					)
							.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
							.subscribe(distance -> {
										// Example: if the target lies 6000 from the last reload
										// point, stations are reloaded around the target and the
										// target becomes the new mapCenter.
										if (distance >
												nearbyRefreshDistance) {
											Log.i(TAG, "setMapStyle: refresh nearby");
											mapCenter = googleMap.getCameraPosition().target;
											Location center = new Location();
											center.setLat(mapCenter.latitude);
											center.setLon(mapCenter.longitude);
											loadStations(center);
										}
									}
							);

					// same thing with eta target
					sessionManager.getStraightLineDistance(
							etaTarget,
							googleMap.getCameraPosition().target
					)
							.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
							.subscribe(distance -> {
										if (distance > etaRefreshDistance) {
											Log.i(
													TAG,
													"setMapStyle: refresh ETA"
											);
											// The reference point moves before the refresh, so
											// later idle events measure from the new point.
											etaTarget = googleMap.getCameraPosition().target;
											refreshDepartureTime();
										}
									}
							);
					// Clearing the flag here keeps only one idle event silent for each code-driven
					// move.
					if (skipCameraIdle) {
						if (getActivity() != null) {
							((HomeActivity) getActivity()).setPinVisibility(View.GONE);
						}
						skipCameraIdle = false;
					} else {
						if (getActivity() != null) {
							((HomeActivity) getActivity()).setPinVisibility(View.VISIBLE);
						}
					}
				});
		// Adds camera move listener
		googleMap.setOnCameraMoveListener(
				() -> {
					// During a code-driven move the pin stays hidden; a user drag instead closes
					// the station selection and shows the pin and address card.
					if (skipCameraIdle) {
						if (getActivity() != null) {
							((HomeActivity) getActivity()).setPinVisibility(View.GONE);
						}
					} else {
						resetSelectedStation();
						((HomeActivity) getActivity()).setPinVisibility(View.VISIBLE);
						((HomeActivity) getActivity()).setAddressCard(
								View.VISIBLE,
								currentAddress
						);
					}
				});
	}

	/**
	 * Draws the user marker and ripple, zooms to 13 on currentLocation and refreshes the departure
	 * estimate for that point. It also sets skipCameraIdle so the resulting idle event stays
	 * silent.
	 */
	private void moveToCurrentLocation() {
		LatLng locationLatLng =
				new LatLng(
						currentLocation.getLat(),
						currentLocation.getLon()
				);
		LocationManager locationManager =
				(LocationManager) getActivity().getSystemService(
						Context.LOCATION_SERVICE);

		updatePersonMarker(locationLatLng);
		showWaveAt(locationLatLng);
		moveCamera(locationLatLng, 13); // default zoom on current location

		etaTarget = currentLocation.toLatLng();
		skipCameraIdle = true;
		refreshDepartureTime();
		((HomeActivity) getActivity()).setPinVisibility(View.GONE);
	}

	private void showWaveAt(LatLng locationLatLng) {
		// Stops the running ripple before replacing it, so only one animation is attached to the
		// map.
		if (waveOverlay != null && waveOverlay.isRunning()) {
			waveOverlay.stop();
		}

		waveOverlay = new MapRippleAnimator(googleMap, locationLatLng, R.drawable.wave);
		waveOverlay.start();
	}

	/**
	 * Shows the host's loading state, reverse-geocodes etaTarget on the io scheduler and passes
	 * the result to departureTimeService.getRemainingPlaces. A null answer and an error both call
	 * updateEta with 1000.
	 */
	private void refreshDepartureTime() {
		if (getActivity() instanceof HomeActivity) {
			((HomeActivity) getActivity()).showEtaLoading();
		}

		Single.fromCallable(() -> {
			Address address = GeocoderUtils.getAddress(
					this.getContext(),
					etaTarget.latitude,
					etaTarget.longitude
			);
			MeetingInformations meeting = new MeetingInformations();

			// With no geocoder match the meeting carries no address; otherwise the first address
			// line fills the city, address line and label alike.
			if (address != null) {
				IdcabAddress idcabAddress = new IdcabAddress();
				idcabAddress.setCity(address.getAddressLine(0));
				idcabAddress.setAddressLine(address.getAddressLine(0));
				idcabAddress.setLabelAddress(address.getAddressLine(0));
				Location center = new Location();
				center.setLat(etaTarget.latitude);
				center.setLon(etaTarget.longitude);
				idcabAddress.setLocation(center);

				meeting.setAddress(idcabAddress);
			}
			return meeting;
		}).flatMap(info -> departureTimeService.getRemainingPlaces(getContext(), info))
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe((duration) -> {
							if (getActivity() != null) {
								if (duration != null) {
									((HomeActivity) getActivity()).updateEta(duration);
								} else {
									((HomeActivity) getActivity()).updateEta(
											1000
									);
								}
							}
						},
						throwable -> {
							Log.e(
									TAG,
									"getImmediateDepartureTime: ",
									throwable
							);
							if (getActivity() != null) {
								((HomeActivity) getActivity()).updateEta(
										1000
								);
							}
						}
				);
	}

	private void moveCamera(LatLng latLng, float zoom) {
		// Recording the target as mapCenter makes the idle-time reload check measure from the
		// point the code moved to.
		mapCenter = latLng;
		// Animates over 500 ms; the null callback means nothing runs when it ends.
		googleMap.animateCamera(
				CameraUpdateFactory.newLatLngZoom(latLng, zoom),
				500,
				null
		);
	}

	/**
	 * Decodes and doubles the user icon on every call, but creates the marker only once and
	 * afterwards just moves it.
	 */
	private void updatePersonMarker(LatLng locationLatLng) {
		Bitmap pictoImg = BitmapFactory.decodeResource(
				getResources(),
				R.drawable.perso
		);
		pictoImg = scaleBitmap(pictoImg, 2);
		if (personMarker == null) {
			personMarker = googleMap.addMarker(
					new MarkerOptions()
							.icon(BitmapDescriptorFactory.fromBitmap(pictoImg))
							.position(locationLatLng));
		} else {
			personMarker.setPosition(locationLatLng);
		}
	}

	private BitmapDescriptor toBitmapDescriptor(BitmapDrawable bitmapDrawable) {
		return BitmapDescriptorFactory
				.fromBitmap(scaleBitmap(bitmapDrawable.getBitmap(), 1));
	}

	/**
	 * Multiplies each side by factor and rounds, with filtering off: a 24x32 bitmap with factor 2
	 * becomes 48x64, and factor 1 keeps the size.
	 */
	private Bitmap scaleBitmap(Bitmap bitmapDescriptor, int factor) {
		float widthRatio = bitmapDescriptor.getWidth() * factor;
		float heightRatio = bitmapDescriptor.getHeight() * factor;
		return Bitmap.createScaledBitmap(
				bitmapDescriptor,
				Math.round(widthRatio),
				Math.round(heightRatio),
				false
		);
	}

	private LatLng toLatLng(Location location) {
		return new LatLng(location.getLat(), location.getLon());
	}

	/**
	 * Closes the station card and, if a station is selected, swaps its enlarged marker back to the
	 * normal icon under the same station. It then shows the pin and address card and clears
	 * skipCameraIdle, so later moves count as user moves.
	 */
	public void resetSelectedStation() {
		((HomeActivity) getActivity()).getCardViewSnippet().closeCardView();

		Station ws = stationMarkers.getStation(selectedStationMarker);
		if (ws != null) {
			selectedStationMarker.remove();
			stationMarkers.removeStation(selectedStationMarker);
			if (CarSharingType.getByType(ws.getType()) != null && this.getContext() != null) {
				BitmapDrawable bitmapDrawable = (BitmapDrawable) android.support.v4.content.ContextCompat
						.getDrawable(
								this.getContext(),
								CarSharingType.getByType(ws.getType())
										.getNormalSize()
						);
				BitmapDescriptor bitmapDescriptor =
						toBitmapDescriptor(bitmapDrawable);
				stationMarkers.putStation(
						googleMap.addMarker(
								new MarkerOptions()
										.position(new LatLng(
												ws.getLocation().getLat(),
												ws.getLocation().getLon()
										))
										.title(ws.getName())
										.icon(bitmapDescriptor)),
						ws
				);
			}
		}

		((HomeActivity) getActivity()).setPinVisibility(View.VISIBLE);
		((HomeActivity) getActivity()).setAddressCard(View.VISIBLE, currentAddress);
		skipCameraIdle = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each lifecycle callback is forwarded to MapView, which needs them to run its map.
		if (mapView != null) {
			mapView.onResume();
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (mapView != null) {
			mapView.onLowMemory();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mapView != null) {
			mapView.onPause();
		}
		// Stops an in-flight station search so its results do not arrive while the fragment is
		// paused.
		if (stationSubscription != null && !stationSubscription.isDisposed()) {
			stationSubscription.dispose();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Ends location callbacks, the map and the ripple animation together with the view.
		if (locationSubscription != null) {
			locationSubscription.dispose();
		}
		if (mapView != null) {
			mapView.onDestroy();
		}
		if (waveOverlay != null && waveOverlay.isRunning()) {
			waveOverlay.stop();
			waveOverlay = null;
		}
	}
}
