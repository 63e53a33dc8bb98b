/*
 * Subclass of ParameterBase that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.ParameterBase;

public class ParameterResponse extends ParameterBase {
}
