/*
 * Subclass of CancelOutput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.CancelOutput;

public class CancelOrderOutput2 extends CancelOutput {
}
