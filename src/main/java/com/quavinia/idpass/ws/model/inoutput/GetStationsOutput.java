/*
 * Subclass of AllStationsOutput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.AllStationsOutput;

public class GetStationsOutput extends AllStationsOutput {
}
