/*
 * Subclass of CancelOrderIdcabInput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.CancelOrderIdcabInput;

public class CancelOrder extends CancelOrderIdcabInput {
}
