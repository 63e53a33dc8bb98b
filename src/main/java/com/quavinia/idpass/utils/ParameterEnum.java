/*
 * Lists the kinds of settings parameter. Each kind carries a title string resource id, an info
 * string resource id and a mutable active flag.
 */
package com.quavinia.idpass.utils;

import com.quavinia.idpass.R;

/**
 * A representation of different type of parameters with title and info ids
 */
public enum ParameterEnum {

    IDPASS(R.string.parameter_idpass_title, R.string.parameter_idpass_info),
    CALENDAR(R.string.parameter_calendar_title, R.string.parameter_calendar_info),
    GEOLOCATION(R.string.parameter_geolocation_title, R.string.parameter_geolocation_info),
    IDCAB(R.string.parameter_notification_idcab_title, R.string.parameter_notification_idcab_info);

    private final Integer titleId;
    private final Integer infoId;

    /**
     * Each enum constant is a single shared instance, so this flag is process-wide state that
     * every user of the constant sees, and nothing here saves it.
     */
    private boolean isActive;

    ParameterEnum(Integer titleId, Integer infoId) {
        this.titleId = titleId;
        this.infoId = infoId;
    }

    public Integer getTitleId() {
        return titleId;
    }

    public Integer getInfoId() {
        return infoId;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }
}
