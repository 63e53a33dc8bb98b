/*
 * Receives the broadcast sent after a deep link is handled and reads its URI, success flag and
 * error message from the intent extras. A success is only logged. On failure, or when the success
 * flag is absent and defaults to false, it logs the error and starts HomeActivity as the new root
 * of a fresh task.
 */
package com.quavinia.idpass.deeplink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quavinia.idpass.ui._3_home.HomeActivity;

public class DeepLinkReceiver extends BroadcastReceiver {

    private final static String TAG = DeepLinkReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String error = null;
        String uri = intent.getStringExtra("com.airbnb.deeplinkdispatch.EXTRA_URI");

        boolean success = intent.getBooleanExtra("com.airbnb.deeplinkdispatch.EXTRA_SUCCESSFUL", false);

        if(success){
            Log.i(TAG, "Success deep linking: " + uri);
        } else {
            error = intent.getStringExtra("com.airbnb.deeplinkdispatch.EXTRA_ERROR_MESSAGE");
            Log.e(TAG, "Error deep linking: " + uri + " with error message +" + error + ". Launching default activity");
            startHomeActivity(context);
        }
    }

    private void startHomeActivity(Context context) {
        Intent i = new Intent(context.getApplicationContext(), HomeActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK, which is also needed because a
        // receiver's context is not an activity.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
