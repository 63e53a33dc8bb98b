/*
 * Reads only the error, message and warnings every Response carries.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

public class UpdateFavoriteOutput extends Response {
}
