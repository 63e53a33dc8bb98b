/*
 * Fixed catalogue of screen identifiers, each constant carrying one path-like string that getName
 * returns. The constructor sets that string when the enum class initialises, and because the field
 * is final it never changes afterwards. Paths are slash-separated segments grouped by a leading
 * area such as "menu", "chauffeur" or "voiturier". Many driver paths are the prefixes that
 * AnalyticsEvent action paths extend, for example "chauffeur/recap" for DRIVER_RECAP_PAYER.
 */
package com.quavinia.idpass.analytics;

public enum ScreenPage {

    SPLASHSCREEN ("splashscreen"),
    TUTORIEL_1 ("tutoriel/ecran1"),
    TUTORIEL_2 ("tutoriel/ecran2"),
    TUTORIEL_3 ("tutoriel/ecran3"),
    TUTORIEL_4 ("tutoriel/ecran4"),
    CONNEXION ("connexion"),
    CONNEXION_FID ("connexion/fid"),
    CONNEXION_PASSWORD ("connexion/motdepasse"),
    CONNEXION_FID_NUM ("connexion/fid/numcartefid"),
    CONNEXION_FID_LOST_CARD ("connexion/fid/carteperdue"),
    CONNEXION_CCL_CONNECT ("connexion/ccl"),
    CONNEXION_CCL_CONNECT_SMS ("connexion/ccl/sms"),
    CONNEXION_CCL_CONNECT_SMS_NOT_RECEIVED ("connexion/ccl/smsnonrecu"),
    CONNEXION_CCL_CONNECT_SEND_AGAIN ("connexion/ccl/smsrenvoi"),
    /**
     * Registration screens use the "inscription" root rather than "connexion", even though their
     * constant names keep the CONNEXION_ prefix.
     */
    CONNEXION_CCL_REGISTER_SCREEN1 ("inscription/ccl/ecran1"),
    CONNEXION_CCL_REGISTER_SCREEN2 ("inscription/ccl/ecran2"),
    CONNEXION_CCL_REGISTER_DATA ("inscription/ccl/donnees"),
    CONNEXION_CCL_REGISTER_CGU ("inscription/ccl/cgu"),
    /**
     * The path keeps its accented character, and getName returns it exactly as written.
     */
    CONNEXION_CCL_REGISTER_MAIL_USED ("inscription/ccl/mailutilisé"),
    CONNEXION_CCL_REGISTER_SMS ("inscription/ccl/sms"),
    CONNEXION_CCL_REGISTER_SMS_NOT_RECEIVED ("inscription/ccl/smsnonrecu"),
    CONNEXION_CCL_REGISTER_SEND_AGAIN ("inscription/ccl/smsrenvoi"),

    HOME_TUTO1 ("home/tuto1"),
    HOME_TUTO2 ("home/tuto2"),
    HOME ("home"),

    MENU ("menu"),

    MENU_PROFIL_CCL ("menu/profil/ccl"),
    MENU_PROFIL_FID ("menu/profil/fid"),
    MENU_FAV ("menu/favoris"),
    MENU_FAV_EDIT ("menu/favoris/editer"),
    MENU_FAV_MODIF ("menu/favoris/modifier"),
    MENU_FAV_ADD ("menu/favoris/ajouter"),
    MENU_FAV_HOME ("menu/favoris/domicile"),
    MENU_FAV_WORK ("menu/favoris/travail"),
    MENU_ORDER ("menu/commandes"),
    /**
     * Despite its MENU_ prefix, this path sits under "chauffeur"; it is the same prefix that the
     * DRIVER_RESAPASSE_ actions in AnalyticsEvent extend.
     */
    MENU_ORDER_DETAIL ("chauffeur/resapassee"),
    MENU_ORDER_DETAIL_CONTACT ("menu/commandes/detail/contact"),
    MENU_CONTACT ("menu/contact"),
    MENU_CONTACT_IDCAB ("menu/contact/idcab"),
    MENU_CONTACT_ECTOR ("menu/contact/ector"),
    MENU_CONTACT_OUICAR ("menu/contact/ouicar"),
    MENU_CONTACT_WATTMOBILE ("menu/contact/wattmobile"),
    MENU_CONTACT_ZIPCAR ("menu/contact/zipcar"),
    MENU_AVIS ("menu/avis"),
    MENU_PARAMS ("menu/parametres"),
    MENU_FAQ ("menu/faq"),
    MENU_FAQ_IDPASS ("menu/faq/idpass"),
    MENU_FAQ_IDCAB ("menu/faq/idcab"),
    MENU_FAQ_ECTOR ("menu/faq/ector"),
    MENU_FAQ_OUICAR ("menu/faq/ouicar"),
    MENU_FAQ_WATTMOBILE ("menu/faq/wattmobile"),
    MENU_FAQ_ZIPCAR ("menu/faq/zipcar"),
    MENU_CGU ("menu/cgu"),
    MENU_CGU_IDPASS ("menu/cgu/idpass"),
    MENU_CGU_IDCAB ("menu/cgu/idcab"),
    MENU_CGU_ECTOR ("menu/cgu/ector"),
    MENU_CGU_OUICAR ("menu/cgu/ouicar"),
    MENU_CGU_WATTMOBILE ("menu/cgu/wattmobile"),
    MENU_CGU_ZIPCAR ("menu/cgu/zipcar"),
    LOGOUT ("deconnexion"),

