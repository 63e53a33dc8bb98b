/*
 * Describes each supported car-sharing operator by its identifier string and by the Android string
 * and drawable resource ids used to show it on the map. It also offers reverse lookups by
 * identifier or by normal icon id, and every constant fills both lookup maps from its constructor
 * when the enum is initialised.
 */
package com.quavinia.idpass.ui._3_home._0_map;

import com.quavinia.idpass.R;

import java.util.HashMap;
import java.util.Map;

public enum CarSharingType {
	ECTOR("ECTOR", R.string.cgu_ector, R.drawable.ector_small, R.drawable.ector_on, R.drawable.timing_car, R.string.reservation),
	ZIP_CAR("ZIPCAR", R.string.cgu_zipcar, R.drawable.zipcar, R.drawable.zipcar_on, R.drawable.timing, R.string.reservation_zipcar);

	/**
	 * Enum constructors may not touch the enum's own non-constant static fields, so the lookup
	 * maps live in this nested holder, which gets initialised on first use from inside the
	 * constructors.
	 */
	private static class CarSharingTypeIndex {
		private static Map<String, CarSharingType> byName = new HashMap<>();
		private static Map<Integer, CarSharingType> byIcon = new HashMap<>();
	}

	private final String typeName;
	private final int stationName;
	private final int normalSize;
	private final int zoomSize;
	private final int pictoDistance;
	private final int reservationName;

	CarSharingType(String typeName, int stationName, int normalSize, int zoomSize, int pictoDistance, int reservationName) {
		this.typeName = typeName;
		this.stationName = stationName;
		this.normalSize = normalSize;
		this.zoomSize = zoomSize;
		this.pictoDistance = pictoDistance;
		this.reservationName = reservationName;
		CarSharingTypeIndex.byName.put(typeName, this);
		CarSharingTypeIndex.byIcon.put(normalSize, this);
	}

	public String getTypeName() {
		return typeName;
	}

	public int getStationName() {
		return stationName;
	}

	public int getNormalSize() {
		return normalSize;
	}

	public int getZoomSize() {
		return zoomSize;
	}

	public int getPictoDistance() {
		return pictoDistance;
	}

	public int getReservationName() {
		return reservationName;
	}

	/**
	 * Returns null for any identifier with no constant, including null: "ZIPCAR" gives ZIP_CAR,
	 * but "zipcar" gives null.
	 */
	public static CarSharingType getByType(String value) {
		return CarSharingTypeIndex.byName.containsKey(value) ? CarSharingTypeIndex.byName.get(value) : null;
	}

	public static CarSharingType getByIcon(int value) {
		return CarSharingTypeIndex.byIcon.containsKey(value) ? CarSharingTypeIndex.byIcon.get(value) : null;
	}
}
