package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Location;

public class FavoriteOutput2 {

  @SerializedName("idFavorite")
  private String idFavorite = null;

  @SerializedName("favoriteName")
  private String favoriteName = null;

  @SerializedName("location")
  private Location location = null;

  @SerializedName("completeAddress")
  private String completeAddress = null;

  public String getIdFavorite() {
    return idFavorite;
  }

  public void setIdFavorite(String idFavorite) {
    this.idFavorite = idFavorite;
  }

  public String getFavoriteName() {
    return favoriteName;
  }

  public void setFavoriteName(String favoriteName) {
    this.favoriteName = favoriteName;
  }

  public Location getLocation() {
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  public String getCompleteAddress() {
    return completeAddress;
  }

  public void setCompleteAddress(String completeAddress) {
    this.completeAddress = completeAddress;
  }
}
