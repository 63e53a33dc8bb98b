/*
 * Subclass of GetParamNotifOutput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.GetParamNotifOutput;

public class NotificationPreferencesOutput extends GetParamNotifOutput {
}
