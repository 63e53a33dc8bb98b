/*
 * Gson model of a payment card: a truncated number, card type, full number, one-click flag, crypto
 * value and expiration field. The class exposes setters and no getters. Gson reads and writes the
 * fields by reflection, and toString reads them directly. toString masks the two card secrets, and
 * CardType maps the card-type strings to constants.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.ServiceCategory;

public class PaymentCard {

    @SerializedName("truncatedCardNumber")
    private Integer truncatedCardNumber;

    /**
     * There is no setter for this field, so it is filled only by Gson or left null.
     */
    @SerializedName("cardType")
    private CardType cardType;

    @SerializedName("cardNumber")
    private String cardNumber;

    @SerializedName("oneClick")
    private Boolean oneClick;

    @SerializedName("crypto")
    private String crypto;

    @SerializedName("expirationDate")
    private ServiceCategory expirationDate;

    public void setTruncatedCardNumber(Integer truncatedCardNumber) {
        this.truncatedCardNumber = truncatedCardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setOneClick(Boolean oneClick) {
        this.oneClick = oneClick;
    }

    public void setCrypto(String crypto) {
        this.crypto = crypto;
    }

    public void setExpirationDate(ServiceCategory expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PaymentInformation {\n");

        sb.append("    truncatedCardNumber: ").append(indentValue(truncatedCardNumber)).append("\n");
        sb.append("    cardType: ").append(indentValue(cardType)).append("\n");
        // A set card number prints as "****", so log output never shows the digits. A null one
        // still prints "null", so absence stays visible.
        sb.append("    cardNumber: ").append(cardNumber == null ? "null" : "****").append("\n");
        sb.append("    oneClick: ").append(indentValue(oneClick)).append("\n");
        // The crypto value is masked the same way as the card number.
        sb.append("    crypto: ").append(crypto == null ? "null" : "****").append("\n");
        sb.append("    expirationDate: ").append(indentValue(expirationDate)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    private String indentValue(Object o) {
        return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
    }

    public enum CardType {
        @SerializedName("CB")
        CB("CB"),

        @SerializedName("VISA")
        VISA("VISA"),

        @SerializedName("MASTERCARD")
        MASTERCARD("MASTERCARD"),

        @SerializedName("AMEX")
        AMEX("AMEX"),

        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");

        private String value;

        private CardType(String value) {
            this.value = value;
        }

        /**
         * Returns the same string used as the JSON name. For example, VISA.toString() gives
         * "VISA".
         */
        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }
}
