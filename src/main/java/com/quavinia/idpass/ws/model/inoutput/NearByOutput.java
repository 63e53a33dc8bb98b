/*
 * Same-named subclass of dto.NearByOutput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class NearByOutput extends com.quavinia.idpass.ws.model.inoutput.dto.NearByOutput {
}
