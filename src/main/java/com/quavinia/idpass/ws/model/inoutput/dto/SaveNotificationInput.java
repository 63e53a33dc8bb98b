/*
 * Request body writing the eight notification settings that GetParamNotifOutput reads, under the
 * same keys, each through its own setter.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

import com.google.gson.annotations.SerializedName;

public class SaveNotificationInput extends BaseInput {

  /**
   * Every setting is a boxed Boolean that starts null. Gson by default leaves null fields out, so
   * with that default an unset setting is omitted rather than sent as false.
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

  /**
   * Passing null returns a setting to its unset state.
   */
  public void setMailSetting(Boolean mailSetting) {
    this.mailSetting = mailSetting;
  }

  public void setNewsSetting(Boolean newsSetting) {
    this.newsSetting = newsSetting;
  }

  public void setIdcabSetting(Boolean idcabSetting) {
    this.idcabSetting = idcabSetting;
  }

  public void setSmsSetting(Boolean smsSetting) {
    this.smsSetting = smsSetting;
  }

  public void setPushSetting(Boolean pushSetting) {
    this.pushSetting = pushSetting;
  }

  public void setIdpassSetting(Boolean idpassSetting) {
    this.idpassSetting = idpassSetting;
  }

  public void setGeolocationSetting(Boolean geolocationSetting) {
    this.geolocationSetting = geolocationSetting;
  }

  public void setCalendarSetting(Boolean calendarSetting) {
    this.calendarSetting = calendarSetting;
  }
}
