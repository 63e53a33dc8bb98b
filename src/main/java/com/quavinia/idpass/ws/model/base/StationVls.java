/*
 * Declares no fields or methods, so Gson maps nothing into it.
 */
package com.quavinia.idpass.ws.model.base;

public class StationVls {
}
