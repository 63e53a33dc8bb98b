/*
 * Subclass of NotificationsBase with an empty body and no behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.NotificationsBase;

public class NotificationsResult extends NotificationsBase {

}
