/*
 * Subclass of CancelTripOutput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.CancelTripOutput;

public class CancelledTrips extends CancelTripOutput {
}
