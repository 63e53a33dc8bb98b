/*
 * Same-named subclass of dto.AddFavoriteInput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class AddFavoriteInput extends com.quavinia.idpass.ws.model.inoutput.dto.AddFavoriteInput {
}
