/*
 * Gson-mapped response that carries a tokenId. The field has no setter here, so only Gson's
 * reflective field filling sets it and it stays null otherwise.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.inoutput.dto.Response;

public class AuthTokenInput extends Response {
    @SerializedName("tokenId")
    private String tokenId = null;

    /**
     * Get token.
     *
     * @return the token.
     */
    public String getTokenId() {
        return tokenId;
    }
}
