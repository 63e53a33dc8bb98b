/*
 * Subclass of the local AuthenticateInput that inherits its fields and masked toString unchanged.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class AuthenticateInput2 extends AuthenticateInput {
}
