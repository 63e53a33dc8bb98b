/*
 * Subclass of dto.UpdateFavoriteOutput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class FavoriteSavedOutput extends com.quavinia.idpass.ws.model.inoutput.dto.UpdateFavoriteOutput {
}
