/*
 * Request body whose Gson field names are codeAuth, userID and token, and only codeAuth has a
 * setter here. toString prints **** for codeAuth and token when they are set and null when they
 * are not, and prints userID in full.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.inoutput.dto.BaseInput;

public class AuthenticateInput extends BaseInput {

    @SerializedName("codeAuth")
    private String codeAuth = null;
    @SerializedName("userID")
    private String userId = null;
    @SerializedName("token")
    private String token = null;

    /**
     * The authentication code.
     *
     * @param codeAuth the authentication code.
     */
    public void setCodeAuth(String codeAuth) {
        this.codeAuth = codeAuth;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SWGAuthenticateInput {\n");

        sb.append("    codeAuth: ").append(codeAuth == null ? "null" : "****").append("\n");
        sb.append("    userID: ").append(indent(userId)).append("\n");
        sb.append("    token: ").append(token == null ? "null" : "****").append("\n");
        sb.append("}");
        return sb.toString();
    }

    private String indent(Object o) {
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces so a multi-line value stays nested,
        // e.g. "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }
}
