/*
 * Subclass of DeletePaymentMethodResult that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.DeletePaymentMethodResult;

public class DeletePaymentMethodOutput extends DeletePaymentMethodResult {
}
