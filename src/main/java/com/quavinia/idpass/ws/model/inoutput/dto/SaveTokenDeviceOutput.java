/*
 * Adds nothing to Response; only its three shared fields are parsed.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

public class SaveTokenDeviceOutput extends Response {
}
