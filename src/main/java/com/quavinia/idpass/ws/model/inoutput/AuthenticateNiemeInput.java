/*
 * Subclass of AuthenticateNiemeBase that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.AuthenticateNiemeBase;

public class AuthenticateNiemeInput extends AuthenticateNiemeBase {
}
