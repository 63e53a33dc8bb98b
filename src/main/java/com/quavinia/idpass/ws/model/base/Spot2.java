package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Location;

public class Spot2 {

  @SerializedName("name")
  private String name = null;

  @SerializedName("details")
  private String details = null;

  @SerializedName("location")
  private Location location = null;

  @SerializedName("id")
  private String id = null;

  @SerializedName("idZone")
  private String idZone = null;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDetails() {
    return details;
  }

  public void setDetails(String details) {
    this.details = details;
  }

  public Location getLocation() {
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getIdZone() {
    return idZone;
  }

  public void setIdZone(String idZone) {
    this.idZone = idZone;
  }
}
