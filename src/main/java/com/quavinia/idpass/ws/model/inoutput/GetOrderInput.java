/*
 * Same-named subclass of dto.GetOrderInput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class GetOrderInput extends com.quavinia.idpass.ws.model.inoutput.dto.GetOrderInput {
}
