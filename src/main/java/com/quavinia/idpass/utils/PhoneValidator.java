/*
 * Static checks on strings typed into form fields.
 */
package com.quavinia.idpass.utils;

import android.util.Patterns;

import com.google.common.base.Strings;

/**
 * Checks on the text typed in phone, code and e-mail fields.
 */
public class PhoneValidator {

    public static boolean isEmpty(String value) {
        return Strings.isNullOrEmpty(value);
    }

    public static boolean isValidEmail(String email) {
        // Null or empty input fails before the pattern is tried.
        return !isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean matches(String value, String regex) {
        // The regex must match the whole string; null gives false.
        return value != null && value.matches(regex);
    }

    public static boolean hasLength(String value, int length) {
        // The value must not be null, because its length is read directly.
        return value.length() == length;
    }
}
