/*
 * Subclass of dto.GetFavoritesOutput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class FavoriteListOutput extends com.quavinia.idpass.ws.model.inoutput.dto.GetFavoritesOutput {
}
