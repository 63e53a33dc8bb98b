package com.quavinia.idpass.utils;

import com.quavinia.idpass.utils.deeplink.DeeplinkUrls;

/**
 * Util class providing facilities to handle deeplink
 * <p>
 */
public class DeeplinkUtils {

    /**
     * Builds a deeplink from its base prefix
     *
     * @param path path
     * @return link withDeeplinkBase
     */
    public static String withDeeplinkBase(String path) {
        // Plain concatenation with no encoding or separator added; a null path ends in the text
        // "null".
        return DeeplinkUrls.httpsPrefix + path;
    }

    /**
     * Used to build deeplink scheme
     *
     * @param path path
     * @return link withDeeplinkScheme
     */
    public static String withDeeplinkScheme(String path) {
        // Same rule, with idpassPrefix in front.
        return DeeplinkUrls.idpassPrefix + path;
    }
}
