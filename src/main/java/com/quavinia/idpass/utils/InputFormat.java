/*
 * Regular expressions for flight, train and payment card numbers. isValid matches the whole input,
 * so patterns without anchors still reject extra characters.
 */
package com.quavinia.idpass.utils;

public enum InputFormat {
    AIRPORT_NUMBER("^[a-zA-Z]{1,3}\\d{3,5}$"),
    TRAIN_NUMBER("[0-9]{4,6}"),
    /**
     * Built from the train pattern: '1234/567890' matches, while '123/4567' does not.
     */
    DOUBLE_TRAIN_NUMBER(TRAIN_NUMBER.format + "\\/" + TRAIN_NUMBER.format),
    MASTER_CARD("^(5[1-5]\\d{14})$"),
    VISA_CARD("^(4\\d{12}(\\d{3})?)$"),
    AMEX_CARD("^(3[47]\\d{13})$"),
    DISCOVER_CARD("^(6011\\d{14})$"),
    DINERS_CLUB_CARD("^((30[0-5]|36\\d|38\\d)\\d{11})$");

    private final String format;

    InputFormat(String format) {
        this.format = format;
    }

    public boolean isValid(String input) {
        // A null input is reported as invalid instead of throwing.
        return (input == null) ? false : input.matches(this.format);
    }

    public static boolean isCardFormatValide(String s) {
        return  MASTER_CARD.isValid(s) ||
                VISA_CARD.isValid(s) ||
                AMEX_CARD.isValid(s) ||
                DISCOVER_CARD.isValid(s) ||
                DINERS_CLUB_CARD.isValid(s);
    }
}
