/*
 * Same-named subclass of dto.ApplyPromoCodeInput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class ApplyPromoCodeInput extends com.quavinia.idpass.ws.model.inoutput.dto.ApplyPromoCodeInput {
}
