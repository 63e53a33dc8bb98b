/*
 * Same-named subclass of dto.CancelInput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class CancelInput extends com.quavinia.idpass.ws.model.inoutput.dto.CancelInput {
}
