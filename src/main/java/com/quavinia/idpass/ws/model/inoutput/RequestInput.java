/*
 * Subclass of dto.ZipcarStatusInput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class RequestInput extends com.quavinia.idpass.ws.model.inoutput.dto.ZipcarStatusInput {
}
