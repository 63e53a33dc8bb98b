/*
 * No fields of its own, so it serializes to an empty JSON object.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

public class StationInformationInput extends BaseInput {
}
