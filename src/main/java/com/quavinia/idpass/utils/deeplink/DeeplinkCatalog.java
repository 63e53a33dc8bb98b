package com.quavinia.idpass.utils.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.bb;

import com.quavinia.idpass.ui._0_admin.AdminActivity;
import com.quavinia.idpass.ui._3_home.HomeActivity;
import com.quavinia.idpass.ui._4_reservation.ReservationActivity;
import com.quavinia.idpass.ui.adapters.reservation.ReservationPath;
import com.quavinia.idpass.utils.deeplink.annotation.IdpassDeepLink;

public class DeeplinkCatalog {

    @IdpassDeepLink("reserver")
    public static bb deeplinkReserver(Context context) {
        Intent homeIntent = new Intent(context, HomeActivity.class).setAction("deep_link_complex");
        bb taskStackBuilder = bb.a(context);
        taskStackBuilder.a(homeIntent);
        return taskStackBuilder;
    }

    @IdpassDeepLink("historique")
    public static bb deeplinkHistorique(Context context) {
        Intent homeIntent = new Intent(context, HomeActivity.class).setAction("deep_link_complex");
        homeIntent.putExtra("DEEPLINK_KEY", "historique");
        bb taskStackBuilder = bb.a(context);
        taskStackBuilder.a(homeIntent);
        return taskStackBuilder;
    }

    @IdpassDeepLink("idcab")
    public static bb deeplinkIdcab(Context context) {
        return reservationDeeplink(context, ReservationPath.CHAUFFEUR);
    }

    @IdpassDeepLink("voiturier")
    public static bb deeplinkVoiturier(Context context) {
        return reservationDeeplink(context, ReservationPath.PARKING);
    }

    @IdpassDeepLink("locvehicule")
    public static bb deeplinkLocationVehicule(Context context) {
        return reservationDeeplink(context, ReservationPath.VEHICULE_LOC);
    }

    private static bb reservationDeeplink(Context context, ReservationPath path) {
        Intent reservationIntent = new Intent(context, ReservationActivity.class).setAction("deep_link_complex");
        reservationIntent.putExtra("PATH_KEY", path);
        Intent homeIntent = new Intent(context, HomeActivity.class).setAction("deep_link_complex");
        bb taskStackBuilder = bb.a(context);
        taskStackBuilder.a(homeIntent);
        taskStackBuilder.a(reservationIntent);
        return taskStackBuilder;
    }

    @IdpassDeepLink("zipcar")
    public static bb deeplinkZipcar(Context context) {
        return vehicleDeeplink(context, "Zipcar");
    }

    @IdpassDeepLink("wattmobile")
    public static bb deeplinkWattmobile(Context context) {
        return vehicleDeeplink(context, "Wattmobile");
    }

    @IdpassDeepLink("ouicar")
    public static bb deeplinkOuiCar(Context context) {
        return vehicleDeeplink(context, "OuiCar");
    }

    private static bb vehicleDeeplink(Context context, String type) {
        Intent reservationIntent = new Intent(context, ReservationActivity.class).setAction("deep_link_complex");
        reservationIntent.putExtra("PATH_KEY", ReservationPath.VEHICULE_LOC);
        reservationIntent.putExtra("STRING_VALUE", type);
        Intent homeIntent = new Intent(context, HomeActivity.class).setAction("deep_link_complex");
        bb taskStackBuilder = bb.a(context);
        taskStackBuilder.a(homeIntent);
        taskStackBuilder.a(reservationIntent);
        return taskStackBuilder;
    }


    @IdpassDeepLink({"reservation/{refOrder}", "resa/{refOrder}"})
    public static bb deeplinkGetOrder(Context context, Bundle bundle) {
        Intent homeIntent = new Intent(context, HomeActivity.class).setAction("deep_link_complex");
        homeIntent.putExtra("REFORDER_KEY", bundle.getString("refOrder"));
        homeIntent.putExtra("DEEPLINK_KEY", "HOME_GET_ORDER");
        bb taskStackBuilder = bb.a(context);
        taskStackBuilder.a(homeIntent);
        return taskStackBuilder;
    }

    @IdpassDeepLink("code-promo-idcab/{codepromo}")
    public static bb deeplinkIdcabPromoCode(Context context, Bundle bundle) {
        Intent homeIntent = new Intent(context, HomeActivity.class).setAction("deep_link_complex");
        Intent idcabIntent = new Intent(context, ReservationActivity.class).setAction("deep_link_complex");
        idcabIntent.putExtra("PATH_KEY", ReservationPath.CHAUFFEUR);
        idcabIntent.putExtra("CODE_PROMO_KEY", bundle.getString("codepromo"));
        bb taskStackBuilder = bb.a(context);
        taskStackBuilder.a(homeIntent);
        taskStackBuilder.a(idcabIntent);
        return taskStackBuilder;
    }

    @IdpassDeepLink("admin")
    public static bb deeplinkAdmin(Context context) {
        Intent homeIntent = new Intent(context, HomeActivity.class).setAction("deep_link_complex");
        Intent adminIntent = new Intent(context, AdminActivity.class).setAction("deep_link_complex");
        bb taskStackBuilder = bb.a(context);
        taskStackBuilder.a(homeIntent);
        taskStackBuilder.a(adminIntent);
        return taskStackBuilder;
    }
}
