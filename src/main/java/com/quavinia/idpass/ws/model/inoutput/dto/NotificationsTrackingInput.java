/*
 * Request body with two free-text strings, action and source, set through setters and sent under
 * the same keys.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

public class NotificationsTrackingInput extends BaseInput {

  @SerializedName("action")
  private String action = null;

  @SerializedName("source")
  private String source = null;

  public void setAction(String action) {
    this.action = action;
  }

  public void setSource(String source) {
    this.source = source;
  }
}
