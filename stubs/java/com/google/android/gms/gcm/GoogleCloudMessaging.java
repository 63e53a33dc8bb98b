// Stand-in for Google Play services' GoogleCloudMessaging: only the token scope InstanceID.getToken is asked for.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";

    private GoogleCloudMessaging() {
    }
}
