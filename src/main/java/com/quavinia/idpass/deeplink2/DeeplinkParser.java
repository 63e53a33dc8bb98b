/*
 * Resolves a deep-link URI string to the routing entry to invoke by testing it against a fixed,
 * ordered table. Each destination is listed once per accepted form: https and http on app.example,
 * and in most cases the idpass custom scheme too. Most entries point to a static handler on
 * DeeplinkCatalog, while the admin links also have AdminActivity class entries. parseUri walks the
 * table in declaration order and returns the first entry whose pattern matches, so list order
 * decides the target when two patterns accept the same URI.
 */
package com.quavinia.idpass.deeplink2;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.quavinia.idpass.ui._0_admin.AdminActivity;
import com.quavinia.idpass.utils.deeplink.DeeplinkCatalog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Associe les URI de deeplink aux entrées de DeeplinkCatalog et AdminActivity ; la première entrée correspondante l'emporte.
 */
public final class DeeplinkParser implements Parser {
    /**
     * METHOD entries name a static method on DeeplinkCatalog to call, and CLASS entries name the
     * activity to start, with no method name. Patterns with braces, such as {refOrder} or
     * {codepromo}, accept a variable path segment under that name, so the reservation and
     * promo-code routes each take one parameter while the others have a fixed path. The three
     * admin URIs appear twice with identical patterns: first as AdminActivity class entries, then
     * as deeplinkAdmin method entries. Because parseUri stops at the first match, the class
     * entries are the ones returned for those URIs.
     */
    public static final List<DeepLinkEntry> entries = Collections.unmodifiableList(Arrays.asList(
    new DeepLinkEntry("https://app.example/reservation/{refOrder}", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkGetOrder"),
    new DeepLinkEntry("https://app.example/resa/{refOrder}", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkGetOrder"),
    new DeepLinkEntry("http://app.example/reservation/{refOrder}", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkGetOrder"),
    new DeepLinkEntry("http://app.example/resa/{refOrder}", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkGetOrder"),
    new DeepLinkEntry("https://app.example/code-promo-idcab/{codepromo}", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkIdcabPromoCode"),
    new DeepLinkEntry("http://app.example/code-promo-idcab/{codepromo}", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkIdcabPromoCode"),
    new DeepLinkEntry("idpass://reserver", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkReserver"),
    new DeepLinkEntry("https://app.example/reserver", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkReserver"),
    new DeepLinkEntry("http://app.example/reserver", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkReserver"),
    new DeepLinkEntry("idpass://ouicar", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkOuiCar"),
    new DeepLinkEntry("https://app.example/ouicar", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkOuiCar"),
    new DeepLinkEntry("http://app.example/ouicar", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkOuiCar"),
    new DeepLinkEntry("idpass://zipcar", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkZipcar"),
    new DeepLinkEntry("https://app.example/zipcar", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkZipcar"),
    new DeepLinkEntry("http://app.example/zipcar", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkZipcar"),
    new DeepLinkEntry("idpass://admin", DeepLinkEntry.Type.CLASS, AdminActivity.class,null),
    new DeepLinkEntry("https://app.example/admin", DeepLinkEntry.Type.CLASS, AdminActivity.class,null),
    new DeepLinkEntry("http://app.example/admin", DeepLinkEntry.Type.CLASS, AdminActivity.class,null),
    new DeepLinkEntry("idpass://admin", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkAdmin"),
    new DeepLinkEntry("https://app.example/admin", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkAdmin"),
    new DeepLinkEntry("http://app.example/admin", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkAdmin"),
    new DeepLinkEntry("idpass://locvehicule", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkLocationVehicule"),
    new DeepLinkEntry("https://app.example/locvehicule", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkLocationVehicule"),
    new DeepLinkEntry("http://app.example/locvehicule", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkLocationVehicule"),
    new DeepLinkEntry("idpass://voiturier", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkVoiturier"),
    new DeepLinkEntry("https://app.example/voiturier", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkVoiturier"),
    new DeepLinkEntry("http://app.example/voiturier", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkVoiturier"),
    new DeepLinkEntry("idpass://wattmobile", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkWattmobile"),
    new DeepLinkEntry("https://app.example/wattmobile", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkWattmobile"),
    new DeepLinkEntry("http://app.example/wattmobile", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkWattmobile"),
    new DeepLinkEntry("idpass://historique", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkHistorique"),
    new DeepLinkEntry("https://app.example/historique", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkHistorique"),
    new DeepLinkEntry("http://app.example/historique", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkHistorique"),
    new DeepLinkEntry("idpass://idcab", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkIdcab"),
    new DeepLinkEntry("https://app.example/idcab", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkIdcab"),
    new DeepLinkEntry("http://app.example/idcab", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkIdcab"),

    new DeepLinkEntry("idpass://reservation/{refOrder}", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkGetOrder"),
    new DeepLinkEntry("idpass://resa/{refOrder}", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkGetOrder"),
    new DeepLinkEntry("idpass://code-promo-idcab/{codepromo}", DeepLinkEntry.Type.METHOD, DeeplinkCatalog.class, "deeplinkIdcabPromoCode")


    ));


    /**
     * Implements the library's Parser lookup. The table is static, so every instance resolves the
     * same URI to the same entry.
     */
    @Override
    public DeepLinkEntry parseUri(String uri) {

        // Linear scan in list order with no index or cache; the cost grows with the table size.
        for (DeepLinkEntry entry : entries) {
            if (entry.matches(uri)) {
                return entry;
            }
        }
        // No pattern matched, for example an https link to a path absent from the table. Null
        // marks an unhandled URI, so callers must check for it rather than assume a target.
        return null;
    }
}
