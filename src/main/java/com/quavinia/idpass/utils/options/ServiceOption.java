/*
 * Maps service option ids to icon drawables. Each constant registers itself under its id in the
 * nested holder map, and unknown ids fall back to DEFAULT.
 */
package com.quavinia.idpass.utils.options;

import com.quavinia.idpass.R;

import java.util.HashMap;
import java.util.Map;

public enum ServiceOption {

    DEFAULT(R.drawable.lavage_interieur),
    CANCEL_INSURANCE("2", R.drawable.cancel_insurance),
    WASH("12", R.drawable.lavage),
    GAS("4", R.drawable.essence),
    GLASS("6", R.drawable.lave_glace),
    CLEAN("18", R.drawable.lavage_interieur),
    CLEAN_SECOND("19", R.drawable.lavage_interieur);

    private final String id;
    private final int drawable;

    /**
     * DEFAULT is registered under the empty id "" through this delegating constructor.
     */
    ServiceOption(final int drawable) {
        this("", drawable);
    }

    ServiceOption(final String id, final int drawable) {
        this.id = id;
        this.drawable = drawable;
        ServiceOptionIndex.index.put(id, this);
    }

    /**
     * A registered id such as "12" returns its own drawable. Any other id, including null, returns
     * DEFAULT's drawable instead of throwing.
     */
    public static int getDrawable(final String id) {
        return ServiceOptionIndex.index.containsKey(id) ? ServiceOptionIndex.index.get(id).getDrawable() : ServiceOption.DEFAULT.getDrawable();
    }

    public String getId() {
        return id;
    }

    public int getDrawable() {
        return drawable;
    }

    private static class ServiceOptionIndex {

        private static Map<String, ServiceOption> index = new HashMap<>();

    }

}
