/*
 * Subclass of MarkPartnerSaveResponsesOutput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.MarkPartnerSaveResponsesOutput;

public class NotationResponse extends MarkPartnerSaveResponsesOutput {
}
