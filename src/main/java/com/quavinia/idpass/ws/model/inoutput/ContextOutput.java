/*
 * Subclass of dto.ZipcarRegistrationTokenOutput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class ContextOutput extends com.quavinia.idpass.ws.model.inoutput.dto.ZipcarRegistrationTokenOutput {
}
