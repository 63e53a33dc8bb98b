/*
 * Only the shared error, message and warnings fields from Response are read.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

public class DeletePaymentMethodResult extends Response {
}
