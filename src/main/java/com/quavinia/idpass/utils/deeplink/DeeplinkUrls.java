/*
 * Holds two mutable reservation link prefixes, one custom-scheme and one HTTPS.
 */
package com.quavinia.idpass.utils.deeplink;

public class DeeplinkUrls {

	public static String
		idpassPrefix = "idpass://reservation/",
		httpsPrefix = "https://app.example/reservation/";
}
