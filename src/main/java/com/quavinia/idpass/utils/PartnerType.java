/*
 * Partner kinds resolved from their name, with DEFAULT returned for any unknown or null name.
 */
package com.quavinia.idpass.utils;

import java.util.HashMap;
import java.util.Map;

public enum PartnerType {
    DEFAULT ("DEFAULT"),
    IDCAB ("IDCAB"),
    ECTOR ("ECTOR");

    private String name;

    PartnerType(String name) {
        this.name = name;
        // Enum constructors cannot read the enum's own static fields, so the map lives in a nested
        // holder class that is initialized on first use.
        PartnerLookup.partnerByName.put(name, this);
    }

    public String getName() {
        return name;
    }

    public static PartnerType getPartnerEnum(String partnerType) {
        return PartnerLookup.partnerByName.containsKey(partnerType) ? PartnerLookup.partnerByName.get(partnerType) : DEFAULT;
    }

    private static class PartnerLookup {
        private static Map<String, PartnerType> partnerByName = new HashMap<String, PartnerType>();
    }
}
