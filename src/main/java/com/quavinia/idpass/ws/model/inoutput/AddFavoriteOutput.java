/*
 * Same-named subclass of dto.AddFavoriteOutput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class AddFavoriteOutput extends com.quavinia.idpass.ws.model.inoutput.dto.AddFavoriteOutput {
}
