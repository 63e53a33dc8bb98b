/*
 * Same-named subclass of dto.DisconnectOutput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class DisconnectOutput extends com.quavinia.idpass.ws.model.inoutput.dto.DisconnectOutput {
}
