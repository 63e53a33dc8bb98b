/*
 * Parses only the error, message and warnings fields it inherits from Response.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class CreateAccountOutputWrapper extends com.quavinia.idpass.ws.model.inoutput.dto.Response {
}
