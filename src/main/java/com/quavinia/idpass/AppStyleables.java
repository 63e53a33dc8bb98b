package com.quavinia.idpass;

/**
 * Attribute arrays the custom views read with obtainStyledAttributes. The position of each
 * attribute in its array is the index the view reads it at (values/attrs.xml declares them in
 * the same order, so every array is in ascending id order as obtainStyledAttributes expects).
 */
public final class AppStyleables {

    private AppStyleables() {
    }

    public static final class FloatingButtonDigitStyleable {

        private FloatingButtonDigitStyleable() {
        }

        /** 0 title, 1 hide the back button. */
        public static final int[] NavBar = {R.attr.navBarTitle, R.attr.navBarHideBack};
        /** 0 title. */
        public static final int[] HeaderTitleView = {R.attr.headerTitleText};
        /** 0 digit text. */
        public static final int[] FloatingButtonDigit = {R.attr.digitText};
        /** 0 label. */
        public static final int[] LabelTextView = {R.attr.labelText};
        /** 0 title, 1 address, 2 icon. */
        public static final int[] FavoriteAddressView = {R.attr.favoriteTitle, R.attr.favoriteAddress, R.attr.favoriteIcon};
        /** 0 title, 1 icon resource, 2 address, 3 add/modify label. */
        public static final int[] FavoriteButton = {R.attr.favoriteButtonTitle, R.attr.favoriteButtonIcon, R.attr.favoriteButtonAddress, R.attr.favoriteButtonAction};
        /** 0 title, 1 toggle drawable. */
        public static final int[] TabToggle = {R.attr.tabToggleTitle, R.attr.tabToggleIcon};
        /** 0 item text, 1 divider shown. */
        public static final int[] CallItemView = {R.attr.callItemText, R.attr.callItemDivider};
        /** 0 prefix, 1 normal colour, 2 title, 3 focused colour. */
        public static final int[] EditTextWithPrefix = {R.attr.prefixText, R.attr.prefixNormalColor, R.attr.prefixTitle, R.attr.prefixFocusedColor};
        /** 0 number, 1 date, 2 info, 3 current step, 4 step to come, 5 step done. */
        public static final int[] InfoEctorStep = {R.attr.stepNumber, R.attr.stepDate, R.attr.stepInfo, R.attr.stepCurrent, R.attr.stepDisabled, R.attr.stepDone};
        /** 0 hint, 1 label. */
        public static final int[] ReservationDriverAddressView = {R.attr.addressHint, R.attr.addressLabel};
        /** 0 item text, 1 divider shown. */
        public static final int[] FaqItemView = {R.attr.faqItemText, R.attr.faqItemDivider};
    }
}
