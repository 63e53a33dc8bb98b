/*
 * Same-named subclass of dto.SetCustomerInfosOutput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class SetCustomerInfosOutput extends com.quavinia.idpass.ws.model.inoutput.dto.SetCustomerInfosOutput {
}
