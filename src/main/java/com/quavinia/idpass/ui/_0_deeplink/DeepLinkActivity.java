/*
 * Acts as a pass-through entry point. It creates the shared DeepLinkRouter and reports a
 * notification open when the extras carry NOTIFICATION set to true. It then relaunches a copy of
 * its own intent aimed at SplashScreenActivity and finishes.
 */
package com.quavinia.idpass.ui._0_deeplink;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.deeplink2.DeeplinkParser;
import com.quavinia.idpass.ui._0_splashscreen.SplashScreenActivity;
import com.quavinia.idpass.ws.api.NotificationsApi;

/**
 * Forwards the launching intent to SplashScreenActivity.
 */

public class DeepLinkActivity extends Activity {

    private static final String TAG = DeepLinkActivity.class.getSimpleName();

    NotificationsApi notificationsApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored in a static field and replaced on every onCreate; getDeepLinkRouter returns null
        // until the first one runs.
        deepLinkRouter = new DeepLinkRouter(new DeeplinkParser());

        ((IdPassApplication)getApplication()).getComponent().inject(this);

        // Intents without extras skip tracking, and a missing NOTIFICATION key counts as false.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("NOTIFICATION", false))
            notificationsApi.trackNotifications(this).subscribe((notificationsResult, throwable) -> {
                Log.i(TAG, "notificationsApi: trackNotifications");
            });

        // The copy keeps the action, data, extras and flags, so SplashScreenActivity sees the same
        // launch details.
        Intent intent = new Intent(getIntent());
        intent.setComponent(new ComponentName(this, SplashScreenActivity.class));
        startActivity(intent);
        // Finishing keeps this activity out of the back stack once the splash screen has started.
        finish();
    }

    private static DeepLinkRouter deepLinkRouter ;

    public static DeepLinkRouter getDeepLinkRouter(){
        return deepLinkRouter;
    }
}
