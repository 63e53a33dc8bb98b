/*
 * An empty subclass of Response, so only its common fields come back.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

public class DisconnectOutput extends Response {
}
