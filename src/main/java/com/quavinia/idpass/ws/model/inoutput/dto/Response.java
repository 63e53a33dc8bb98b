/*
 * Base of the response types here. Gson fills error, message and warnings, and each subclass adds
 * its payload fields beside them. Subclasses read these three fields through the getters inherited
 * from this class.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields every response carries beside its payload. A non-empty error makes IdPassApi fail the call.
 */
public class Response {

  @SerializedName("error")
  private String error = null;

  @SerializedName("message")
  private String message = null;

  /**
   * Starts empty, so a response with no warnings key gives an empty list, though an explicit JSON
   * null would still set it to null.
   */
  @SerializedName("warnings")
  private List<String> warnings = new ArrayList<>();

  public String getError() {
    return error;
  }

  public void setError(String error) {
    this.error = error;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public List<String> getWarnings() {
    return warnings;
  }

  public void setWarnings(List<String> warnings) {
    this.warnings = warnings;
  }
}
