/*
 * Subclass of DriverPositionForTripOutput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.DriverPositionForTripOutput;

public class DriverPositionOutput extends DriverPositionForTripOutput {
}
