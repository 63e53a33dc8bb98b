// Stand-in for Google Play services' GcmListenerService: a push message reaches it as a started-service intent (action com.google.android.c2dm.intent.RECEIVE, the sender in extra "from", the data in the other extras), which it hands to onMessageReceived; "message_type" deleted_messages / send_error go to their own callbacks.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_RECEIVE.equals(intent.getAction())) {
            Bundle data = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
            String type = data.getString("message_type");
            data.remove("message_type");
            if ("deleted_messages".equals(type)) {
                onDeletedMessages();
            } else if ("send_error".equals(type)) {
                onSendError(data.getString("google.message_id"), data.getString("error"));
            } else {
                String from = data.getString("from");
                data.remove("from");
                onMessageReceived(from, data);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(String from, Bundle data) {
    }

    public void onDeletedMessages() {
    }

    public void onSendError(String msgId, String error) {
    }
}
