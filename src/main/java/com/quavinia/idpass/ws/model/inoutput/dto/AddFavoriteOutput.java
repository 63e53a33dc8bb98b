/*
 * A Response subclass with no payload beyond the inherited error, message and warnings.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

public class AddFavoriteOutput extends Response {
}
