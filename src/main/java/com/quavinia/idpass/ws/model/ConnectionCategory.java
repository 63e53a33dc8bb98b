/*
 * Declares a subclass of StationVls that adds no fields or methods of its own.
 */
package com.quavinia.idpass.ws.model;

import com.quavinia.idpass.ws.model.base.StationVls;

public class ConnectionCategory extends StationVls {
}
