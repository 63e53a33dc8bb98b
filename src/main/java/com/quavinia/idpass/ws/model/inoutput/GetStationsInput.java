/*
 * Subclass of GetStationsBase that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.GetStationsBase;

public class GetStationsInput extends GetStationsBase {
}
