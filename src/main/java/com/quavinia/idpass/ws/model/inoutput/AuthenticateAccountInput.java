/*
 * Subclass of AuthenticationAccountInput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.AuthenticationAccountInput;

public class AuthenticateAccountInput extends AuthenticationAccountInput {
}
