/*
 * Inherits everything from Response and declares no payload fields of its own.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

public class CancelTripOutput extends Response {
}
