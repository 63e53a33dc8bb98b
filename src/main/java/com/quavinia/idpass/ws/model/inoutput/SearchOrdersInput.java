/*
 * Subclass of GetOrdersInput that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.GetOrdersInput;

public class SearchOrdersInput extends GetOrdersInput {
}
