package com.quavinia.idpass.ws.model.inoutput.dto;

/**
 * Common parent of the request bodies.
 */
public class BaseInput {
}
