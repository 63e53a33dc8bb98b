/*
 * Checked exception that carries only a message, with no cause.
 */
package com.quavinia.idpass.utils;

public class GoogleApiException extends Exception {
    public GoogleApiException(String message) {
        super(message);
    }
}
