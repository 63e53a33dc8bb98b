/*
 * Same-named subclass of dto.UpdateFavoriteInput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class UpdateFavoriteInput extends com.quavinia.idpass.ws.model.inoutput.dto.UpdateFavoriteInput {
}
