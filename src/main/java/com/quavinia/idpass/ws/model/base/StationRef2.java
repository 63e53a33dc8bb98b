package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Address;
import com.quavinia.idpass.ws.model.Location;

public class StationRef2 {

  @SerializedName("address")
  private Address address = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("location")
  private Location location = null;

  @SerializedName("id")
  private String id = null;

  @SerializedName("availabilityStatus")
  private Integer availabilityStatus = null;

  @SerializedName("type")
  private String type = null;

  @SerializedName("serviceIdcab")
  private Boolean serviceIdcab = null;

  @SerializedName("techID")
  private String techID = null;

  public Address getAddress() {
    return address;
  }

  public void setAddress(Address address) {
    this.address = address;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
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

  public Integer getAvailabilityStatus() {
    return availabilityStatus;
  }

  public void setAvailabilityStatus(Integer availabilityStatus) {
    this.availabilityStatus = availabilityStatus;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public Boolean getServiceIdcab() {
    return serviceIdcab;
  }

  public void setServiceIdcab(Boolean serviceIdcab) {
    this.serviceIdcab = serviceIdcab;
  }

  public String getTechID() {
    return techID;
  }

  public void setTechID(String techID) {
    this.techID = techID;
  }
}
