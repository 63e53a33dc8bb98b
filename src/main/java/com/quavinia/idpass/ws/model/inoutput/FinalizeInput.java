/*
 * Same-named subclass of dto.FinalizeInput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class FinalizeInput extends com.quavinia.idpass.ws.model.inoutput.dto.FinalizeInput {
}
