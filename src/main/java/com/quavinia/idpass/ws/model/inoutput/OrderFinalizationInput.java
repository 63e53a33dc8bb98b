/*
 * Subclass of FinalizationOrderInput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.FinalizationOrderInput;

public class OrderFinalizationInput extends FinalizationOrderInput {
}
