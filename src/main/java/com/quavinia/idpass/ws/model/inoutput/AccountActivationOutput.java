/*
 * Subclass of AuthTokenOutput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.AuthTokenOutput;

public class AccountActivationOutput extends AuthTokenOutput {
}
