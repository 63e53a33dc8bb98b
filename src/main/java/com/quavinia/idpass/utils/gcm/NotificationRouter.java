/*
 * Decides where a push notification leads and builds its optional trip text. routeNotification
 * returns a Single in which every branch calls onSuccess: payloads without a usable "<TYPE>-<ref>"
 * type go to the splash screen. If HomeActivity is not alive, the order opens through a deep-link
 * URI; otherwise the order is fetched and the rating screen (finished orders) or the details
 * screen opens, with splash as the fallback on lookup error. Every PendingIntent uses request code
 * 10 with FLAG_UPDATE_CURRENT, so a later intent to the same target overwrites the earlier one's
 * extras.
 */
package com.quavinia.idpass.utils.gcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.common.base.Strings;
import com.quavinia.idpass.R;
import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.ui._0_splashscreen.SplashScreenActivity;
import com.quavinia.idpass.ui._3_home.HomeActivity;
import com.quavinia.idpass.ui._4_reservation.driver.detail.DetailsReservationActivity;
import com.quavinia.idpass.ui._4_reservation.driver.notation.NotationActivity;
import com.quavinia.idpass.utils.DeeplinkUtils;
import com.quavinia.idpass.ws.model.IdcabOrder;
import com.quavinia.idpass.ws.model.base.OrderDetails;
import com.quavinia.idpass.ws.model.inoutput.GetOrderOutput;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

public class NotificationRouter {

    /**
     * Returns text only when all four extras are non-empty and formats them in the order date,
     * time, pickup, dropoff; any missing value gives null, which tells the caller to keep the
     * payload's own message.
     */
    public static String buildCustomMessage(Context context, Bundle data) {
        String pickupLocation = data.getString("idpPickupLocation");
        String dropoffLocation = data.getString("idpDropoffLocation");
        String pickupDate = data.getString("idpDepartureDate");
        String pickupTime = data.getString("idpDepartureHour");

        if (!Strings.isNullOrEmpty(pickupLocation) && !Strings.isNullOrEmpty(dropoffLocation)
                && !Strings.isNullOrEmpty(pickupDate) && !Strings.isNullOrEmpty(pickupTime)) {

            return context.getString(R.string.idpass_notification_custom_extras_message,
                    pickupDate, pickupTime, pickupLocation, dropoffLocation);
        }

        return null;
    }


    static Single<PendingIntent> routeNotification(Context context, Bundle data, EligibilityLookup messageHandler) {

        return Single.create((SingleOnSubscribe<PendingIntent>) emitter -> {
            if(data == null) {
                emitter.onSuccess(splashScreenIntent(context));
                return;
            }
            String strType = data.getString("type");
            // A type not starting with PV or CF classifies as OTHER and leads to the splash
            // screen.
            if(strType == null || NotificationType.get(strType) == NotificationType.OTHER) {
                emitter.onSuccess(splashScreenIntent(context));
                return;
            }

            // the type is "<TYPE>-<order reference>"
            String[] split = strType.split("-");
            // For example "PV-12345" splits into "PV" and "12345"; a bare "PV", or a reference
            // that itself contains a dash, gives another length and falls back to splash.
            if(split.length != 2) {
                emitter.onSuccess(splashScreenIntent(context));
                return;
            }

            final String refOrder = split[1];

            // without a running home screen, go through the deeplink entry point
            if(!HomeActivity.isAlive) {
                // The URI is built from the order reference alone, and the NOTIFICATION extra
                // marks the launch as coming from a notification.
                Intent myIntent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(DeeplinkUtils.withDeeplinkScheme(refOrder)));
                myIntent.putExtra("NOTIFICATION", true);

                emitter.onSuccess(PendingIntent.getActivity(context, 10, myIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                return;
            }

            // The outer lambda returns without emitting here, so the Single stays pending until
            // one of getOrder's two callbacks emits.
            messageHandler.getOrder(context, refOrder)
                    .subscribe((Consumer<GetOrderOutput>) output -> {

                                IdcabOrder order = output.getOrder();

                                Intent intent;
                                // equals is called on the constant, so a null status goes to the
                                // details screen rather than throwing.
                                if(OrderDetails.OrderStatus.FINISHED.equals(order.getStatus())) {
                                    intent = NotationActivity.createIntent(context, order);
                                } else {
                                    intent = DetailsReservationActivity.newIntent(context, order, false, false);
                                }

                                PendingIntent pendingIntent = PendingIntent.getActivity(context, 10,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT);

                                emitter.onSuccess(pendingIntent);
                            },
                            error -> {
                                // A lookup error is not passed on; the Single still succeeds with
                                // the splash intent.
                                emitter.onSuccess(splashScreenIntent(context));
                            });

            return;
        });
    }

    /**
     * Shared fallback target, using the same request code 10 as the other intents built here.
     */
    public static PendingIntent splashScreenIntent(Context context) {

        return PendingIntent.getActivity(context, 10, new Intent(context, SplashScreenActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
