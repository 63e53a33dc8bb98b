/*
 * Subclass of SaveTokenDeviceBase that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.SaveTokenDeviceBase;

public class SaveTokenDeviceInput extends SaveTokenDeviceBase {
}
