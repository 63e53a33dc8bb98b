/*
 * Same-named subclass of dto.AutocompleteOutput that adds no fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class AutocompleteOutput extends com.quavinia.idpass.ws.model.inoutput.dto.AutocompleteOutput {
}
