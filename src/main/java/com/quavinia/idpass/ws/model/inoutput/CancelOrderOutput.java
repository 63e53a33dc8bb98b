/*
 * Subclass of CancelOrderBase that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.CancelOrderBase;

public class CancelOrderOutput extends CancelOrderBase {
}
