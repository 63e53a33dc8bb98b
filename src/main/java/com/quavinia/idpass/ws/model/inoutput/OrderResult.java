/*
 * Subclass of CancelOrderIdcabOutput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.CancelOrderIdcabOutput;

public class OrderResult extends CancelOrderIdcabOutput {
}
