/*
 * Form holding a first and a last name. FormValidator.validate walks PersonalField.values(), runs
 * validateFirstName and validateLastName through their validators and collects each non-null
 * message keyed by field.
 */
package com.quavinia.idpass.form;

import android.content.Context;

import com.google.common.base.Strings;
import com.quavinia.idpass.R;
import com.quavinia.idpass.validation.FormValidator;
import com.quavinia.idpass.validation.ValidatorProvider;

public class PersonalInfo extends FormValidator {

    private String firstName;
    private String lastName;

    @Override
    public ValidatorProvider[] getFields() {
        return PersonalField.values();
    }

    public String validateFirstName(Context context) {
        System.err.println("AAA Check firstName " + this.firstName);
        // Null and the empty string both count as missing, so firstName "" yields the localized
        // mandatory-field message while "x" yields null; a value of only spaces passes.
        return Strings.isNullOrEmpty(firstName) ? context.getString(R.string.error_field_mandatory) : null;
    }

    public String validateLastName(Context context) {
        return Strings.isNullOrEmpty(lastName) ? context.getString(R.string.error_field_mandatory) : null;
    }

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
}
