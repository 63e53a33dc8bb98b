package com.quavinia.idpass.ws.model.inoutput.dto;

/**
 * ector/orders/{refOrder}/cancel answers with the booking output of the cancelled order.
 */
public class CancelOrderBase extends BookingOutput2 {
}
