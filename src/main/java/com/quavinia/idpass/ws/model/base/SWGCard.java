/*
 * Holds a card's id, type, expiry and last four digits, mapped by Gson from JSON, with a getter
 * and setter for each. The class is abstract, so only subclasses are created, and they inherit all
 * four fields along with equality, hashing and text output built from them. equals and hashCode
 * read the same four fields, so cards that compare equal also hash alike.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;

public abstract class SWGCard {

    @SerializedName("cardId")
    private String cardId = null;
    @SerializedName("cardType")
    private String cardType = null;
    @SerializedName("expireAt")
    private String expireAt = null;
    @SerializedName("last4")
    private String last4 = null;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * Card expiration date
     */
    public String getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(String expireAt) {
        this.expireAt = expireAt;
    }

    /**
     * Card last 4 digit
     */
    public String getLast4() {
        return last4;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Any SWGCard subclass passes this test, so instances of two different subclasses with
        // matching fields compare equal.
        if (!(o instanceof SWGCard)) return false;

        SWGCard that = (SWGCard) o;

        // Each field check counts two nulls as a match and a null against a non-null value as a
        // mismatch.
        if (expireAt != null ? !expireAt.equals(that.expireAt) : that.expireAt != null) return false;
        if (last4 != null ? !last4.equals(that.last4) : that.last4 != null) return false;
        if (cardType != null ? !cardType.equals(that.cardType) : that.cardType != null) return false;
        return cardId != null ? cardId.equals(that.cardId) : that.cardId == null;

    }

    @Override
    public int hashCode() {
        // With every field null the result stays 0. The chain of 31 multipliers makes the order
        // cardId, cardType, expireAt, last4 affect the hash.
        int result = cardId != null ? cardId.hashCode() : 0;
        result = 31 * 0 + result;
        result = 31 * result + (cardType != null ? cardType.hashCode() : 0);
        result = 31 * result + (expireAt != null ? expireAt.hashCode() : 0);
        result = 31 * result + (last4 != null ? last4.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The label reads SWGCard whatever the subclass is.
        sb.append("class SWGCard {\n");

        sb.append("    cardId: ").append(formatValue(cardId)).append("\n");
        sb.append("    cardType: ").append(formatValue(cardType)).append("\n");
        sb.append("    expireAt: ").append(formatValue(expireAt)).append("\n");
        sb.append("    last4: ").append(formatValue(last4)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Format the given Object into string with indentation applied to all lines except the first line.
     */
    private String formatValue(Object o) {
        return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
    }
}
