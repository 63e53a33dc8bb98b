/*
 * A plain Response with no fields added to the inherited ones.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

public class SetCustomerInfosOutput extends Response {
}
