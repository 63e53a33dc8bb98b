/*
 * Holds one card's data: resource ids copied from a VehicleType at construction, plus duration and
 * price strings that VehicleTypeView shows unchanged.
 */
package com.quavinia.idpass.ui.adapters.vehicletype;

public class VehicleTypeItem {

    private int imageRes;
    private int nameRes;
    private int capacityRes;
    private String duration;
    private String price;

    public VehicleTypeItem(VehicleType vehicleType, String duration,
                           String price) {
        // Only the three ids are kept, not the enum itself, so later reads do not depend on the
        // VehicleType that was passed in.
        this.imageRes = vehicleType.getImageRes();
        this.nameRes = vehicleType.getNameRes();
        this.capacityRes = vehicleType.getCapacityRes();
        this.duration = duration;
        this.price = price;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public String getDuration() {
        return duration;
    }

    public int getCapacityRes() {
        return capacityRes;
    }

    public String getPrice() {
        return price;
    }
}
