/*
 * Fixed catalogue of analytics events, each constant pairing a category string with an action
 * string, which callers read through getCategorie and getAction. The constructor sets both values
 * when the enum class initialises, and they never change afterwards. Constants are grouped by area
 * of the app. In the largest group every category is "chauffeur", and most actions are slash paths
 * that start with a screen path from ScreenPage. Later groups use flat underscore names with
 * varied categories.
 */
package com.quavinia.idpass.analytics;

public enum AnalyticsEvent {

    //Chauffeur
    DRIVER_FORM_SEARCH_DI("chauffeur","chauffeur/formulaire/rechercher/di"),
    DRIVER_FORM_SEARCH_DA("chauffeur","chauffeur/formulaire/rechercher/da"),

    DRIVER_DEST_MY_POSITION("chauffeur","chauffeur/destination/maposition"), //Clic sur "Selectionnez votre position actuelle"
    DRIVER_DEST_HISTORY("chauffeur","chauffeur/destination/historique"), //Click sur une adresse de l'historique
    DRIVER_DEST_POI("chauffeur","chauffeur/destination/poi"), //Click sur un point d'intérêt
    DRIVER_DEST_FAV("chauffeur","chauffeur/destination/favoris"), //Click sur un favoris

    DRIVER_PROV_MY_POSITION("chauffeur","chauffeur/provenance/maposition"), //Clic sur "Selectionnez votre position actuelle"
    DRIVER_PROV_HISTORY("chauffeur","chauffeur/provenance/historique"), //Click sur une adresse de l'historique
    DRIVER_PROV_POI("chauffeur","chauffeur/provenance/poi"), //Click sur un point d'intérêt
    DRIVER_PROV_FAV("chauffeur","chauffeur/provenance/favoris"), //Click sur un favoris

    DRIVER_CALL_G7("chauffeur","chauffeur/g7/appeler"),

    /**
     * Quote-screen actions extend ScreenPage.DRIVER_DEVIS_DI and DRIVER_DEVIS_DA; for example,
     * "chauffeur/devis/di" plus "/reserver" gives this action.
     */
    DRIVER_DEVIS_DI_RESERVER("chauffeur","chauffeur/devis/di/reserver"),
    DRIVER_DEVIS_DI_RETOUR("chauffeur","chauffeur/devis/di/retour"),

    DRIVER_DEVIS_DA_RESERVER("chauffeur","chauffeur/devis/da/reserver"),
    DRIVER_DEVIS_DA_RETOUR("chauffeur","chauffeur/devis/da/retour"),

    DRIVER_RECAP_RETOUR("chauffeur","chauffeur/recap/retour"),
    DRIVER_RECAP_TEL("chauffeur","chauffeur/recap/tel"),
    DRIVER_RECAP_CB("chauffeur","chauffeur/recap/cb"),
    DRIVER_RECAP_PROMO("chauffeur","chauffeur/recap/promo"),
    DRIVER_RECAP_PAYER("chauffeur","chauffeur/recap/payer"),

    /**
     * This action sits under "chauffeur/promo", the path of ScreenPage.DRIVER_RECAP_PROMO, and not
     * under the "chauffeur/recap/promo" path used by DRIVER_RECAP_PROMO above.
     */
    DRIVER_PROMO_APPLIQUER("chauffeur","chauffeur/promo/appliquer"),

    DRIVER_PAIEMENT_CHOICE_SELECT("chauffeur","chauffeur/paiement/choix/select"),
    DRIVER_PAIEMENT_CHOICE_BACK("chauffeur","chauffeur/paiement/choix/retour"),
    DRIVER_PAIEMENT_CHOICE_ADD("chauffeur","chauffeur/paiement/choix/ajouter"),

    DRIVER_PAIEMENT_NEW_BACK("chauffeur","chauffeur/paiement/new/retour"),
    DRIVER_PAIEMENT_NEW_SCAN_CB("chauffeur","chauffeur/paiement/new/scancb"),
    DRIVER_PAIEMENT_NEW_HELP("chauffeur","chauffeur/paiement/new/aidecrypto"),
    DRIVER_PAIEMENT_NEW_CGU("chauffeur","chauffeur/paiement/new/cgu"),
    DRIVER_PAIEMENT_NEW_VALIDER("chauffeur","chauffeur/paiement/new/valider"),
    DRIVER_PAIEMENT_NEW_CONFIRM("chauffeur","chauffeur/paiement/new/confirmation"),

    DRIVER_PAIEMENT_SAISIE_CRYPTO_BACK("chauffeur","chauffeur/paiement/saisiecrypto/retour"),
    DRIVER_PAIEMENT_SAISIE_CRYPTO_CONFIRMATION("chauffeur","chauffeur/paiement/saisiecrypto/confirmation"),


    DRIVER_LOADER_CANCEL("chauffeur","chauffeur/loader/annuler"),
    DRIVER_SUIVI_APPROCHE_SAV("chauffeur","chauffeur/suiviapproche/sav"),
    DRIVER_SUIVI_APPROCHE_CALL("chauffeur","chauffeur/suiviapproche/appeler"),
    DRIVER_SUIVI_APPROCHE_BACK("chauffeur","chauffeur/suiviapproche/retour"),
    DRIVER_SUIVI_ARRIVE_SAV("chauffeur","chauffeur/suiviarrive/sav"),
    DRIVER_SUIVI_ARRIVE_CALL("chauffeur","chauffeur/suiviarrive/appeler"),
    DRIVER_SUIVI_ARRIVE_BACK("chauffeur","chauffeur/suiviarrive/retour"),

    DRIVER_SUIVI_DURING_BACK("chauffeur","chauffeur/suivipendant/retour"),