    DRIVER_FORM ("chauffeur/formulaire"),
    DRIVER_FORM_ADDRESS ("chauffeur/formulaire/adresse"),
    DRIVER_DESTINATION ("chauffeur/destination"),
    DRIVER_PROVENANCE ("chauffeur/provenance"),
    DRIVER_G7 ("chauffeur/g7"),
    DRIVER_DEVIS ("chauffeur/devis"),
    DRIVER_DEVIS_DI ("chauffeur/devis/di"),
    DRIVER_DEVIS_DA ("chauffeur/devis/da"),
    DRIVER_RECAP ("chauffeur/recap"),
    /**
     * The path is "chauffeur/promo", not a child of "chauffeur/recap", and it matches the prefix
     * of AnalyticsEvent.DRIVER_PROMO_APPLIQUER.
     */
    DRIVER_RECAP_PROMO ("chauffeur/promo"),
    DRIVER_PAYMENT ("chauffeur/paiement"),
    DRIVER_PAYMENT_HELP_CRYPTO ("chauffeur/paiement/aidecrypto"),
    DRIVER_PAYMENT_CHOICE ("chauffeur/paiement/choix"),
    DRIVER_PAYMENT_CRYPTO ("chauffeur/paiement/saisiecrypto"),
    DRIVER_PAIEMENT_NEW ("chauffeur/paiement/new"),
    DRIVER_LOADER ("chauffeur/loader"),
    DRIVER_FOLLOW("chauffeur/suiviapproche"),
    DRIVER_ARRIVED("chauffeur/suiviarrive"),
    DRIVER_PENDANT("chauffeur/pendant"),
    DRIVER_DETAILS ("chauffeur/resaavant"),
    DRIVER_CANCEL ("chauffeur/annuler"),

    VALET_FORM ("voiturier/formulaire"),
    VALET_NO_ELIGIBLE ("voiturier/noneligible"),
    VALET_FORM_ADDRESS ("voiturier/formulaire/adresse"),
    VALET_RECAP ("voiturier/recap"),
    VALET_PAY ("voiturier/payer"),
    VALET_RECAP_QUID ("voiturier/recap/quid"),
    VALET_RECAP_OPTIONS ("voiturier/recap/options"),
    VALET_RECAP_PROMO ("voiturier/recap/codepromo"),
    VALET_PAYMENT_CHOICE ("voiturier/paiement/choix"),
    VALET_PAYMENT ("voiturier/paiement"),
    VALET_PAYMENT_HELP_CRYPTO ("voiturier/paiement/aidecrypto"),
    VALET_DETAIL ("voiturier/detail/course"),
    VALET_DETAIL_QUID ("voiturier/detail/course/quid"),
    VALET_CANCEL ("voiturier/annulation"),
    LOCATION_FORM ("location/formulaire"),
    LOCATION_ZIPCAR ("location/zipcar"),
    LOCATION_OUICAR ("location/ouicar"),
    LOCATION_WATTMOBILE ("location/wattmobile"),
    /**
     * This is the last constant, and its path is the only one ending in a slash, which getName
     * keeps. AnalyticsEvent also has an ERROR constant, so qualify the name where both enums are
     * in scope.
     */
    ERROR ("ws/error/");


    /**
     * This field is separate from the built-in Enum.name(); for HOME, getName() gives "home" while
     * name() gives "HOME".
     */
    private final String name;

    /**
     * The constructor is implicitly private, so only the constants above exist, and each passes
     * its path exactly once.
     */
    ScreenPage(String name) {
        this.name = name;
    }

    /**
     * Returns the path string, not the constant identifier; name() or valueOf work with the
     * identifier instead.
     */
    public String getName() {
        return name;
    }
}
