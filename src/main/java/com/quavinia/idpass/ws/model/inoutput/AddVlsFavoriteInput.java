package com.quavinia.idpass.ws.model.inoutput;

/**
 * Subclass of dto.AddFavoriteInput, the same parent as AddFavoriteInput, adding nothing of its
 * own.
 */
public class AddVlsFavoriteInput extends com.quavinia.idpass.ws.model.inoutput.dto.AddFavoriteInput {
}
