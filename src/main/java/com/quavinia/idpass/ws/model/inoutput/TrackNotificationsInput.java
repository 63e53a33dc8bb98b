/*
 * Subclass of NotificationsTrackingInput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.NotificationsTrackingInput;

public class TrackNotificationsInput extends NotificationsTrackingInput {
}
