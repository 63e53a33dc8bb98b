/*
 * Gson model of a passenger with names, a mobile number, an email, a picture string and an
 * identifier. Every field starts null, so a key absent from the JSON reads back as null. Plain
 * getters and setters expose each field. toString prints them one per line.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;

public class PassengerProfile {

    @SerializedName("firstName")
    private String firstName = null;

    @SerializedName("lastName")
    private String lastName = null;

    @SerializedName("mobileNumber")
    private String mobileNumber = null;

    /**
     * Gson maps the JSON key "id" to this field. toString also prints it under "id", not under the
     * Java field name.
     */
    @SerializedName("id")
    private String identifier = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("picture")
    private String picture = null;

    /**
     * Get firstName
     *
     * @return firstName
     **/
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Get lastName
     *
     * @return lastName
     **/
    public String getLastName() {
        return lastName;
    }

    /**
     * The parameter is spelled lastname but is stored in lastName, which is read back by
     * getLastName and serialized under "lastName".
     */
    public void setLastName(String lastname) {
        this.lastName = lastname;
    }

    /**
     * Get mobileNumber
     *
     * @return mobileNumber
     **/
    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * Get identifier
     *
     * @return identifier
     **/
    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Get email
     *
     * @return email
     **/
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Get picture
     *
     * @return picture
     **/
    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Builds a brace block with one line per field in declaration order. Each value passes
        // through formatValue, so a null field prints as the word null.
        sb.append("class ParkingValet {\n");

        sb.append("    firstName: ").append(formatValue(firstName)).append("\n");
        sb.append("    lastName: ").append(formatValue(lastName)).append("\n");
        sb.append("    mobileNumber: ").append(formatValue(mobileNumber)).append("\n");
        sb.append("    id: ").append(formatValue(identifier)).append("\n");
        sb.append("    email: ").append(formatValue(email)).append("\n");
        sb.append("    picture: ").append(formatValue(picture)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns "null" for null, else the value's text with each newline followed by four spaces.
     * For example, "x\ny" becomes "x\n    y".
     */
    private String formatValue(Object o) {
        return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
    }
}
