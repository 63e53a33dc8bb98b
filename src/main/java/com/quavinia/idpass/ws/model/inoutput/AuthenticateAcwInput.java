/*
 * Subclass of dto.AuthenticateInput, not of the local AuthenticateInput, and it adds nothing.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class AuthenticateAcwInput extends com.quavinia.idpass.ws.model.inoutput.dto.AuthenticateInput {
}
