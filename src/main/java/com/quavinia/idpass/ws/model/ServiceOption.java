/*
 * Empty subclass of TripDriver, so every field and method is inherited.
 */
package com.quavinia.idpass.ws.model;

import com.quavinia.idpass.ws.model.base.TripDriver;

public class ServiceOption extends TripDriver {
}
