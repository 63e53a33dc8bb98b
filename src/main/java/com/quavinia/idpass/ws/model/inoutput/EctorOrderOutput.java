/*
 * Subclass of FinalizeOutput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.FinalizeOutput;

public class EctorOrderOutput extends FinalizeOutput {
}
