/*
 * Empty subclass of DriverVehicule with no members of its own.
 */
package com.quavinia.idpass.ws.model;

import com.quavinia.idpass.ws.model.base.DriverVehicule;

public class TicketCategory extends DriverVehicule {
}
