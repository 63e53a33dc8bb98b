/*
 * Subclass of LocationResponseBase that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.LocationResponseBase;

public class LocationResponse extends LocationResponseBase {
}
