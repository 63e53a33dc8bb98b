// Stand-in for Stripe Android's Card: the card details and Stripe's local checks of them.
package com.stripe.android.model;

import java.util.Calendar;

public class Card {
    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;

    public Card(String number, Integer expMonth, Integer expYear, String cvc) {
        this.number = number == null ? null : number.replaceAll("[\\s-]", "");
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc == null ? null : cvc.trim();
    }

    /** The brand Stripe tells from the number's first digits. */
    public String getBrand() {
        return number == null ? null : number.startsWith("4") ? "Visa" : number.matches("(5[1-5]|2[2-7]).*") ? "MasterCard"
                : number.matches("3[47].*") ? "American Express" : "Unknown";
    }

    public String getLast4() {
        return number == null || number.length() < 4 ? null : number.substring(number.length() - 4);
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    /** A two-digit year counts in this century, as Stripe reads it. */
    public Integer getExpYear() {
        return expYear == null || expYear >= 100 ? expYear : 2000 + expYear;
    }

    /** 12 to 19 digits passing the Luhn check. */
    public boolean validateNumber() {
        if (number == null || !number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    public boolean validateExpMonth() {
        return expMonth != null && expMonth >= 1 && expMonth <= 12;
    }

    /** Not before the current month. */
    public boolean validateExpiryDate() {
        if (!validateExpMonth() || expYear == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int year = getExpYear();
        return year > now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && expMonth >= now.get(Calendar.MONTH) + 1);
    }

    /** 3 digits, or 4 for American Express. */
    public boolean validateCVC() {
        boolean amex = number != null && (number.startsWith("34") || number.startsWith("37"));
        return cvc != null && cvc.matches(amex ? "\\d{3,4}" : "\\d{3}");
    }
}
