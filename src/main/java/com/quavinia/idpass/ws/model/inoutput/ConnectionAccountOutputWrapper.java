/*
 * Adds no fields of its own; it is outside the dto package, so it names Response by its full name.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class ConnectionAccountOutputWrapper extends com.quavinia.idpass.ws.model.inoutput.dto.Response {
}
