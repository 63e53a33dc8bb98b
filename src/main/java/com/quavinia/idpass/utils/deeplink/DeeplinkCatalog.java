/*
 * Maps deep-link paths to back stacks of activities. Each annotated static method builds a
 * TaskStackBuilder whose intents all carry the action "deep_link_complex", and every stack starts
 * with HomeActivity, so pressing back from a deeper screen returns home. Intents are added bottom
 * to top: the last one added is the activity the user sees, with the earlier ones beneath it.
 * Methods whose template has a placeholder also take a Bundle, and they read the matched value
 * under the placeholder's name. Reservation and vehicle links share two private helpers that
 * differ only in the extras they set.
 */
package com.quavinia.idpass.utils.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.quavinia.idpass.ui._0_admin.AdminActivity;
import com.quavinia.idpass.ui._3_home.HomeActivity;
import com.quavinia.idpass.ui._4_reservation.ReservationActivity;
import com.quavinia.idpass.ui.adapters.reservation.ReservationPath;
import com.quavinia.idpass.utils.deeplink.annotation.IdpassDeepLink;

public class DeeplinkCatalog {

    /**
     * Stacks only HomeActivity with no extras, so home opens without any target.
     */
    @IdpassDeepLink("reserver")
    public static TaskStackBuilder deeplinkReserver(Context context) {
        Intent homeIntent = new Intent(context, HomeActivity.class).setAction("deep_link_complex");
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(homeIntent);
        return taskStackBuilder;
    }

    @IdpassDeepLink("historique")
    public static TaskStackBuilder deeplinkHistorique(Context context) {
        Intent homeIntent = new Intent(context, HomeActivity.class).setAction("deep_link_complex");
        // The "historique" marker travels under DEEPLINK_KEY, and HomeActivity is still the only
        // intent in the stack.
        homeIntent.putExtra("DEEPLINK_KEY", "historique");
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(homeIntent);
        return taskStackBuilder;
    }

    /**
     * The three reservation links delegate to reservationDeeplink and differ only in the
     * ReservationPath they pass.
     */
    @IdpassDeepLink("idcab")
    public static TaskStackBuilder deeplinkIdcab(Context context) {
        return reservationDeeplink(context, ReservationPath.CHAUFFEUR);
    }

    @IdpassDeepLink("voiturier")
    public static TaskStackBuilder deeplinkVoiturier(Context context) {
        return reservationDeeplink(context, ReservationPath.PARKING);
    }

    @IdpassDeepLink("locvehicule")
    public static TaskStackBuilder deeplinkLocationVehicule(Context context) {
        return reservationDeeplink(context, ReservationPath.VEHICULE_LOC);
    }

    /**
     * Adds Home first and Reservation second, so ReservationActivity is on top and back leads to
     * Home; the ReservationPath enum goes into PATH_KEY as a Serializable extra.
     */
    private static TaskStackBuilder reservationDeeplink(Context context, ReservationPath path) {
        Intent reservationIntent = new Intent(context, ReservationActivity.class).setAction("deep_link_complex");
        reservationIntent.putExtra("PATH_KEY", path);
        Intent homeIntent = new Intent(context, HomeActivity.class).setAction("deep_link_complex");
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(homeIntent);
        taskStackBuilder.addNextIntent(reservationIntent);
        return taskStackBuilder;
    }

    /**
     * Every partner link opens the VEHICULE_LOC path; only the partner name passed to
     * vehicleDeeplink differs.
     */
    @IdpassDeepLink("zipcar")
    public static TaskStackBuilder deeplinkZipcar(Context context) {
        return vehicleDeeplink(context, "Zipcar");
    }

    @IdpassDeepLink("wattmobile")
    public static TaskStackBuilder deeplinkWattmobile(Context context) {
        return vehicleDeeplink(context, "Wattmobile");
    }

    @IdpassDeepLink("ouicar")
    public static TaskStackBuilder deeplinkOuiCar(Context context) {
        return vehicleDeeplink(context, "OuiCar");
    }

    /**
     * Same stack as reservationDeeplink but with a fixed path; for example "zipcar" yields
     * PATH_KEY VEHICULE_LOC and STRING_VALUE "Zipcar" on the top intent.
     */
    private static TaskStackBuilder vehicleDeeplink(Context context, String type) {
        Intent reservationIntent = new Intent(context, ReservationActivity.class).setAction("deep_link_complex");
        reservationIntent.putExtra("PATH_KEY", ReservationPath.VEHICULE_LOC);
        reservationIntent.putExtra("STRING_VALUE", type);
        Intent homeIntent = new Intent(context, HomeActivity.class).setAction("deep_link_complex");
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(homeIntent);
        taskStackBuilder.addNextIntent(reservationIntent);
        return taskStackBuilder;
    }


    /**
     * Both templates lead here; for example "resa/ABC123" arrives with refOrder "ABC123" in the
     * bundle, which is forwarded as REFORDER_KEY together with DEEPLINK_KEY "HOME_GET_ORDER" on a
     * Home-only stack.
     */
    @IdpassDeepLink({"reservation/{refOrder}", "resa/{refOrder}"})
    public static TaskStackBuilder deeplinkGetOrder(Context context, Bundle bundle) {
        Intent homeIntent = new Intent(context, HomeActivity.class).setAction("deep_link_complex");
        homeIntent.putExtra("REFORDER_KEY", bundle.getString("refOrder"));
        homeIntent.putExtra("DEEPLINK_KEY", "HOME_GET_ORDER");
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(homeIntent);
        return taskStackBuilder;
    }

    /**
     * Like the "idcab" link (CHAUFFEUR path over Home), but it also carries the matched promo code
     * under CODE_PROMO_KEY.
     */
    @IdpassDeepLink("code-promo-idcab/{codepromo}")
    public static TaskStackBuilder deeplinkIdcabPromoCode(Context context, Bundle bundle) {
        Intent homeIntent = new Intent(context, HomeActivity.class).setAction("deep_link_complex");
        Intent idcabIntent = new Intent(context, ReservationActivity.class).setAction("deep_link_complex");
        idcabIntent.putExtra("PATH_KEY", ReservationPath.CHAUFFEUR);
        idcabIntent.putExtra("CODE_PROMO_KEY", bundle.getString("codepromo"));
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(homeIntent);
        taskStackBuilder.addNextIntent(idcabIntent);
        return taskStackBuilder;
    }

    /**
     * Puts AdminActivity above Home, so leaving the admin screen returns to home.
     */
    @IdpassDeepLink("admin")
    public static TaskStackBuilder deeplinkAdmin(Context context) {
        Intent homeIntent = new Intent(context, HomeActivity.class).setAction("deep_link_complex");
        Intent adminIntent = new Intent(context, AdminActivity.class).setAction("deep_link_complex");
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(homeIntent);
        taskStackBuilder.addNextIntent(adminIntent);
        return taskStackBuilder;
    }
}
