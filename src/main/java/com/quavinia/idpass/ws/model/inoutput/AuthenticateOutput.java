/*
 * Same-named subclass of dto.AuthenticateOutput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class AuthenticateOutput extends com.quavinia.idpass.ws.model.inoutput.dto.AuthenticateOutput {
}
