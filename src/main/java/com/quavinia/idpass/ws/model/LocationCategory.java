/*
 * Subclass of Suggestion that adds no members and inherits everything unchanged.
 */
package com.quavinia.idpass.ws.model;

import com.quavinia.idpass.ws.model.base.Suggestion;

public class LocationCategory extends Suggestion {
}
