/*
 * Maps vehicle type keys to their drawable, name and capacity resources. Lookup by key falls back
 * to BERLINE.
 */
package com.quavinia.idpass.ui.adapters.vehicletype;

import com.quavinia.idpass.R;

import java.util.HashMap;
import java.util.Map;

public enum VehicleType {

    BERLINE("BERLINE", R.drawable.berline_crop, R.string.name_berline, R.string.capacity_berline),
    MOTO("MOTO", R.drawable.moto_crop, R.string.name_moto, R.string.capacity_moto),
    VAN("VAN", R.drawable.van_crop, R.string.name_van, R.string.capacity_van);

    private static final String TAG = VehicleType.class.getSimpleName();

    private final int imageRes;
    private final int nameRes;
    private final int capacityRes;

    VehicleType(String type, int imageRes, int nameRes, int capacityRes) {
        this.imageRes = imageRes;
        this.nameRes = nameRes;
        this.capacityRes = capacityRes;

        // The map lives in a nested holder class because an enum constructor may not touch the
        // enum's own non-constant static fields. The holder is initialised on first use, before
        // the first put.
        VehicleTypeIndex.byKey.put(type, this);
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getCapacityRes() {
        return capacityRes;
    }

    public static VehicleType getByKey(String key) {
        // Example: "VAN" returns VAN, while "TRUCK" or a null key returns BERLINE.
        return VehicleTypeIndex.byKey.containsKey(key) ? VehicleTypeIndex.byKey.get(key) : BERLINE;
    }

    private static class VehicleTypeIndex {

        private static Map<String, VehicleType> byKey = new HashMap<>();
    }
}
