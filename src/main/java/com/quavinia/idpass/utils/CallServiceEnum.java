package com.quavinia.idpass.utils;

import android.util.SparseArray;

import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.model.getcontent.GetContentEnum;

/**
 * Permet de gérer les dialog qui s'affiche au clic sur les menu d'appel
 * Zipcar et Ector. La probblematique et de gerer le tracking et au mieux le text principal
 * et la liaison avec le type de données nécessaire à chaque ouverture de ces popup.
 */
public enum CallServiceEnum {

    /**
     * Returned for unknown ids. Its title id is 0 and every content and tracking value is null,
     * and its key 0 is registered like the others.
     */
    DEFAULT(0, 0, null, null),
    CALL_SERVICE_ECTOR(R.id.call_ector, R.string.title_popup_call_service_ector, GetContentEnum.CALL_CONTACT_ECTOR, GetContentEnum.CALL_INFO_ECTOR, ScreenPage.MENU_CONTACT_ECTOR),
    CALL_SERVICE_ZIPCAR(R.id.call_zipcar, R.string.title_popup_call_service_zipcar, GetContentEnum.CALL_CONTACT_ZIPCAR, GetContentEnum.CALL_INFO_ZIPCAR, ScreenPage.MENU_CONTACT_ZIPCAR);

    private final Integer titleId;
    private final GetContentEnum getContentEnumNumberPhone;
    private final GetContentEnum getContentEnumInfo;
    // écran de tracking associé :
    private final ScreenPage trackingScreen;

    /**
     * id serves only as the lookup key; it is not stored on the constant.
     */
    CallServiceEnum(Integer id, Integer titleId, GetContentEnum getContentEnumNumberPhone, GetContentEnum getContentEnumInfo, ScreenPage trackingScreen) {
        this.titleId = titleId;
        this.getContentEnumNumberPhone = getContentEnumNumberPhone;
        this.getContentEnumInfo = getContentEnumInfo;
        this.trackingScreen = trackingScreen;
        // An enum constructor cannot use the enum's own static map, which is set up only after the
        // constants. The nested holder class is initialised on its first use here, so the map
        // already exists. Ids must be unique: a repeated id replaces the earlier entry.
        CallServiceLookup.lookup.put(id, this);
    }

    CallServiceEnum(Integer id, Integer titleId, GetContentEnum getContentEnumNumberPhone, GetContentEnum getContentEnumInfo) {
        this(id,titleId, getContentEnumNumberPhone, getContentEnumInfo,null);
    }

    public Integer getTitleId() {
        return titleId;
    }

    public GetContentEnum getGetContentEnumNumberPhone() {
        return getContentEnumNumberPhone;
    }

    public GetContentEnum getGetContentEnumInfo() {
        return getContentEnumInfo;
    }

    public ScreenPage getTrackingScreen() {
        return trackingScreen;
    }

    /**
     * Table associant chaque service à son id.
     */
    private static class CallServiceLookup {
        private static SparseArray<CallServiceEnum> lookup = new SparseArray<>();
    }

    public static CallServiceEnum getCallServiceEnum(Integer id) {
        // Never null for an unknown id, but a null id fails on unboxing.
        return CallServiceLookup.lookup.get(id, DEFAULT) ;
    }
}
