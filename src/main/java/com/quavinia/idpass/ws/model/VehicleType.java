/*
 * Plain enum of six vehicle kinds, with no values or serialized names attached.
 */
package com.quavinia.idpass.ws.model;

public enum VehicleType {IDCAB, BIKE, CAR, ELECTRIC_VEHICLE, PARKING, PARKING_VALET}
