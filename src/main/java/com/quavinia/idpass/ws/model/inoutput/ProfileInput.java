/*
 * Builds a customer-info update request by copying from a ProfileModel. It copies the newsletter
 * flag, mobile phone, address and mail, sends the card type as the subscription type, and
 * normalises the code.
 */
package com.quavinia.idpass.ws.model.inoutput;

import com.google.common.base.Strings;
import com.quavinia.idpass.model.profile.ProfileModel;
import com.quavinia.idpass.ws.model.inoutput.dto.SetCustomerInfosInput;

public class ProfileInput extends SetCustomerInfosInput {
    /**
     * Instantiate an object from a ProfileModel
     *
     * @param profile the profile info.
     */
    public ProfileInput(ProfileModel profile) {
        super();
        setNewsletter(profile.isNewsletter());
        setMobilePhone(profile.getMobilePhone());
        setAboType(profile.getCardType());
        setAddress(profile.getAddress());
        // A null or empty code is sent as null, so an empty string is not put into the request.
        if (!Strings.isNullOrEmpty(profile.getCodeFce())) {
            setCodeFce(profile.getCodeFce());
        } else {
            setCodeFce(null);
        }
        setEmail(profile.getMail());
    }
}
