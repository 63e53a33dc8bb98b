/*
 * Same-named subclass of dto.MarkPartnerOutput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class MarkPartnerOutput extends com.quavinia.idpass.ws.model.inoutput.dto.MarkPartnerOutput {
}
