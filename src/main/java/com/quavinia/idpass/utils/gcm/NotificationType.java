/*
 * Classifies a type string by prefix: PV or CF when it starts with that name, and OTHER for
 * anything else, including null.
 */
package com.quavinia.idpass.utils.gcm;

public enum NotificationType {

    OTHER, PV, CF;

    public static NotificationType get(String strType) {
        NotificationType type = OTHER;
        if(strType == null) {
            type = OTHER;
        } else {
            if (strType.startsWith(PV.name())) {
                type = PV;
            }
            if (strType.startsWith(CF.name())) {
                type = CF;
            }
        }
        return type;
    }
}
