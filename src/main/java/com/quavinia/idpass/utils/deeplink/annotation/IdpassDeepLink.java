/*
 * Annotation whose path templates DeepLinkDispatch joins with each of its three scheme-and-host
 * prefixes.
 */
package com.quavinia.idpass.utils.deeplink.annotation;

import com.airbnb.deeplinkdispatch.DeepLinkSpec;

@DeepLinkSpec(prefix = {"idpass://", "https://app.example/", "http://app.example/"})
public @interface IdpassDeepLink {
    String[] value();
}
