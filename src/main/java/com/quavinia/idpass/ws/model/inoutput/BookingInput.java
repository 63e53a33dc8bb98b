/*
 * Same-named subclass of dto.BookingInput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class BookingInput extends com.quavinia.idpass.ws.model.inoutput.dto.BookingInput {
}
