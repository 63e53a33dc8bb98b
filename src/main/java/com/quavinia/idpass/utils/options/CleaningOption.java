/*
 * Maps cleaning option ids "18" and "19" to their display-name resource. Each constant registers
 * itself in the nested holder's map while it is constructed. The map lives in a separate class
 * because an enum constructor may not touch the enum's own static fields.
 */
package com.quavinia.idpass.utils.options;

import com.quavinia.idpass.R;

import java.util.HashMap;
import java.util.Map;

public enum CleaningOption {

    OPTION_CLEAN_INSIDE_18("18", R.string.option_clean_inside),
    OPTION_CLEAN_INSIDE_19("19", R.string.option_clean_inside);

    private final int name;

    CleaningOption(final String id, final int name) {
        this.name = name;
        CleaningOptionIndex.index.put(id, this);
    }

    /**
     * An unregistered id makes get return null and throws NullPointerException. isCustomNameNeeded
     * tells whether the lookup will succeed.
     */
    public static int getNameById(final String id) {
        return CleaningOptionIndex.index.get(id).name;
    }


    public static boolean isCustomNameNeeded(final String id) {
        return CleaningOptionIndex.index.containsKey(id);
    }

    private static class CleaningOptionIndex {

        private static Map<String, CleaningOption> index = new HashMap<>();

    }
}
