package com.quavinia.idpass.utils.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ak;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.gcm.GcmListenerService;
import com.google.common.base.Strings;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.analytics.AnalyticsEvent;

import io.reactivex.c.g;

public class MyGcmListenerService extends GcmListenerService {

    private static final String logTag = MyGcmListenerService.class.getSimpleName();

    protected EligibilityLookup messageHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        ((IdPassApplication) getApplication()).getComponent().inject(this);
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {

        trackNotificationEvent();

        NotificationRouter.routeNotification(this, data, messageHandler)
                .b(io.reactivex.g.a_2.a())
                .a(io.reactivex.a.b.a_2.a())
                .a(
                        (g<PendingIntent>) pendingIntent -> showNotification(pendingIntent, data),
                        error -> Log.e(logTag, error.getMessage())
                );

    }

    private void showNotification(PendingIntent pendingIntent, Bundle data) {
        NotificationType type = NotificationType.get(data.getString("type"));
        String title = null;

        String actionText = getString(type == NotificationType.PV ?
                R.string.idpass_notification_pv_action : R.string.idpass_notification_end_order_action);
        ak.a_2 action = createAction(actionText, pendingIntent);
        String message = NotificationRouter.buildCustomMessage(this, data);
        if (message == null) {
            message = data.getString("message");
        } else {
            title = getString(R.string.idpass_notification_custom_extras_title);
        }
        buildNotification(title, message, pendingIntent, action);
    }

    private void trackNotificationEvent() {
        ((IdPassApplication) getApplication()).getTracker().send(
                new HitBuilders.EventBuilder()
                        .setCategory(AnalyticsEvent.NOTIFACTIONS.getCategorie())
                        .setAction(AnalyticsEvent.NOTIFACTIONS.getAction())
                        .build());
    }

    private ak.a_2 createAction(String label, PendingIntent targetIntent) {
        return new ak.a_2(0, label, targetIntent);
    }

    @Override
    public void onSendError(String messageId, String error) {
        super.onSendError(messageId, error);
        Log.i(logTag, "Send error : " + error);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        Log.i(logTag, "Deleted messages on server");
    }

    private void buildNotification(String title, String message, PendingIntent targetIntent, ak.a_2 action) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        int smallIcon, color;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            smallIcon = R.drawable.icon_idpass_notification;
            color = R.color.colorBondiBlue;
        } else {
            smallIcon = R.drawable.icon_idpass;
            color = R.color.white;
        }

        if (Strings.isNullOrEmpty(title)) {
            title = (String) getText(R.string.app_name);
        }

        ak.d notificationBuilder = new ak.d(this)
                .a(smallIcon)
                .a(title)
                .a(new ak.c().a(message))
                .b(message)
                .b(true)
                .b(getResources().getColor(color));

            if (action != null) {
                notificationBuilder.a(action);
            }

        notificationBuilder.a(targetIntent);

        notificationManager.notify(10, notificationBuilder.a());
    }
}
