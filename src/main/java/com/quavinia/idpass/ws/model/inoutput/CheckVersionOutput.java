/*
 * Same-named subclass of dto.CheckVersionOutput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class CheckVersionOutput extends com.quavinia.idpass.ws.model.inoutput.dto.CheckVersionOutput {
}
