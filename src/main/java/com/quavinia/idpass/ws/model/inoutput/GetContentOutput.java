/*
 * Same-named subclass of dto.GetContentOutput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class GetContentOutput extends com.quavinia.idpass.ws.model.inoutput.dto.GetContentOutput {
}
