package com.quavinia.idpass.utils;

import java.util.Locale;

public enum MoneyUnit {

    EUROS ("€", Locale.FRENCH);

    //Attributes
    private String type;
    private Locale locale;


    MoneyUnit(String type, Locale locale) {
        this.type = type;
        this.locale = locale;

    }

    /**
     * Getters
     */
    public String getType() {
        return type;
    }

    public Locale getLocale() {
        return this.locale;
    }

    /**
     * Formats a String with a value in cents
     *
     * @param value a value in cents (EX: 2500)
     * @return the formatted value ("25€")
     */
    public String getAmountFromInteger(Integer value) {
        String formattedValue = null;

        if (value != null) {

            // The French locale uses a comma: 2550 gives "25,50€". 2500 formats as "25,00", so the
            // last three characters are cut, giving "25€". 2505 keeps "25,05€". Null returns null.
            String tmp = String.format(this.locale, "%.2f", (value / 100.0));

            if (tmp.substring(tmp.length() - 2).equals("00")) {
                formattedValue = tmp.substring(0, tmp.length() - 3) + this.type;
            } else {
                formattedValue = tmp + this.type;
            }
        }

        return formattedValue;
    }

    /**
     * transform from euros centimes to simple euros
     *
     * @param value the value with the euros centimes format
     * @return the value with the "simple euros" format
     */
    public double transformFromCents(Integer value) {
        // A null value throws NullPointerException on unboxing.
        return value / 100.0;
    }
}
