/*
 * Holds one store URL string, which stays null until setUrlStore is called.
 */
package com.quavinia.idpass.model.urlstore;

/**
 * Model holding the store URL.
 */
public class UrlStore {

    private String urlStore;

    public UrlStore() {
    }

    public String getUrlStore() {
        return urlStore;
    }

    public void setUrlStore(String urlStore) {
        this.urlStore = urlStore;
    }
}
