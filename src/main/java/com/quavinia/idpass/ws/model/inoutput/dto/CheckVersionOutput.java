package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

public class CheckVersionOutput extends Response {

  @SerializedName("storeUrl")
  private String storeUrl = null;

  @SerializedName("versionStatus")
  private VersionStatus versionStatus = null;

  public String getStoreUrl() {
    return storeUrl;
  }

  public VersionStatus getVersionStatus() {
    return versionStatus;
  }

  /**
   * How the installed version stands against the store: UPDATE offers an update, NEW requires one.
   */
  public enum VersionStatus {
    @SerializedName("OK") OK,
    @SerializedName("UPDATE") UPDATE,
    @SerializedName("NEW") NEW
  }
}
