/*
 * Empty subclass of Bike that adds no members of its own.
 */
package com.quavinia.idpass.ws.model;

import com.quavinia.idpass.ws.model.base.Bike;

public class StationCategory extends Bike {
}
