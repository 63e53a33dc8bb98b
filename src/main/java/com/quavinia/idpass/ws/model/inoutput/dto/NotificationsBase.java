/*
 * Holds nothing beyond the error, message and warnings of Response.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

public class NotificationsBase extends Response {
}
