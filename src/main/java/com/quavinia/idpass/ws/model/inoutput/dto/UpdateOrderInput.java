/*
 * Declares nothing and inherits nothing, so it is sent as an empty JSON object.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

public class UpdateOrderInput extends BaseInput {
}
