/*
 * Subclass of SaveNotificationInput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.SaveNotificationInput;

public class SaveNotificationsInput extends SaveNotificationInput {
}
