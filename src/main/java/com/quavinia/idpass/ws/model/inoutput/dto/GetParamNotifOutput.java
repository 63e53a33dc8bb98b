/*
 * Response reading eight Boolean notification settings, each under its own key.
 * SaveNotificationInput writes the same eight keys back, so a key changed in one class must change
 * in the other.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

public class GetParamNotifOutput extends Response {

  /**
   * All eight are boxed and start null, so a setting the server leaves out reads as null, and
   * unboxing it directly throws NullPointerException.
   */
  @SerializedName("mailSetting")
  private Boolean mailSetting = null;

  @SerializedName("newsSetting")
  private Boolean newsSetting = null;

  @SerializedName("idcabSetting")
  private Boolean idcabSetting = null;

  @SerializedName("smsSetting")
  private Boolean smsSetting = null;

  @SerializedName("pushSetting")
  private Boolean pushSetting = null;

  @SerializedName("idpassSetting")
  private Boolean idpassSetting = null;

  @SerializedName("geolocationSetting")
  private Boolean geolocationSetting = null;

  @SerializedName("calendarSetting")
  private Boolean calendarSetting = null;

  public Boolean getMailSetting() {
    return mailSetting;
  }

  public Boolean getNewsSetting() {
    return newsSetting;
  }

  public Boolean getIdcabSetting() {
    return idcabSetting;
  }

  public Boolean getSmsSetting() {
    return smsSetting;
  }

  public Boolean getPushSetting() {
    return pushSetting;
  }

  public Boolean getIdpassSetting() {
    return idpassSetting;
  }

  public Boolean getGeolocationSetting() {
    return geolocationSetting;
  }

  public Boolean getCalendarSetting() {
    return calendarSetting;
  }
}
