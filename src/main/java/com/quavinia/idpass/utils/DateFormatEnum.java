/*
 * Names the date patterns shared across the app and formats or parses values with them. Joda's
 * DateTimeFormat handles DateTime values, and SimpleDateFormat handles the birth-date and
 * card-date strings. Birth dates are typed day first (dd/MM/yyyy) and sent year first
 * (yyyy-MM-dd). A new formatter is built on every call, and names of days and months follow the
 * default locale.
 */
package com.quavinia.idpass.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Enum représentant les formats de dates utilisées partout dans l'application
 * <p>
 */
public enum DateFormatEnum {
    /**
     * Format de la date pour la création de compte ou de modification
     * de compte
     */
    BIRTH_DATE_INPUT("dd/MM/yyyy"),

    /**
     * Format de sortie de la date de naissance
     */
    BIRTH_DATE_OUTPUT("yyyy-MM-dd"),

    /**
     * Date de la carte de crédit
     */
    CREDIT_CARD_DATE("MM/yyyy"),

    /**
     * Text inside single quotes is printed as is, so 14:05 prints as "14h05" here, and as "03/07 à
     * 14h05" with DAY_MONTH_HOUR_MIN.
     */
    HOUR_FORMAT("HH'h'mm"),

    DAY_MONTH("EEEE dd MMM"),
    DAY_MONTH_COMPLET("EEEE dd MMMM"),

    DAY_MONTH_ONLY("dd MMM"),

    COMPLET_DATE_TIME("d MMMM à HH'h'mm"),
    COMPLET_DATE_TIME_WITH_DAY("EEEE dd MMMM à HH'h'mm"),
    COMPLET_DATE_TIME_WITH_DAY_2("EEEE dd MMM à HH':'mm"),

    DAY_MONTH_THREE_LETTERS_HOUR_MIN("dd MMM 'à' HH'h'mm"),

    DAY_MONTH_HOUR_MIN("dd/MM 'à' HH'h'mm"),

    DAY_MONTH_HOUR_MIN_2("dd/MM '-' HH'h'mm"),

    DAY_MONTH_YEAR_HOUR_MIN("dd/MM/yyyy 'à' HH'h'mm"),

    DATE_AND_HOUR_FORMAT_MAIL("dd MMMM yyyy 'à' HH'H'mm"),

    DATE_AND_HOUR("d MMM à HH'h'mm"),

    DAY_LETTERS_ONLY("EEE"),

    DAY_NUMBER_ONLY("dd"),

    MONTH_ONLY("MMMM"),

    MONTH_ONLY_THREE_LETTERS("MMM"),

    MONTH_YEAR("MMMM yyyy");

    private static final String TAG = DateFormatEnum.class.getSimpleName();

    private String format;

    DateFormatEnum(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }

    public String getDateTimeStringFromFormat(DateTime dateTime) {
        // A DateTime is printed in its own time zone, with day and month names in the default
        // locale.
        return DateTimeFormat.forPattern(format).print(dateTime);
    }

    /**
     * Convertit la date de naissance du format d'entrée vers le format de sortie
     *
     * @param birthDate date de naissance
     * @return date correctement formatée, null si la date n'a pas pu être lue
     */
    public static String generateDateAccountInput(String birthDate) {
        SimpleDateFormat dfInput = new SimpleDateFormat(BIRTH_DATE_INPUT.getFormat());
        SimpleDateFormat dfOutput = new SimpleDateFormat(BIRTH_DATE_OUTPUT.getFormat());

        String dateFormatted = null;

        try {
            // Keeps the same day, month and year and only reorders them. An unreadable string is
            // logged and yields null, and a null birthDate throws from parse, which is not caught
            // here. SimpleDateFormat is lenient by default, so day 32 rolls over into the next
            // month.
            dateFormatted = dfOutput.format(dfInput.parse(birthDate));
        } catch (ParseException e) {
            Log.e(TAG, "generateDateAccountInput: catch ParseException" + e);
        }
        return dateFormatted;
    }

    public static Calendar getDateFromInput(String birthDate) {
        SimpleDateFormat dfInput = new SimpleDateFormat(BIRTH_DATE_INPUT.getFormat());
        Calendar calendarDate;
        try {
            calendarDate = Calendar.getInstance();
            calendarDate.setTime(dfInput.parse(birthDate));
        } catch (ParseException e) {
            Log.e(TAG, "getDateFromInput: catch ParseException" + e);
            // On a parse failure the result is the current date and time, not null, so callers
            // cannot tell a failure from today.
            calendarDate = Calendar.getInstance();
        }
        return calendarDate;
    }

    public static String getBirthDateToShow(int year, int month, int day) {
        SimpleDateFormat df = new SimpleDateFormat(BIRTH_DATE_INPUT.getFormat());
        Calendar calendarTemp = Calendar.getInstance();
        // month is the zero-based Calendar month, so 0 prints as "01". The time-of-day fields keep
        // the current time, but only day, month and year are printed.
        calendarTemp.set(year, month, day);
        java.util.Date date = new java.util.Date(calendarTemp.getTimeInMillis());
        return df.format(date);
    }

    public static String getCreditCardDate(int year, int month, int day) {
        SimpleDateFormat df = new SimpleDateFormat(CREDIT_CARD_DATE.getFormat());
        Calendar calendarTemp = Calendar.getInstance();
        calendarTemp.set(year, month, day);
        // Uses the same zero-based month; only month and year reach the "MM/yyyy" output, so the
        // day changes nothing unless it rolls the month over.
        java.util.Date date = new java.util.Date(calendarTemp.getTimeInMillis());
        return df.format(date);
    }

    public static String getDateStringFromFormat(DateTime dateTime, String dateFormat) {
    // Builds a Joda formatter from any caller-supplied pattern; an invalid pattern makes
    // forPattern throw IllegalArgumentException.
    return    DateTimeFormat.forPattern(dateFormat).print(dateTime);
    }

}
