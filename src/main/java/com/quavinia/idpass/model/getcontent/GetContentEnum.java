/*
 * Pairs each content key string with a default value. Only the first two constants give an
 * explicit default. The others go through the one-argument constructor, which supplies an empty
 * string. Several constants are grouped by kind of content (terms URLs, contact entries, FAQ URLs,
 * call texts), but the grouping carries no behaviour.
 */
package com.quavinia.idpass.model.getcontent;

public enum GetContentEnum {
    EMERAUDE_SERVICE_USER ("emeraude.sncfconnect.service.userAuth", "YOUR_SERVICE_USER_ID"),
    EMERAUDE_REDIRECT_URI ("emeraude.sncfconnect.redirectUri", "https://app.example/home"),
    IDCAB_FREQUENCESUIVIDRIVER ("idcab.FrequenceSuiviDriver.seconds"),
    IDCAB_AFFICHAGETEMPSAPPROCHEMINUTE ("idcab.affichageTempsApprocheMinute"),
    IDCAB_GET_ORDER_FREQUENCY ("idcab.getorder.frequency.seconds"),
    EMERAUDE_ACTIVE ("emeraude.sncfconnect.active"),
    CGU_URL_IDPASS ("cguUrlIdpass"),
    CONTACT_TEL_TAXI_G7 ("contactTelTaxiG7"),
    ECTOR_WORDING_RECAP_RESA_ANNULATION ("ector.wording.fiche.resa.annulation"),
    ECTOR_WORDING_POP_UP_WITH_INSURANCE ("ector.wording.pop-up.avec.ass-annulation"),
    ECTOR_WORDING_POP_UP_WITH_INSURANCE_MOINS24H ("ector.wording.pop-up.avec.ass-annulation_moins24h"),

    CGU_IDCAB ("cguUrlIdCab"),
    /**
     * Same key string as CGU_URL_IDPASS, so both constants look up the same entry and differ only
     * in name.
     */
    CGU_IDPASS ("cguUrlIdpass"),
    CGU_OUICAR ("cguUrlOuicar"),
    CGU_ZIPCAR ("cguUrlZipcar"),
    CGU_ECTOR ("cguUrlEctor"),
    CGU_WATTMOBILE ("cguUrlWattmobile"),

    CONTACT_IDCAB ("idcabUrlFormulaire"),
    CONTACT_OUICAR ("contactUrlOuicar"),
    CONTACT_FORM_IDPASS ("formulaireContactClientIdpass"),

    FAQ_URL_IDPASS ("faqUrlIdpass"),
    FAQ_URL_IDCAB ("faqUrlIDCAB"),
    FAQ_URL_ECTOR ("faqUrlEctor"),
    FAQ_URL_OUICAR ("faqUrlOuicar"),
    FAQ_URL_WATTMOBILE ("faqUrlWattmobile"),
    FAQ_URL_ZIPCAR ("faqUrlZipcar"),


    CALL_CONTACT_ECTOR ("contactTelEctor"),
    CALL_INFO_ECTOR ("contactTxtEctor"),
    CALL_CONTACT_WATTMOBILE ("contactTelWattmobile"),
    CALL_INFO_WATTMOBILE ("contactTxtWattmobile"),

    CALL_CONTACT_ZIPCAR ("contactTelZipCar"),
    CALL_INFO_ZIPCAR ("contactTxtZipCar");

    private String value;
    private final String defautValue;

    /**
     * Delegates with an empty default, so getDefautValue never returns null for any constant.
     */
    GetContentEnum(String value) {
        this(value, "");
    }

    GetContentEnum(String value, String defautValue) {
        this.value = value;
        this.defautValue = defautValue;
    }

    public String getValue() {
        return value;
    }
    public String getDefautValue() {
        return defautValue;
    }

}
