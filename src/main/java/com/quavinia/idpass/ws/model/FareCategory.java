/*
 * Subclass of Response with an empty body, so every member comes from Response.
 */
package com.quavinia.idpass.ws.model;

import com.quavinia.idpass.ws.model.base.Response;

public class FareCategory extends Response {
}
