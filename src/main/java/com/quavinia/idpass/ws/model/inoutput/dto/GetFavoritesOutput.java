/*
 * Response with FavoriteOutput entries under "favorites". The list starts empty, so a response
 * without that key yields no favorites instead of null.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.inoutput.FavoriteOutput;

import java.util.ArrayList;
import java.util.List;

public class GetFavoritesOutput extends Response {

  @SerializedName("favorites")
  private List<FavoriteOutput> favorites = new ArrayList<>();

  public List<FavoriteOutput> getFavorites() {
    return favorites;
  }
}
