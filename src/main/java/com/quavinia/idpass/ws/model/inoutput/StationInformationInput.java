/*
 * Same-named subclass of dto.StationInformationInput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class StationInformationInput extends com.quavinia.idpass.ws.model.inoutput.dto.StationInformationInput {
}
