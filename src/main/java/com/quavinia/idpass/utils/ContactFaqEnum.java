/*
 * Maps the view ids of the help menu's terms, FAQ and contact items to the content key to fetch,
 * the title string, the kind of dialog that shows the content, and the analytics screen. Each
 * constant registers itself in a static SparseArray while it is constructed. getContactFaqEnumById
 * then turns a clicked view id back into its constant, falling back to DEFAULT. The getters only
 * expose the stored values.
 */
package com.quavinia.idpass.utils;

import android.util.SparseArray;

import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.model.getcontent.GetContentEnum;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment;

/**
 * Class ContactFaqEnum implement les ids des differents items
 * menu_contact, menu_cgu et menu_faq (titre)
 * chaque item correspond a un getContentEnum et a un DialogType
 * notion de lookup reprit du model de CallServiceEnum
 */

public enum ContactFaqEnum {

    CGU_IDPASS(R.id.cgu_idpass, GetContentEnum.CGU_IDPASS, R.string.cgu_idpass, MainDialogFragment.DialogType.PDF, ScreenPage.MENU_CGU_IDPASS),
    CGU_IDCAB(R.id.cgu_idcab, GetContentEnum.CGU_IDCAB, R.string.cgu_idcab, MainDialogFragment.DialogType.PDF, ScreenPage.MENU_CGU_IDCAB),
    CGU_ECTOR(R.id.cgu_ector, GetContentEnum.CGU_ECTOR, R.string.cgu_ector, MainDialogFragment.DialogType.PDF, ScreenPage.MENU_CGU_ECTOR),
    CGU_OUICAR(R.id.cgu_ouicar, GetContentEnum.CGU_OUICAR, R.string.cgu_ouicar, MainDialogFragment.DialogType.WEB_VIEW, ScreenPage.MENU_CGU_OUICAR),
    CGU_ZIPCAR(R.id.cgu_zipcar, GetContentEnum.CGU_ZIPCAR, R.string.cgu_zipcar, MainDialogFragment.DialogType.PDF, ScreenPage.MENU_CGU_ZIPCAR),
    CONTACT_IDCAB(R.id.contact_idcab, GetContentEnum.CONTACT_IDCAB, R.string.contact_idcab, MainDialogFragment.DialogType.WEB_VIEW, ScreenPage.MENU_CONTACT_IDCAB),
    CONTACT_OUICAR(R.id.contact_ouicar, GetContentEnum.CONTACT_OUICAR, R.string.contact_ouicar, MainDialogFragment.DialogType.WEB_VIEW, ScreenPage.MENU_CONTACT_OUICAR),
    FAQ_IDPASS(R.id.faq_idpass, GetContentEnum.FAQ_URL_IDPASS, R.string.faq_idpass, MainDialogFragment.DialogType.PDF, ScreenPage.MENU_FAQ_IDPASS),
    FAQ_IDCAB(R.id.faq_idcab, GetContentEnum.FAQ_URL_IDCAB, R.string.faq_idcab, MainDialogFragment.DialogType.WEB_VIEW, ScreenPage.MENU_FAQ_IDCAB),
    FAQ_ECTOR(R.id.faq_ector, GetContentEnum.FAQ_URL_ECTOR, R.string.faq_ector, MainDialogFragment.DialogType.PDF, ScreenPage.MENU_FAQ_ECTOR),
    FAQ_OUICAR(R.id.faq_ouicar, GetContentEnum.FAQ_URL_OUICAR, R.string.faq_ouicar, MainDialogFragment.DialogType.WEB_VIEW, ScreenPage.MENU_FAQ_OUICAR),
    FAQ_ZIPCAR(R.id.faq_zipcar, GetContentEnum.FAQ_URL_ZIPCAR, R.string.faq_zipcar, MainDialogFragment.DialogType.PDF, ScreenPage.MENU_FAQ_ZIPCAR),
    /**
     * Built through the four-argument constructor, so its tracking screen is null, and its content
     * key and dialog type are null as well. Its id 0 is also registered, so looking up 0 or any
     * unknown id yields DEFAULT.
     */
    DEFAULT(0, null, 0, null);

    private final GetContentEnum getContentEnum;
    private final Integer faqNameId;
    private final MainDialogFragment.DialogType modalType;
    private final ScreenPage trackingScreen;

    ContactFaqEnum(Integer id, GetContentEnum getContentEnum, Integer faqNameId, MainDialogFragment.DialogType modalType, ScreenPage trackingScreen) {
        this.getContentEnum = getContentEnum;
        this.faqNameId = faqNameId;
        this.modalType = modalType;
        this.trackingScreen = trackingScreen;
        // An enum constructor cannot use the enum's own static fields, because they are not yet
        // initialised. Holding the table in a nested class makes it initialise on first access,
        // before the first constant registers. If two constants share an id, the later one
        // replaces the earlier entry.
        ContactFaqLookup.lookup.put(id, this);
    }

    ContactFaqEnum(Integer id, GetContentEnum getContentEnum, Integer faqNameId, MainDialogFragment.DialogType modalType) {
        this(id, getContentEnum, faqNameId, modalType, null);
    }

    public GetContentEnum getGetContentEnum() {
        return getContentEnum;
    }

    public Integer getFaqNameId() {
        return faqNameId;
    }

    public MainDialogFragment.DialogType getModalType() {
        return modalType;
    }

    public ScreenPage getTrackingScreen() {
        return trackingScreen;
    }

    /**
     * The Integer is unboxed for SparseArray.get(int, default), so a null id throws
     * NullPointerException instead of returning DEFAULT.
     */
    public static ContactFaqEnum getContactFaqEnumById (Integer id) {
        return ContactFaqLookup.lookup.get(id, DEFAULT);
    }

    private static class ContactFaqLookup {
        private static SparseArray<ContactFaqEnum> lookup = new SparseArray<>();
    }
}
