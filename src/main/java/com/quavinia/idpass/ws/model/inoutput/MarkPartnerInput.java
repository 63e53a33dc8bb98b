/*
 * Subclass of MarkPartnerBase that adds no fields or behaviour of its own.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.MarkPartnerBase;

public class MarkPartnerInput extends MarkPartnerBase {
}
