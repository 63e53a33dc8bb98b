/*
 * Empty Response subclass, so only error, message and warnings are parsed.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

public class LocationResponseBase extends Response {
}
