/*
 * Splits a string on the exact separator comma-plus-space and returns the part at a fixed
 * position, or null when the input is null or has too few parts.
 */
package com.quavinia.idpass.utils;

public class CommaSplitUtils {
    private static String[] splitParts(String toSplit) {
        return toSplit.split(", ");
    }

    public static String getSecondPart(String toSplit) {
        return getPart(toSplit, 1);
    }

    public static String getFirstPart(String toSplit) {
        return getPart(toSplit, 0);
    }

    public static String getThirdPart(String toSplit) {
        return getPart(toSplit, 2);
    }


    private static String getPart(String toSplit, int idx) {
        String part = null;
        if (toSplit != null) {
            String[] parts = splitParts(toSplit);
            // Example: 'a, b' gives two parts, so index 2 yields null while index 1 yields 'b'.
            if (parts.length != 0 && parts.length >= idx + 1) {
                part = parts[idx];
            }
        }

        return part;
    }

    /**
     * Uses the second and third parts: 'a, b, c' gives 'b, c', 'a, b' gives 'b', and 'a,b' without
     * the space gives null.
     */
    public static String combineFirstAndThird(String toSplit) {
        String firstPart = getSecondPart(toSplit);
        String thirdPart = getThirdPart(toSplit);

        String combined;

        if (firstPart != null && thirdPart != null) {
            combined = firstPart + ", " + thirdPart;
        } else if (firstPart != null) {
            combined = firstPart;
        } else {
            combined = thirdPart != null ? thirdPart : null;
        }

        return combined;
    }
}
