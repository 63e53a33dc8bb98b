/*
 * Same-named subclass of dto.UpdateOrderInput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class UpdateOrderInput extends com.quavinia.idpass.ws.model.inoutput.dto.UpdateOrderInput {
}
