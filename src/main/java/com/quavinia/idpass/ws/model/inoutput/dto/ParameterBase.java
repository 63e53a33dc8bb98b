/*
 * No fields of its own beyond those Response declares.
 */
package com.quavinia.idpass.ws.model.inoutput.dto;

public class ParameterBase extends Response {
}
