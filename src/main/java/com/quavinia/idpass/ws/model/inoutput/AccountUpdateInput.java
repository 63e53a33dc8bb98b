/*
 * Subclass of GetInfoClientOutput, used as it is, with no added fields or behaviour.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.GetInfoClientOutput;

public class AccountUpdateInput extends GetInfoClientOutput {
}
