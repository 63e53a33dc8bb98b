/*
 * Has no payload of its own and extends Response through its fully qualified name.
 */
package com.quavinia.idpass.ws.model.inoutput;

public class DeleteFavoriteOutputWrapper extends com.quavinia.idpass.ws.model.inoutput.dto.Response {
}
