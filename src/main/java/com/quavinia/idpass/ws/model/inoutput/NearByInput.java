/*
 * Same-named subclass of dto.NearByInput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class NearByInput extends com.quavinia.idpass.ws.model.inoutput.dto.NearByInput {
}
