/*
 * Same-named subclass of dto.SaveTokenDeviceOutput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class SaveTokenDeviceOutput extends com.quavinia.idpass.ws.model.inoutput.dto.SaveTokenDeviceOutput {
}
