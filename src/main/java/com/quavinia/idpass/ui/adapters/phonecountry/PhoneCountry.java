/*
 * Lists the supported phone countries, each with flag images, a dialling code, a display name, a
 * sample number used as a hint, a validation regex and a local digit count. getWSFormatPhone turns
 * a locally typed number into an international form prefixed with "00". getPhoneToShow, together
 * with each constant's getPhoneToShowResult, turns such a number back into local form.
 * getItemFromPhone picks the country whose code begins a stored number, so the right constant can
 * be chosen before converting back.
 */
package com.quavinia.idpass.ui.adapters.phonecountry;

import com.quavinia.idpass.R;
import com.quavinia.idpass.utils.PhoneValidator;

public enum PhoneCountry {
    /**
     * startSub is where the country code begins. For "0033612345678", startSub is 2, the number
     * does not start with "06" or "07", and the result is "0" + "612345678" = "0612345678". A
     * number that already starts with "06" or "07" is returned unchanged.
     */
    FRANCE(R.drawable.flag_france_big, R.drawable.flag_france_small, "+33", "France", "06 12 34 56 78", "^0[67]\\d{8}$", 10, false) {
        @Override
        public String getPhoneToShowResult(int startSub, String phone) {
            return !phone.startsWith("06") && !phone.startsWith("07") ? "0" + phone.substring(startSub + 2) : phone;
        }
    },

    BELGIUM(R.drawable.flag_belgium_big, R.drawable.flag_belgium_small, "+32", "Belgique", "0470 12 34 56", "\\d{10}", 10, false) {
        @Override
        public String getPhoneToShowResult(int startSub, String phone) {
            return "0" + phone.substring(startSub + 2);
        }
    },

    UK(R.drawable.flag_uk_big, R.drawable.flag_uk_small, "+44", "Royaume-Uni", "07400 123456", "\\d{11}", 11, false) {
        @Override
        public String getPhoneToShowResult(int startSub, String phone) {
            return "0" +  phone.substring(startSub + 2);
        }
    },

    GERMANY(R.drawable.flag_germany_big, R.drawable.flag_germany_small, "+49", "Allemagne", "01512 3456789", "\\d{12}", 12, false) {
        @Override
        public String getPhoneToShowResult(int startSub, String phone) {
            return "0" +  phone.substring(startSub+2);
        }
    },

    ITALY(R.drawable.flag_italy_big, R.drawable.flag_italy_small, "+39", "Italie", "312 345 6789", "\\d{10}", 10, true) {
        @Override
        public String getPhoneToShowResult(int startSub, String phone) {
            return phone.substring(startSub+2);
        }
    },

    SWITZERLAND(R.drawable.flag_switzerland_big, R.drawable.flag_switzerland_small, "+41", "Suisse", "078 123 45 67", "\\d{10}", 10, false) {
        @Override
        public String getPhoneToShowResult(int startSub, String phone) {
            return "0" +  phone.substring(startSub+2);
        }
    },

    NETHERLANDS(R.drawable.flag_netherlands_big, R.drawable.flag_netherlands_small, "+31", "Pays-Bas", "06 12345678", "\\d{10}", 10, false) {
        @Override
        public String getPhoneToShowResult(int startSub, String phone) {
            return "0" +  phone.substring(startSub+2);
        }
    },

    /**
     * The code has three digits, so three are skipped, and no "0" is added: "00352628123456" with
     * startSub 2 gives "628123456".
     */
    LUXEMBOURG(R.drawable.flag_luxembourg_big, R.drawable.flag_luxembourg_small, "+352", "Luxembourg", "628 123 456", "\\d{9}", 9, true) {
        @Override
        public String getPhoneToShowResult(int startSub, String phone) {
            return phone.substring(startSub+3);
        }
    },

    SPAIN(R.drawable.flag_spain_big, R.drawable.flag_spain_small, "+34", "Espagne", "612 34 56 78", "\\d{9}", 9, true) {
        @Override
        public String getPhoneToShowResult(int startSub, String phone) {
            return phone.substring(startSub+2);
        }
    };


    private Integer bigImageId;
    private Integer smallImageId;
    private String code;
    private String name;
    private String regexControl;
    private String hint;
    /**
     * Local digit count; getPhoneToShow compares the stored number's length against it.
     */
    private Integer maxNumber;
    /**
     * True keeps the first typed digit after the country code, and false drops it (see getPhone).
     */
    private boolean keepIndexOnShowPhone;

    PhoneCountry(Integer bigImageId, Integer smallImageId, String code, String name, String hint, String regexControl, Integer maxNumber, boolean keepIndexOnShowPhone) {
        this.bigImageId = bigImageId;
        this.smallImageId = smallImageId;
        this.code = code;
        this.name = name;
        this.regexControl = regexControl;
        this.hint = hint;
        this.maxNumber = maxNumber;
        this.keepIndexOnShowPhone = keepIndexOnShowPhone;
    }

    public Integer getBigImageId() {
        return bigImageId;
    }

    public Integer getSmallImageId() {
        return smallImageId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getRegexControl() {
        return regexControl;
    }

    public String getHint() {
        return hint;
    }

    public Integer getMaxNumber() { return maxNumber; }

    public boolean keepIndexOnShowPhone() { return keepIndexOnShowPhone; }

    private String getCodeWithoutPlus() {
        return code.replace("+", "");
    }

    /**
     * For FRANCE, "0612345678" loses its first digit and gives "33612345678". For ITALY, which
     * keeps it, "3123456789" gives "393123456789".
     */
    public String getPhone(String phone) {
        return keepIndexOnShowPhone ? getCodeWithoutPlus() + phone : getCodeWithoutPlus() + phone.substring(1);
    }

    public String getWSFormatPhone(String phone) {
        // A number that fails the country regex yields an empty string rather than null. FRANCE
        // turns "0612345678" into "0033612345678".
        if(!PhoneValidator.matches(phone, getRegexControl())) return "";
        return "00" + getPhone(phone);
    }


    public abstract String getPhoneToShowResult(int startSub, String result);

    // Converts a phone carrying the country code (with or without a leading "00") back to its local form
    public String getPhoneToShow(String wsPhone) {
        // An empty input gives an empty string. If PhoneValidator.hasLength accepts the number
        // against getMaxNumber, it is returned as given. Otherwise getPhoneToShowResult strips the
        // code, starting after a leading "00" when there is one.
        if (PhoneValidator.isEmpty(wsPhone)) return "";
        else if(!PhoneValidator.hasLength(wsPhone,this.getMaxNumber()))
            return getPhoneToShowResult(wsPhone.startsWith("00") ? 2 : 0,wsPhone);
        return wsPhone;
    }

    // Falls back to the first country when no code matches
    public static PhoneCountry getItemFromPhone(String phoneWithCode) {
        // values()[0] is FRANCE, which is returned for null input or when no code matches.
        PhoneCountry result = values()[0];

        if (phoneWithCode != null) {
            if(phoneWithCode.startsWith("00")) phoneWithCode = phoneWithCode.substring(2);
            // Codes are tried in declaration order and the first prefix match wins:
            // "0033612345678" becomes "33612345678", which matches FRANCE.
            for (PhoneCountry item : values()) {
                if (phoneWithCode.startsWith(item.getCodeWithoutPlus())) {
                    result = item;
                    break;
                }
            }
        }

        return result;
    }
}
