/*
 * A bare Response subclass with nothing added to error, message and warnings.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

public class CancelOutput extends Response {
}
