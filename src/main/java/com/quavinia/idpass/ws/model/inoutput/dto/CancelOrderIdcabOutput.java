/*
 * Declares no fields; only the inherited error, message and warnings are parsed.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

public class CancelOrderIdcabOutput extends Response {
}
