/*
 * Holds the stored user profile as plain fields with getters and setters; nothing is checked on
 * set, so any field may be null. Login state is derived, not stored: isConnected looks only at the
 * user token, and isConnectedFid adds the fid number on top of it.
 */
package com.quavinia.idpass.model.profile;

import com.google.common.base.Strings;
import com.quavinia.idpass.ws.model.Address;

/**
 * The stored user profile: identity, contact, card and credentials.
 */
public class ProfileModel {

    private String firstName;
    private String lastName;
    private String birthDate;
    private String fidNumber;
    private String mobilePhone;
    private String iuc;
    private String userID;
    private String userToken;
    private String mail;
    private String cardType;
    /**
     * Address is the web-service model type, and the setter keeps the object it is given rather
     * than a copy.
     */
    private Address address;
    private String codeFce;
    /**
     * Boxed, so null means not yet known; isNewsletter returns the Boolean itself, and a null
     * result used directly in a condition throws NullPointerException on unboxing.
     */
    private Boolean newsletter;
    /**
     * These two statuses have setters only; nothing in this class reads them back.
     */
    private Integer wattmobileStatutClient;
    private Integer zipcarClientStatus;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getFidNumber() {
        return fidNumber;
    }

    public void setFidNumber(String fidNumber) {
        this.fidNumber = fidNumber;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getIuc() {
        return iuc;
    }

    public void setIuc(String iuc) {
        this.iuc = iuc;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getCodeFce() {
        return codeFce;
    }

    public void setCodeFce(String codeFce) {
        this.codeFce = codeFce;
    }

    public Boolean isNewsletter() {
        return newsletter;
    }

    public void setNewsletter(Boolean newsletter) {
        this.newsletter = newsletter;
    }

    public void setWattmobileStatutClient(Integer wattmobileStatutClient) {
        this.wattmobileStatutClient = wattmobileStatutClient;
    }

    public void setZipcarClientStatus(Integer zipcarClientStatus) {
        this.zipcarClientStatus = zipcarClientStatus;
    }

    /**
     * Connected means a user token is stored; logging out clears it.
     */
    public boolean isConnected() {
        // Guava's isNullOrEmpty treats null and "" alike, so both mean disconnected, while a token
        // of " " counts as connected.
        return !Strings.isNullOrEmpty(userToken);
    }

    /**
     * Connected with a loyalty card: connected and a fid number is stored.
     */
    public boolean isConnectedFid() {
        // Both checks must pass: token "t1" with fid number null gives false, and a fid number
        // with no token also gives false.
        return isConnected() && !Strings.isNullOrEmpty(fidNumber);
    }
}
