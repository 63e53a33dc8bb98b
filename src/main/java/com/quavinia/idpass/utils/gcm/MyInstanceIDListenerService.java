/*
 * When the instance ID token is refreshed, starts RegistrationIntentService so that a new token is
 * fetched and uploaded.
 */
package com.quavinia.idpass.utils.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class MyInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {

        startService(new Intent(this, RegistrationIntentService.class));
    }
}
