/*
 * Same-named subclass of dto.EligibilityInput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class EligibilityInput extends com.quavinia.idpass.ws.model.inoutput.dto.EligibilityInput {
}
