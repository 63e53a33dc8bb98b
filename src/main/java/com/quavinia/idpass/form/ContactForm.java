/*
 * FormValidator subclass that stores two strings, primary and secondary, through plain getters and
 * setters; its getFields returns null rather than an array of field providers.
 */
package com.quavinia.idpass.form;

import com.quavinia.idpass.validation.FormValidator;
import com.quavinia.idpass.validation.ValidatorProvider;

public class ContactForm extends FormValidator {

    private static final String TAG = ContactForm.class.getSimpleName();

    private String primary;
    private String secondary;


    @Override
    public ValidatorProvider[] getFields() {
        return null;
    }

    public String getPrimary() {
        return primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public String getSecondary() {
        return secondary;
    }

    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }

}
