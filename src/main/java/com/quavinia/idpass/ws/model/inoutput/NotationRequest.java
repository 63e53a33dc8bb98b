/*
 * Subclass of MarkPartnerSaveResponsesInput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.MarkPartnerSaveResponsesInput;

public class NotationRequest extends MarkPartnerSaveResponsesInput {
}
