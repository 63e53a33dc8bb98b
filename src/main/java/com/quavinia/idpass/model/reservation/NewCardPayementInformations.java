/*
 * Plain holder for the details entered to pay with a new card, together with the booking context
 * they belong to. It does not implement Parcelable, unlike the booking classes beside it, so it
 * cannot be written to a Parcel as it stands. Every field is set and read through its own setter
 * and getter, with no validation.
 */
package com.quavinia.idpass.model.reservation;

public class NewCardPayementInformations {

    /**
     * The booking flow this payment applies to; it is set separately from the card fields and
     * stays null until setAvailabilityBookingInformations is called.
     */
    private AvailabilityBookingInformations availabilityBookingInformations;
    private String cardNumber;
    private String cryptoCode;
    /**
     * Month and year are kept as strings exactly as supplied; no parsing or range check happens
     * here.
     */
    private String expirationMonth;
    private String expirationYear;
    /**
     * Defaults to false until setSaveCard is called.
     */
    private boolean saveCard;

    public AvailabilityBookingInformations getAvailabilityBookingInformations() {
        return availabilityBookingInformations;
    }

    public void setAvailabilityBookingInformations(AvailabilityBookingInformations availabilityBookingInformations) {
        this.availabilityBookingInformations = availabilityBookingInformations;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCryptoCode() {
        return cryptoCode;
    }

    public void setCryptoCode(String cryptoCode) {
        this.cryptoCode = cryptoCode;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public void setExpirationMonth(String expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    public void setExpirationYear(String expirationYear) {
        this.expirationYear = expirationYear;
    }

    public boolean isSaveCard() {
        return saveCard;
    }

    public void setSaveCard(boolean saveCard) {
        this.saveCard = saveCard;
    }
}
