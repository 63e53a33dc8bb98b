package com.quavinia.idpass.ui._0_admin;

//fields are public in order to be used as databinding variable
public class AdminInfo extends android.databinding.BaseObservable {
    public String appVersion;
    public String releaseTag;
    public String apiUrl;
    /**
     * Defaults to false until the background status check sets it.
     */
    public boolean apiReachable;
    public String buildInfo;
    public String details;

}