    DRIVER_RESAAV_SAV("chauffeur","chauffeur/resaavant/sav"),
    DRIVER_RESAAV_CANCEL("chauffeur","chauffeur/resaavant/annuler"),
    DRIVER_RESAAV_BACK("chauffeur","chauffeur/resaavant/retour"),

    /**
     * Past-booking actions extend "chauffeur/resapassee", which is the path that
     * ScreenPage.MENU_ORDER_DETAIL carries, so that screen and these three actions share one
     * prefix.
     */
    DRIVER_RESAPASSE_SAV("chauffeur","chauffeur/resapassee/sav"),
    DRIVER_RESAPASSE_NOTE("chauffeur","chauffeur/resapassee/noter"),
    DRIVER_RESAPASSE_DOWNLOAD("chauffeur","chauffeur/resapassee/telecharger"),

    //Analytics Chauffeur existants
    COMMANDER_DI("chauffeur","commanderDI"),
    RESERVER_BERLINE("chauffeur","reserver_berline"),
    RESERVER_VAN("chauffeur","reserver_van"),
    RESERVER_MOTO("chauffeur","reserver_moto"),
    DRIVER_PAY_CONFIRMED("chauffeur","chauffeur_confirmation"),

    //Tutoriel
    NAVIGATE_TUTORIEL("navigation","tuto_navigation"),
    /**
     * Category strings are kept exactly as written, so "Clic", "clic" and "Au clic" reach
     * getCategorie as three different values.
     */
    SKIP_TUTORIEL("Clic","tuto_ignorer"),
    TUTORIEL_GO("Clic","tuto_go"),

    //Connexions
    CONNEXION_IDP("connexion","connexion_IDP"),
    CONNEXION_FID("connexion","connexion_FID"),
    /**
     * The action contains an accented character, so the source must be read with the encoding it
     * was saved in for the string to keep that character.
     */
    CONNEXION_CREATE("connexion","connexion_création"),
    CONNEXION_CREATE_ACTIVATION("connexion","creation_codeactivation"),
    CONNEXION_CREATE_OPTIN("connexion","creation_optin"),
    CONNEXION_CCL_VALIDATION("connexion","creationCCL_validation"),
    CONNEXION_FID_VALIDATION("connexion","connexionFID_validation"),
    /**
     * ScreenPage also declares a constant named ERROR, so refer to this one as
     * AnalyticsEvent.ERROR wherever both enums are in scope.
     */
    ERROR("connexion","popup_erreur"),

    //Home
    HOME_MAP("clic","home_map"),
    HOME_MES_TRAJETS("clic","home_mestrajets"),
    HOME_TABBAR("clic","home_tabbarre"),
    HOME_BURGER_MENU("Au clic","home_burgermenu"),
    HOME_SERVICES("services","home_services"),

    NOTIFACTIONS("Notifications","notifications"),

    //Services
    ACCEDER_WATTMOBILE("wattmobile","Acceder_wattmobile"),
    ACCEDER_ZIPCAR("zipacar","Acceder_zipcar"),
    ACCEDER_VALET("voiturier","Acceder_voiturier"),

    //Add Service
    ADD_SERVICE("clic","Ajouter_service"),
    FORMULAIRE_SLIDE("formulaire","formulaire_slide"),
    FORMULAIRE_PEC("formulaire","formulaire_PEC"),

    VALET_CALL("voiturier","click_call"),
    //Menu Burger

    BURGER_COMPTE("burger","burger_compte"),
    BURGER_FAV("burger","burger_favoris"),
    BURGER_HISTORIQUE("burger","burger_historique"),
    BURGER_PARAMS("burger","burger_paramètres"),
    BURGER_TUTO("burger","burger_tuto"),
    BURGER_CGU("burger","burger_CGU"),
    BURGER_AVIS("burger","burger_avis"),
    BURGER_CONTACTS("burger","burger_contacts"),
    BURGER_FAQ("burger","burger_FAQ"),
    PARAM_COMM("Acliver/désactiver","paramétre_comm"),

    //Voitier
    VALET_OPTIONS("voiturier","Voiturier_voiroptions"),
    VALET_OPTION_ADD("voiturier","Voiturier_ajouteroptions"),
    VALET_OPTION_ADD_2("voiturier","Voiturier_ajouteroptions2"),
    VALET_PROMO("voiturier","voiturier_promo"),
    VALET_SCAN_CB("voiturier","voiturier_scanCB"),
    VALET_DESC("","voiturier_description"),
    VALET_PAY("voiturier","voiturier_payer"),
    VALET_PAY_CONFIRMED("voiturier","voiturier_confirmation"),
    VALET_RESERVER("voiturier","voiturier_reserver"),
    VALET_CANCEL("voiturier","voiturier_annuler"),

    /**
     * This is the last constant. The semicolon after it is required because the enum goes on to
     * declare fields, a constructor and methods.
     */
    SERVICE_GEOCODER("autre","crash_geocoder");

    /**
     * Both fields are final and assigned only in the constructor, so each constant's category and
     * action pair is fixed for the life of the class.
     */
    private final String categorie;
    private final String action;

    /**
     * Enum constructors are implicitly private, so the constants listed above are the only
     * instances, and no call site can create a new category and action pair.
     */
    AnalyticsEvent(String categorie, String action) {
        this.categorie = categorie;
        this.action = action;
    }

    /**
     * Returns the category unchanged, including its original capitalisation and any accents.
     */
    public String getCategorie() {
        return categorie;
    }

    /**
     * Returns the action string unchanged; for the driver block this is the full slash path, for
     * example "chauffeur/recap/payer".
     */
    public String getAction() {
        return action;
    }


}
