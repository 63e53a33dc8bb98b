/*
 * Carries no payload; the inherited Response fields are all it reads.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

public class MarkPartnerSaveResponsesOutput extends Response {
}
