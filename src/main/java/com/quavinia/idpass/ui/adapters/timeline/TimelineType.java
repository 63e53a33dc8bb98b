/*
 * Lists the order kinds a timeline entry can have and tests whether a string names one of them.
 */
package com.quavinia.idpass.ui.adapters.timeline;

public enum TimelineType {
    IDPASS,
    ECTOR;

    /**
     * Matches exact constant names only: "ECTOR" gives true, while "ector" and null give false.
     */
    public static boolean isOrderType(String id) {
        boolean matched = false;
        for (TimelineType tp : TimelineType.values()) {
            if (tp.name()
                    .equals(id)) {
                matched = true;
                break;
            }
        }
        return matched;
    }
}
