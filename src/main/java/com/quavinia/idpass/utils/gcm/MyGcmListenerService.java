/*
 * Receives GCM push messages, logs an analytics event for each one and posts a notification for
 * it. onMessageReceived passes the payload and the injected messageHandler to NotificationRouter
 * on a computation thread. The resulting PendingIntent is observed on the main thread, where
 * showNotification picks the action label, title and text and buildNotification posts them.
 * messageHandler is injected in onCreate, before any message is handled. Every notification uses
 * id 10, so a newer one replaces the one already shown.
 */
package com.quavinia.idpass.utils.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.gcm.GcmListenerService;
import com.google.common.base.Strings;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.analytics.AnalyticsEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyGcmListenerService extends GcmListenerService {

    private static final String logTag = MyGcmListenerService.class.getSimpleName();

    /**
     * Set by the Dagger component in onCreate; NotificationRouter uses it to look up the order
     * named in the payload.
     */
    protected EligibilityLookup messageHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        ((IdPassApplication) getApplication()).getComponent().inject(this);
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {

        // Tracking comes before routing, so each received message is counted even when routing
        // fails and no notification follows.
        trackNotificationEvent();

        // Routing may call messageHandler.getOrder, so it runs on the computation scheduler; a
        // routing error is only logged and nothing is shown.
        NotificationRouter.routeNotification(this, data, messageHandler)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (Consumer<PendingIntent>) pendingIntent -> showNotification(pendingIntent, data),
                        error -> Log.e(logTag, String.valueOf(error.getMessage()))
                );

    }

    private void showNotification(PendingIntent pendingIntent, Bundle data) {
        // The type is classified by prefix: PV payloads get the PV action label, and CF, OTHER or
        // a missing type get the end-order label.
        NotificationType type = NotificationType.get(data.getString("type"));
        String title = null;

        String actionText = getString(type == NotificationType.PV ?
                R.string.idpass_notification_pv_action : R.string.idpass_notification_end_order_action);
        NotificationCompat.Action action = createAction(actionText, pendingIntent);
        // When all four trip extras are present, the formatted trip text and the custom title
        // replace the payload's "message"; otherwise title stays null and buildNotification falls
        // back to the app name.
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

    private NotificationCompat.Action createAction(String label, PendingIntent targetIntent) {
        return new NotificationCompat.Action(0, label, targetIntent);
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

    private void buildNotification(String title, String message, PendingIntent targetIntent, NotificationCompat.Action action) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        int smallIcon, color;
        // Lollipop and later get the dedicated notification icon with a Bondi blue accent; older
        // versions get the app icon and white.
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

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setAutoCancel(true)
                .setColor(getResources().getColor(color));

            if (action != null) {
                notificationBuilder.addAction(action);
            }

        // Tapping the notification body and tapping the action button open the same PendingIntent.
        notificationBuilder.setContentIntent(targetIntent);

        // The fixed id 10 means each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(10, notificationBuilder.build());
    }
}
