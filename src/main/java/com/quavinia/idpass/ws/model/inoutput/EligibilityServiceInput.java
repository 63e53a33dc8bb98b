/*
 * Same-named subclass of dto.EligibilityServiceInput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class EligibilityServiceInput extends com.quavinia.idpass.ws.model.inoutput.dto.EligibilityServiceInput {
}
