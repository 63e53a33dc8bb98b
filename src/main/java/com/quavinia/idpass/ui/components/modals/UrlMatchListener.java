/*
 * Callback WebViewDialog invokes after closing on a matching URL.
 */
package com.quavinia.idpass.ui.components.modals;

public interface UrlMatchListener {
    void onUrlMatched();
}
