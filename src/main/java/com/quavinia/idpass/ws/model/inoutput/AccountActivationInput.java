/*
 * Subclass of the dto ActivationAccountInput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.ActivationAccountInput;

public class AccountActivationInput extends ActivationAccountInput {
}
