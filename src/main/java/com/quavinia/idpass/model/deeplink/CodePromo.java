package com.quavinia.idpass.model.deeplink;

/**
 * The promo code a deep link brought, kept until a booking uses it.
 */
public class CodePromo {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void cleanCode() {
        code = null;
    }
}
